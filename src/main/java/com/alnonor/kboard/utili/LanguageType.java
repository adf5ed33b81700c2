package com.alnonor.kboard.utili;

import java.util.HashMap;

/**
 * The transliteration languages chosen, stored as JSON: language name to "true" or "false".
 */
public class LanguageType {
    /**
     * Null if the stored JSON has no map; values are "true" or "false" strings.
     */
    private HashMap<String, String> map;

    public HashMap<String, String> getMap() {
        return map;
    }
}
