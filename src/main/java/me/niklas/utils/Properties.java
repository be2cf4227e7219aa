/*
 * Keeps string settings in memory and mirrors them to a UTF-8 text file of key:=value lines.
 * Construction creates the file if needed and reads it in. Each save, addDefault and remove then
 * rewrites the whole file through updateFile, which a subclass can override together with readIn
 * to change the file format. String arrays are kept as one value wrapped in braces, with
 * ApiInf.APIsplitter between elements.
 */
package me.niklas.utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.nio.file.InvalidPathException;
import java.util.HashMap;
import java.util.Map;

public class Properties {
    /**
     * Shared with subclasses; password is set only through the protected constructor.
     */
    protected HashMap<String, String> settings = new HashMap<>();
    protected String password;
    protected File f;

    public Properties(String path) throws IOException {
        f = new File(path);
        createFile();
        readIn();
    }

    protected Properties(String path, String password) throws IOException {
        this.password = password;
        f = new File(path);
        createFile();
        readIn();
    }

    /**
     * The file is rewritten in full from the map, so line order follows HashMap iteration, and
     * write errors are only printed.
     */
    protected void updateFile() {
        if (!f.exists()) {
            createFile();
        }
        PrintWriter pw;
        StringBuilder out = new StringBuilder();
        for (Map.Entry<String, String> entry : settings.entrySet()) {
            out.append(entry.getKey()).append(":=").append(entry.getValue()).append("\n");
        }
        try {
            pw = new PrintWriter(f, "UTF-8");
            pw.write(out.toString());
            pw.close();
        } catch (FileNotFoundException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    protected void createFile() {
        if (!f.exists()) {
            try {
                f.createNewFile();
            } catch (IOException e) {
                // The IOException becomes the unchecked InvalidPathException, so callers of
                // createFile handle no checked exception.
                throw new InvalidPathException(f.getAbsolutePath(), "The file is unreachable or locked.");
            }
        }
    }

    protected void readIn() throws IOException {
        if (!f.exists()) {
            createFile();
        }
        // Clearing first makes readIn a full reload instead of a merge.
        if (settings.size() > 0) {
            settings.clear();
        }
        String input = FileUtils.getInputFromFile(f);
        for (String s : input.split("\n")) {
            if (s.contains(":=")) {
                // Only the first := separates key from value; lines without := are ignored, and a
                // repeated key keeps its last value.
                String[] entry = s.split(":=", 2);
                if (entry.length == 2) {
                    settings.put(entry[0], entry[1]);
                }
            }
        }
    }

    public File getSettingsFile() {
        return f;
    }

    public boolean deleteFile() {
        return f.delete();
    }

    public void addDefault(String key, String value) {
        if (!settings.containsKey(key)) {
            settings.put(key, value);
            updateFile();
        }
    }

    /**
     * Missing keys give null.
     */
    public String get(String key) {
        return settings.getOrDefault(key, null);
    }

    public int getAsInt(String key) {
        if (!settings.containsKey(key)) {
            // The "0" default goes into the map only, without updateFile, so it reaches the file
            // with the next write.
            settings.put(key, "0");
        }
        if (NumberOperations.isInteger(settings.get(key))) {
            return Integer.parseInt(settings.get(key));
        }
        // Values that fail the integer check also give 0.
        return 0;
    }

    public boolean getAsBoolean(String key) {
        if (!settings.containsKey(key)) {
            // Unlike getAsInt, a missing boolean is written to the file as "false"; parseBoolean
            // yields true only for "true" in any letter case.
            save(key, "false");
        }
        return Boolean.parseBoolean(settings.get(key));
    }

    public void save(String key, String value) {
        if (settings.containsKey(key)) {
            settings.remove(key);
        }
        settings.put(key, value);
        updateFile();
    }

    public void save(String key, String[] value) {
        StringBuilder b = new StringBuilder();
        for (String v : value) {
            b.append(v).append(ApiInf.APIsplitter);
        }
        // Example: {"a","b"} becomes "{a/;-.-;/b}" once the last separator is cut off. An empty
        // array makes the substring end negative, which throws.
        String out = "{" + b.toString().substring(0, b.toString().length() - ApiInf.APIsplitter.length()) + "}";
        settings.put(key, out);
        updateFile();
    }

    public String[] getAsStringArray(String key) {
        if (!settings.containsKey(key)) {
            return null;
        }
        String saved = settings.get(key);
        // Values without the surrounding braces are not treated as arrays and give null.
        if (saved.startsWith("{") && saved.endsWith("}")) {
            saved = saved.substring(1, saved.length() - 1);
            return saved.split(ApiInf.APIsplitter);
        }
        return null;
    }

    public boolean has(String key) {
        return settings.containsKey(key);
    }

    public void remove(String key) {
        if (has(key)) {
            settings.remove(key);
        }
        // The file is rewritten even when the key was absent.
        updateFile();
    }
}
