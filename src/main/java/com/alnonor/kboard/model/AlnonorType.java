package com.alnonor.kboard.model;

import java.util.HashMap;

/**
 * The content types chosen (All, GIFs, Images, Videos), stored as JSON: type name to "true" or
 * "false".
 */
public class AlnonorType {
    /**
     * Null if the stored JSON has no map; values are strings, not booleans.
     */
    private HashMap<String, String> map;

    public HashMap<String, String> getMap() {
        return map;
    }
}
