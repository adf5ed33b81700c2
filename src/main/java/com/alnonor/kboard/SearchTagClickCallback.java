package com.alnonor.kboard;

/**
 * Receives the text of the tag suggestion tapped under the search box.
 */
public interface SearchTagClickCallback {
    /**
     * Gets the tag text itself, not the SearchTagDetailModel it came from.
     */
    void onItemClick(String text);
}
