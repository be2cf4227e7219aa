/*
 * Tests StringProgressionChecker, which the type helper feeds one character at a time, and which
 * reports a word solved once its letters arrive in order.
 */
package me.niklas.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringProgressionCheckerTest {

    private static void type(StringProgressionChecker c, String text) {
        for (char ch : text.toCharArray()) {
            c.next(ch);
        }
    }

    @Test
    public void wordIsSolvedWhenTyped() {
        StringProgressionChecker c = new StringProgressionChecker("test");
        type(c, "xytest");
        assertTrue(c.isSolved());
    }

    @Test
    public void wordTypedAfterARepeatedStartIsSolved() {
        StringProgressionChecker c = new StringProgressionChecker("test");
        // A repeated first letter before the word still ends solved, as does the unrelated prefix
        // in the first test.
        type(c, "ttest");
        assertTrue(c.isSolved());
    }

    @Test
    public void wrongCharacterStartsOver() {
        StringProgressionChecker c = new StringProgressionChecker("test");
        // A wrong fourth character sends progress back to the first letter, so the following e, s,
        // t do not finish the word.
        type(c, "tesx");
        assertTrue(c.isNext('t'));
        type(c, "est");
        assertFalse(c.isSolved());
    }

    @Test
    public void newWordStartsOver() {
        StringProgressionChecker c = new StringProgressionChecker("test");
        type(c, "tes");
        // newWord drops the partial progress on the old word.
        c.newWord("go");
        type(c, "go");
        assertTrue(c.isSolved());
    }
}
