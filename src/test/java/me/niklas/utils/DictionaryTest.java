/*
 * Tests Dictionary loaded from a file of key:=value lines, and its two construction failures: a
 * missing file throws IOException, and an empty map throws IllegalArgumentException.
 */
package me.niklas.utils;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DictionaryTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void textsAreLookedUpWithReplacements() throws Exception {
        File f = folder.newFile("en.txt");
        // The line starting with ! is skipped, the written backslash-n becomes a line break, and
        // the empty value is kept, so three entries are counted. An unknown key comes back as
        // itself.
        Files.write(f.toPath(), "!greet:=comment\ngreet:=Hello %name%\\nBye\ntitle:=Title\nempty:=\n".getBytes(StandardCharsets.UTF_8));
        Dictionary d = new Dictionary(f.getPath());
        d.getStringReplacer().addReplacement("name", "Niklas");
        assertEquals("Hello Niklas\nBye", d.getValue("greet"));
        assertEquals("Title", d.getValue("title"));
        assertEquals("", d.getValue("empty"));
        assertEquals(3, d.getTranslationCount());
        assertEquals("unknown", d.getValue("unknown"));
    }

    @Test(expected = IOException.class)
    public void missingFileThrows() throws Exception {
        new Dictionary(folder.getRoot() + "/missing.txt");
    }

    @Test(expected = IllegalArgumentException.class)
    public void emptyMapThrows() {
        new Dictionary(new HashMap<String, String>());
    }
}
