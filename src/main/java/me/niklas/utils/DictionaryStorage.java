/*
 * Keeps translations for several locales, each a map from key to text, built by merging Dictionary
 * instances into it. Whether a later load replaces keys already present depends on overrideValues,
 * which can be switched between loads. Lookups fall back to the key as in Dictionary but report
 * misses only in debug mode, and getLocaleAsDictionary turns one locale back into a Dictionary.
 */
package me.niklas.utils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DictionaryStorage {

    private boolean overrideValues;
    private boolean isDebug;

    private final StringReplacer stringReplacer = new StringReplacer();

    private HashMap<Locale, HashMap<String, String>> hash = new HashMap<>();

    public DictionaryStorage(boolean overrideValues) {
        this.overrideValues = overrideValues;
    }

    public DictionaryStorage(boolean overrideValues, boolean isDebug) {
        this.overrideValues = overrideValues;
        this.isDebug = isDebug;
    }

    public void load(Dictionary d, Locale l) {
        log("Loading a dictionary containing " + d.getTranslationCount() + " words in " + l.getDisplayLanguage() + ".");
        HashMap<String, String> translations = new HashMap<>();
        // Loading into a known locale merges into its existing map instead of replacing it.
        if (hash.containsKey(l)) {
            translations = hash.get(l);
        }
        for (final Map.Entry<String, String> entry : d.getAllTerms().entrySet()) {
            // Example: with overrideValues false, loading "hi:=Hello" and then "hi:=Hey" keeps
            // Hello; with true, the second load stores Hey.
            if (!translations.containsKey(entry.getKey()) | overrideValues) {
                translations.put(entry.getKey(), entry.getValue());
            }
        }
        hash.put(l, translations);
    }

    public void overrideValues(boolean overrideValues) {
        this.overrideValues = overrideValues;
    }

    public String getValue(Locale l, String key) {
        if (!hash.containsKey(l)) {
            log("That language is not registered!");
            return key;
        }
        final HashMap<String, String> translations = hash.get(l);
        if (!translations.containsKey(key)) {
            log(key + " was not found!");
            return key;
        } else {
            // Stored text stays raw; trimming, line-break conversion and placeholder expansion
            // happen on each read.
            final String val = translations.get(key).trim().replace("\\n", "\n");
            return stringReplacer.process(val);
        }
    }

    public void clearAll() {
        hash.clear();
    }

    public void clearLanguage(Locale l) {
        log("Removing translations for " + l.getDisplayCountry());
        if (hash.containsKey(l)) {
            hash.remove(l);
        }
    }

    public int getLanguageCount() {
        return hash.size();
    }

    public int getTranslationCount() {
        // A key translated in two locales counts twice.
        int count = 0;
        for (HashMap<String, String> map : hash.values()) {
            count = count + map.size();
        }
        return count;
    }

    public Dictionary getLocaleAsDictionary(Locale l, boolean copyReplacements) {
        if (!hash.containsKey(l)) {
            return null;
        }
        if (!copyReplacements) {
            // The Dictionary receives this storage's map itself, so edits through either are
            // shared. A locale whose map is empty makes the Dictionary constructor throw
            // IllegalArgumentException.
            return new Dictionary(hash.get(l));
        } else {
            Dictionary d = new Dictionary(hash.get(l));
            // putAll copies the current triggers, so replacements added to this storage later do
            // not reach the returned dictionary.
            d.getStringReplacer().addReplacements(getStringReplacer().getAllReplacements());
            return d;
        }
    }

    @SuppressWarnings("UseOfSystemOutOrSystemErr")
    private void log(String msg) {
        if (isDebug) {
            System.out.println(msg);
        }
    }

    public StringReplacer getStringReplacer() {
        return stringReplacer;
    }
}
