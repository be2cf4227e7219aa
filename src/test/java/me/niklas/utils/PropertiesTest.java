/*
 * Tests Properties by writing through one instance and reading through a second on the same path,
 * so a check passes only if the value reached the file. It covers strings, an empty value, ints,
 * string arrays, removal and defaults. It also covers fallbacks: a non-numeric int reads as 0 and
 * an unset boolean as false.
 */
package me.niklas.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PropertiesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void valuesSurviveANewInstance() throws Exception {
        String path = folder.getRoot() + "/settings.txt";
        Properties p = new Properties(path);
        p.save("name", "niklas");
        p.save("count", "42");
        p.save("empty", "");
        p.save("list", new String[]{"a", "b", "c"});
        p.save("gone", "x");
        p.remove("gone");
        // addDefault leaves the already saved name unchanged but supplies mode, which was never
        // saved.
        p.addDefault("name", "other");
        p.addDefault("mode", "fast");

        Properties read = new Properties(path);
        assertEquals("niklas", read.get("name"));
        assertEquals(42, read.getAsInt("count"));
        assertEquals("", read.get("empty"));
        assertArrayEquals(new String[]{"a", "b", "c"}, read.getAsStringArray("list"));
        assertFalse(read.has("gone"));
        assertEquals("fast", read.get("mode"));
    }

    @Test
    public void nonNumberAndUnsetBooleanFallBack() throws Exception {
        Properties p = new Properties(folder.getRoot() + "/settings.txt");
        p.save("count", "abc");
        assertEquals(0, p.getAsInt("count"));
        assertFalse(p.getAsBoolean("flag"));
    }
}
