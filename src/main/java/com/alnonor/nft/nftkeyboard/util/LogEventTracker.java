/*
 * Sends app usage events to Firebase Analytics, each as an event name plus a Bundle of string
 * parameters built fresh per call. Several methods share one event name and differ only in which
 * parameter key or value they attach, so reports must read the parameters to tell them apart.
 * Content events pull the item ID and content type from a SearchGIFDetail and add the selected
 * language in lower case. The share event also reads the email and user ID from the shared
 * SessionManager and sets the Firebase user ID before logging.
 */
package com.alnonor.nft.nftkeyboard.util;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.alnonor.nft.nftkeyboard.data.models.SearchGIFDetail;

public class LogEventTracker {

    public FirebaseAnalytics analytics;
    public SessionManager session;

    public static final String EVENT_NFT_CONNECT = "nft_connect";
    public static final String NFT_METAMASK = "nft_metamask";
    public static final String NFT_ENTER_ADDRESS = "nft_enter_address";

    public static final String EVENT_NFT_DASHBOARD = "nft_dashboard";

    public static final String EVENTS_MY_PROFILE = "nft_my_profile";

    public static final String EVENTS_SEARCH = "nft_search";
    public static final String ALNONOR_SEARCH_TEXT = "nft_search_text";

    public static final String EVENT_NFT_DETAIL = "nft_detail";

    public static final String EVENT_NFT_LONG_CLICK = "nft_long_press";

    public static final String EVENT_NFT_KBOARD_SETTING = "nft_kboard_setting";

    public static final String EVENTS_SHARE = "nft_share_event";

    public static final String ALNONOR_KEYWORDS = "nft_keywords";
    public static final String SHARE_TYPE = "nft_share_type";
    public static final String CONTENT_TYPE = "nft_content_type";
    public static final String ALNONOR_USER_EMAIL_ID = "nft_user";
    public static final String CONTENT_ID = "nft_kid";
    public static final String CONTENT_LANGUAGE = "nft_language";

    /**
     * Both handles come from the activity, but SessionManager.getInstance keeps only the
     * application context, so this tracker does not tie the session to this activity.
     */
    public LogEventTracker(Activity activity) {
        analytics = FirebaseAnalytics.getInstance(activity);
        session = SessionManager.getInstance(activity);
    }

    /**
     * The three connect methods all log EVENT_NFT_CONNECT; Metamask uses the NFT_METAMASK key,
     * while the address and ENS variants share NFT_ENTER_ADDRESS and differ only by the value
     * "custom_address" or "ens_connect".
     */
    public void logConnectMetamaskEvent() {
        Bundle params = new Bundle();
        params.putString(NFT_METAMASK, "Metamask");
        analytics.logEvent(EVENT_NFT_CONNECT, params);
    }

    public void logConnectEnterAddressEvent() {
        Bundle params = new Bundle();
        params.putString(NFT_ENTER_ADDRESS, "custom_address");
        analytics.logEvent(EVENT_NFT_CONNECT, params);
    }

    public void logENSConnectEnterAddressEvent() {
        Bundle params = new Bundle();
        params.putString(NFT_ENTER_ADDRESS, "ens_connect");
        analytics.logEvent(EVENT_NFT_CONNECT, params);
    }

    public void logProfileEvent() {
        Bundle params = new Bundle();
        analytics.logEvent(EVENTS_MY_PROFILE, params);
    }

    public void logDashboardEvent() {
        Bundle params = new Bundle();
        analytics.logEvent(EVENT_NFT_DASHBOARD, params);
    }

    public void logSearchTextEvent(String searchText) {
        Bundle params = new Bundle();
        params.putString(ALNONOR_SEARCH_TEXT, searchText);
        analytics.logEvent(EVENTS_SEARCH, params);
    }

    /**
     * Logs the same event name as logSearchTextEvent but with an empty Bundle, so a click is told
     * apart from a text search only by the missing search-text parameter.
     */
    public void logSearchClickEvent() {
        Bundle params = new Bundle();
        analytics.logEvent(EVENTS_SEARCH, params);
    }

    /**
     * Unlike logShareEvent, there is no null check here, so detail must be non-null or
     * getAlnonor_id throws.
     */
    public void logItemClickEvent(SearchGIFDetail detail) {
        Bundle params = new Bundle();
        params.putString(CONTENT_ID, detail.getAlnonor_id());
        params.putString(CONTENT_TYPE, detail.getContent_type());
        // The language is lowercased before sending so that values differing only in case group
        // under one value.
        params.putString(CONTENT_LANGUAGE, Utils.getSelectedLanguage().toLowerCase());
        analytics.logEvent(EVENT_NFT_DETAIL, params);
    }

    public void logItemLongClickEvent(SearchGIFDetail detail) {
        Bundle params = new Bundle();
        params.putString(CONTENT_ID, detail.getAlnonor_id());
        params.putString(CONTENT_TYPE, detail.getContent_type());
        params.putString(CONTENT_LANGUAGE, Utils.getSelectedLanguage().toLowerCase());
        analytics.logEvent(EVENT_NFT_LONG_CLICK, params);
    }

    public void logKboardSettingEvent() {
        Bundle params = new Bundle();
        analytics.logEvent(EVENT_NFT_KBOARD_SETTING, params);
    }

    public void logShareEvent(SearchGIFDetail detail, String shareType, String keywords) {
        // A null detail skips the whole event, including the setUserId call.
        if (detail != null) {
            Bundle params = new Bundle();
            params.putString(CONTENT_ID, detail.getAlnonor_id());
            params.putString(CONTENT_TYPE, detail.getContent_type());
            params.putString(CONTENT_LANGUAGE, Utils.getSelectedLanguage().toLowerCase());
            params.putString(ALNONOR_KEYWORDS, keywords);
            params.putString(SHARE_TYPE, shareType);
            // With the shown SessionManager this is always the empty string.
            params.putString(ALNONOR_USER_EMAIL_ID, session.getEmailId());
            // The user ID is set before logEvent so this share event is attributed to it; with the
            // shown SessionManager it is always "nft".
            analytics.setUserId(session.getUserId());
            analytics.logEvent(EVENTS_SHARE, params);
        }
    }
}
