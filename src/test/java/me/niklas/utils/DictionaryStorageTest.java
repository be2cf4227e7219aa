/*
 * Tests DictionaryStorage, which keeps one Dictionary per Locale and applies one shared
 * StringReplacer to lookups and to exported dictionaries. The helper builds one-entry dictionaries
 * from a map. The first test covers lookup per locale and clearLanguage, and shows that a missing
 * or cleared locale returns the key itself.
 */
package me.niklas.utils;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Locale;
import org.junit.Test;

public class DictionaryStorageTest {

    private static Dictionary dictionary(String key, String text) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, text);
        return new Dictionary(map);
    }

    @Test
    public void localesAreLookedUpAndHandedOut() {
        DictionaryStorage s = new DictionaryStorage(false);
        s.load(dictionary("hi", "Hello %name%"), Locale.ENGLISH);
        s.load(dictionary("hi", "Hallo"), Locale.GERMAN);
        s.getStringReplacer().addReplacement("name", "Niklas");
        assertEquals("Hello Niklas", s.getValue(Locale.ENGLISH, "hi"));
        assertEquals("Hallo", s.getValue(Locale.GERMAN, "hi"));
        assertEquals("hi", s.getValue(Locale.FRENCH, "hi"));
        assertEquals("Hello Niklas", s.getLocaleAsDictionary(Locale.ENGLISH, true).getValue("hi"));

        s.clearLanguage(Locale.GERMAN);
        assertEquals(1, s.getLanguageCount());
        assertEquals("hi", s.getValue(Locale.GERMAN, "hi"));
    }

    @Test
    public void secondLoadOverridesOnlyWhenAsked() {
        DictionaryStorage s = new DictionaryStorage(false);
        s.load(dictionary("hi", "first"), Locale.ENGLISH);
        s.load(dictionary("hi", "second"), Locale.ENGLISH);
        // With overriding off, the second load keeps the first value. After overrideValues(true)
        // the same load replaces it, and the count stays 1 because the key is the same.
        assertEquals("first", s.getValue(Locale.ENGLISH, "hi"));
        s.overrideValues(true);
        s.load(dictionary("hi", "second"), Locale.ENGLISH);
        assertEquals("second", s.getValue(Locale.ENGLISH, "hi"));
        assertEquals(1, s.getTranslationCount());
    }
}
