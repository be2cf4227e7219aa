/*
 * Expands %trigger% placeholders in text using a map from trigger names to replacement strings.
 * The map is filled by addReplacement or addReplacements, and Dictionary and DictionaryStorage
 * lookups use it.
 */
package me.niklas.utils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class StringReplacer {

    private HashMap<String, String> replacements = new HashMap<>();

    public String process(String input) {
        if (!input.contains("%")) {
            return input;
        } else {
            // Example: "Hi %name%!" splits into "Hi ", "name" and "!"; with name mapped to Bob,
            // only "name" matches and the result is "Hi Bob!". Unknown names are left as written.
            final String[] parts = input.split("%");
            for (String p : parts) {
                if (replacements.containsKey(p)) {
                    input = input.replace("%" + p + "%", replacements.get(p));
                }
            }
            return input;
        }
    }

    /**
     * @param trigger for example "MyKey" (without surrounding %), replaced wherever "%MyKey%" appears.
     * @param autoReplacement The value which the trigger should be replaced with.
     */
    public void addReplacement(String trigger, String autoReplacement) {
        replacements.put(trigger, autoReplacement);
    }


    public void addReplacements(Map<String, String> replacements) {
        this.replacements.putAll(replacements);
    }

    public void clearReplacements() {
        replacements.clear();
    }

    public Map<String, String> getAllReplacements() {
        // The view is read-only but follows later changes to this replacer.
        return Collections.unmodifiableMap(replacements);
    }


}
