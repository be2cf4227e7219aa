/*
 * Holds translation keys and their text, read from a file or stream of key:=value lines or taken
 * from a ready map. Lookups trim the stored text, turn literal backslash-n sequences into line
 * breaks, then expand %name% placeholders through this dictionary's own StringReplacer, whose
 * triggers callers add via getStringReplacer.
 */
package me.niklas.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

public class Dictionary {

    private HashMap<String, String> hash = new HashMap<>();

    private final StringReplacer stringReplacer = new StringReplacer();

    public Dictionary(String filePath) throws IOException {
        File f = new File(filePath);
        if (!f.exists()) {
            throw new IOException("File not found.");
        }
        load(new FileInputStream(f));
    }

    public Dictionary(InputStream is) {
        load(is);
    }

    /**
     * The given map becomes the dictionary's storage itself, so later changes through either
     * reference are shared.
     */
    public Dictionary(HashMap<String, String> keysAndTranslations) {
        if (keysAndTranslations == null) {
            throw new IllegalArgumentException("The input stream is null.");
        }
        if (keysAndTranslations.isEmpty()) {
            throw new IllegalArgumentException("You should not instantiate an empty dictionary!");
        }
        hash = keysAndTranslations;
    }

    private void clearDictionary() {
        hash = new HashMap<>();
    }

    @SuppressWarnings({"SystemOutPrintln", "UseOfSystemOutOrSystemErr"})
    public String getValue(String key) {
        if (!hash.containsKey(key)) {
            System.out.println(key + " was not found!");
            // Returning the key lets callers still show readable text when a translation is
            // missing.
            return key;
        } else {
            final String val = hash.get(key).trim().replace("\\n", "\n");
            return stringReplacer.process(val);
        }
    }

    public void load(InputStream is) {
        // Clearing first makes a load replace all earlier entries rather than merge, even when the
        // stream is null and the exception follows.
        clearDictionary();
        if (is == null) {
            throw new IllegalArgumentException("The input stream is null.");
        }
        // The \A delimiter matches only the start of input, so next() returns the whole stream as
        // one string; an empty stream makes next() throw NoSuchElementException.
        String text = new Scanner(is, "UTF-8").useDelimiter("\\A").next();
        if (text.length() > 0) {
            for (String s : text.split("\n")) {
                // A line counts as an entry when it holds := and does not start with !, so ! marks
                // comment lines.
                if (s.contains(":=") & !(s.startsWith("!") & s.length() > 0)) {
                    // Limit 2 splits only at the first :=, so values may themselves contain :=.
                    String[] parts = s.split(":=", 2);
                    // With duplicate keys the first line wins.
                    if (!hash.containsKey(parts[0])) {
                        hash.put(parts[0], parts[1]);
                    }
                }
            }
        }
    }

    @SuppressWarnings({"SystemOutPrintln", "UseOfSystemOutOrSystemErr"})
    public void debug() {
        int count = 0;
        for (Map.Entry<String, String> h : hash.entrySet()) {
            count++;
            System.out.println(h.getKey() + " is " + h.getValue());
        }
        System.out.println("Translations stored: " + count);
    }

    public int getTranslationCount() {
        return hash.size();
    }

    /**
     * Returns the internal map itself; DictionaryStorage reads the raw entries through it.
     */
    public HashMap<String, String> getAllTerms() {
        return hash;
    }

    public StringReplacer getStringReplacer() {
        return stringReplacer;
    }
}
