/*
 * Stores the same key:=value settings as Properties, but writes each entry as one line encrypted
 * with CryptFactory under the password and decrypts line by line when reading. The Properties
 * constructor sets the password before calling readIn, and because readIn is overridden here, the
 * very first read already decrypts with that password.
 */
package me.niklas.utils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import me.niklas.utils.exceptions.InvalidPasswordException;
import me.niklas.utils.exceptions.UnsupportedException;

public class EncryptedProperties extends Properties {
    public EncryptedProperties(String path, String password) throws UnsupportedException, InvalidPasswordException, IOException {
        super(path, password);
    }

    /**
     * Rewriting the file from the in-memory settings re-encrypts every entry with the new
     * password.
     */
    public void renewPassword(String newPassword) {
        this.password = newPassword;
        updateFile();
    }

    @Override
    public void updateFile() {
        if (!f.exists()) {
            createFile();
        }
        StringBuilder out = new StringBuilder();
        for (Map.Entry<String, String> entry : settings.entrySet()) {
            CryptFactory cryptFactory = new CryptFactory();
            // Key and value are joined before encryption so that one decrypted line yields one
            // entry.
            out.append(cryptFactory.encrypt(entry.getKey() + ":=" + entry.getValue(), password)).append("\n");
        }
        try {
            PrintWriter pw = new PrintWriter(f, "UTF-8");
            pw.write(out.toString());
            pw.close();
        } catch (FileNotFoundException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void readIn() throws IOException {
        if (!f.exists()) {
            createFile();
        }
        if (settings.size() > 0) {
            settings.clear();
        }

        String input = FileUtils.getInputFromFile(f);

        try {

            CryptFactory cryptFactory = new CryptFactory();

            for (String s : input.split("\n")) {
                // Empty lines, such as the one after the final newline, are skipped.
                if (s.length() > 0) {

                    String dec = cryptFactory.decrypt(s, password);


                    if (dec.contains(":=")) {
                        String[] entry = dec.split(":=", 2);
                        if (entry.length == 2) {
                            settings.put(entry[0], entry[1]);
                        }
                    }
                }
            }

        } catch (Exception e) {
            // Any failure, including a wrong password reported by CryptFactory, surfaces as an
            // IOException carrying the original message.
            throw new IOException(e.getMessage());
        }
    }
}
