package com.alnonor.kboard.model;

import java.io.Serializable;

/**
 * One tag suggestion of the getTags reply.
 */
public class SearchTagDetailModel implements Serializable {
    /**
     * Gson fills it by name; it is null when the reply lacks "tag".
     */
    private String tag;

    public String getTag() {
        return tag;
    }
}
