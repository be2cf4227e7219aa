/*
 * Tests EncryptedProperties against a file in a temporary folder. savedFile writes three values,
 * one of them empty, and returns the path so each test can reopen it with a fresh instance. Values
 * must come back unchanged while the raw file shows neither non-empty value in plain form. Opening
 * with the wrong password fails with IOException, and renewPassword re-encrypts so the new
 * password opens the file.
 */
package me.niklas.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.IOException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EncryptedPropertiesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String savedFile() throws Exception {
        String path = folder.getRoot() + "/settings.txt";
        EncryptedProperties p = new EncryptedProperties(path, "secret");
        p.save("user", "niklas");
        p.save("theme", "dark");
        p.save("note", "");
        return path;
    }

    @Test
    public void valuesComeBackAndAreNotPlain() throws Exception {
        String path = savedFile();
        EncryptedProperties read = new EncryptedProperties(path, "secret");
        assertEquals("niklas", read.get("user"));
        assertEquals("dark", read.get("theme"));
        assertEquals("", read.get("note"));
        String content = FileUtils.getInputFromFile(read.getSettingsFile());
        assertFalse(content.contains("niklas") || content.contains("dark"));
    }

    @Test(expected = IOException.class)
    public void wrongPasswordFails() throws Exception {
        new EncryptedProperties(savedFile(), "wrong");
    }

    @Test
    public void renewPasswordReencrypts() throws Exception {
        String path = savedFile();
        new EncryptedProperties(path, "secret").renewPassword("newer");
        assertEquals("niklas", new EncryptedProperties(path, "newer").get("user"));
        // Opening with the old password must throw IOException; reaching the AssertionError means
        // the old password still works.
        try {
            new EncryptedProperties(path, "secret");
            throw new AssertionError("the old password still opens the file");
        } catch (IOException expected) {
        }
    }
}
