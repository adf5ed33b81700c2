/*
 * Sends the keyboard's analytics events to Firebase Analytics through one shared instance. The
 * EVENT_ constants are event names and the other constants are parameter keys. Each public method
 * fills a Bundle with its own keys and logs one event. The four button methods go through
 * logButton, each with a fixed button name.
 */
package com.alnonor.kboard.utili;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Analytics events of the keyboard, sent through Firebase Analytics like the app's LogEventTracker.
 */
public class KeyboardLogEventTracker {

    public static final String EVENT_KEYBOARD_BUTTON = "nft_kboard_button";
    public static final String EVENT_KEYBOARD_SEARCH = "nft_kboard_search";
    public static final String EVENT_KEYBOARD_TAG = "nft_kboard_tag";
    public static final String EVENT_KEYBOARD_SHARE = "nft_kboard_share";
    public static final String BUTTON = "nft_button";
    /**
     * This parameter key is shared by the tag event and the search event.
     */
    public static final String TAG = "nft_tag";
    public static final String SEARCH_TEXT = "nft_search_text";
    public static final String IS_TAG = "nft_is_tag";
    public static final String CONTENT_ID = "nft_kid";
    public static final String CONTENT_TYPE = "nft_content_type";
    public static final String SHARE_TYPE = "nft_share_type";

    /**
     * Created lazily in getInstance, without locking.
     */
    private static KeyboardLogEventTracker instance;
    private final FirebaseAnalytics analytics;

    private KeyboardLogEventTracker(Context context) {
        // Built on the application context that getInstance passes in.
        analytics = FirebaseAnalytics.getInstance(context);
    }

    public static KeyboardLogEventTracker getInstance(Context context) {
        if (instance == null) {
            instance = new KeyboardLogEventTracker(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Every button tap logs the same event name; only the BUTTON value, such as "home" or "abc",
     * tells the buttons apart.
     */
    private void logButton(String button) {
        Bundle params = new Bundle();
        params.putString(BUTTON, button);
        analytics.logEvent(EVENT_KEYBOARD_BUTTON, params);
    }

    public void logKeyboardAlnonorHomeButtonEvent() {
        logButton("home");
    }

    public void logKeyboardAlnonorTextButtonEvent() {
        logButton("abc");
    }

    public void logKeyboardAlnonorRecentButtonEvent() {
        logButton("recent");
    }

    public void logKeyboardAlnonorFavButtonEvent() {
        logButton("favourite");
    }

    public void logKeyboardAlnonorTagEvent(String tag) {
        Bundle params = new Bundle();
        params.putString(TAG, tag);
        analytics.logEvent(EVENT_KEYBOARD_TAG, params);
    }

    /**
     * The search event carries three values under separate keys: the isTag flag, the tag and the
     * search text.
     */
    public void logKeyboardAlnonorSearchEvent(boolean isTag, String tag, String searchText) {
        Bundle params = new Bundle();
        params.putBoolean(IS_TAG, isTag);
        params.putString(TAG, tag);
        params.putString(SEARCH_TEXT, searchText);
        analytics.logEvent(EVENT_KEYBOARD_SEARCH, params);
    }

    /**
     * The share event carries four string parameters: the content id, the share type, the content
     * type and the search text.
     */
    public void logKeyboardAlnonorShareEvent(String contentId, String shareType, String contentType, String searchText) {
        Bundle params = new Bundle();
        params.putString(CONTENT_ID, contentId);
        params.putString(SHARE_TYPE, shareType);
        params.putString(CONTENT_TYPE, contentType);
        params.putString(SEARCH_TEXT, searchText);
        analytics.logEvent(EVENT_KEYBOARD_SHARE, params);
    }
}
