package com.alnonor.kboard;

import com.alnonor.kboard.model.SearchGIFDetail;

/**
 * Receives the item tapped in the keyboard's content strip.
 */
public interface KBoardContentClickCallback {
    /**
     * A single abstract method, so a lambda can implement it.
     */
    void onItemClick(SearchGIFDetail item);
}
