/*
 * Checks that registered %key% placeholders are replaced, that unknown ones stay as written, and
 * that surrounding characters are kept.
 */
package me.niklas.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringReplacerTest {

    @Test
    public void knownPlaceholdersAreReplaced() {
        StringReplacer r = new StringReplacer();
        r.addReplacement("name", "Niklas");
        assertEquals("Hi Niklas, %other% waits", r.process("Hi %name%, %other% waits"));
        assertEquals("(Niklas)", r.process("(%name%)"));
    }
}
