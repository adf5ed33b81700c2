/*
 * Wraps one private SharedPreferences file behind a process-wide instance, offering typed getters
 * with fixed defaults, typed setters, and JSON storage of arbitrary objects via Gson. Recent
 * searches are kept as one RecentSearch object serialized to JSON under RECENT_SEARCH and
 * rewritten in full on each addition. Email and user ID are fixed values, not read from storage.
 */
package com.alnonor.nft.nftkeyboard.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.alnonor.nft.nftkeyboard.data.models.RecentSearch;

import java.util.HashSet;

/**
 * Stores app settings in the "alnonor_pref" SharedPreferences file; every put except removeKey uses
 * commit and blocks until written.
 */
public class SessionManager {


    public static final String ADDRESS_NFT = "ADDRESS_NFT";
    public static final String RECENT_SEARCH = "RECENT_SEARCH";
    public static final String KEY_NOTIFICATION_SOUND = "KEY_NOTIFICATION_SOUND";
    public static final String NEVER_ASK_AGAIN_KEY = "NEVER_ASK_AGAIN_KEY";
    private final String PREFS_NAME = "alnonor_pref";
    private Context mContext;
    private SharedPreferences settings;
    /**
     * Holds the lazily created instance returned by getInstance; it is public and static, so any
     * code can read or replace it.
     */
    public static SessionManager sessionManager;

    public SessionManager(Context context) {
        this.mContext = context;
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        settings = mContext.getSharedPreferences(
                PREFS_NAME, 0);

    }

    /**
     * The application context of the first caller is the one kept for the life of the process;
     * later contexts are ignored. Not synchronized, so concurrent first calls can create two
     * instances.
     */
    public static SessionManager getInstance(Context mContext) {
        if (sessionManager == null) {
            sessionManager = new SessionManager(mContext.getApplicationContext());
        }
        return sessionManager;
    }


    public boolean getBoolean(String tag) {
        // The notification-sound flag defaults to true when never set; every other boolean
        // defaults to false.
        if (tag != null && tag.equals(KEY_NOTIFICATION_SOUND)) {
            return settings.getBoolean(tag, true);
        }

        return settings.getBoolean(tag, false);

    }

    /**
     * Returns null for a missing key, while getInt returns 0, so callers cannot tell a stored 0
     * from an absent int.
     */
    public String getString(String tag) {
        return settings.getString(tag, null);
    }

    public int getInt(String tag) {
        return settings.getInt(tag, 0);
    }

    public void putString(String tag, String value) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(tag, value);
        editor.commit();
    }

    public void putInt(String tag, int value) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(tag, value);
        editor.commit();
    }

    public void putBoolean(String tag, boolean value) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(tag, value);
        editor.commit();
    }

    /**
     * Any Gson failure is printed and swallowed, leaving the key unchanged, so the caller gets no
     * sign that the write failed.
     */
    public void putObject(String key, Object object) {
        try {
            SharedPreferences.Editor editor = settings.edit();
            String jsonObject = new Gson().toJson(object);
            editor.putString(key, jsonObject);
            editor.commit();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public Object getObject(String key, Class<?> type) {
        try {
            // A missing key yields "", which Gson turns into null, so callers get null both for an
            // absent key and for unparsable JSON.
            return new Gson().fromJson(settings.getString(key, ""), type);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    public void removeKey(String key) {
        SharedPreferences.Editor editor = settings.edit();
        editor.remove(key);
        // apply updates the in-memory map at once, so a read right after sees the key gone even
        // before the disk write ends.
        editor.apply();
    }

    public void clearPreference() {
        SharedPreferences.Editor editor = settings.edit();
        // Wipes every key in the file, including the recent-search list and the stored address.
        editor.clear();
        editor.commit();
    }

    /**
     * Reads the current RecentSearch, adds the name to its data, and writes the whole object back;
     * a new list starts from an empty HashSet.
     */
    public void addRecentSearch(String name) {
        RecentSearch recentSearch = getRecentSearchData();
        recentSearch.getData().add(name);
        putString(RECENT_SEARCH, new Gson().toJson(recentSearch));
    }

    public RecentSearch getRecentSearchData() {
        String data = settings.getString(RECENT_SEARCH, "");
        // Empty or missing data produces a fresh empty RecentSearch instead of passing "" to Gson.
        if (!TextUtils.isEmpty(data)) {
            return new Gson().fromJson(data, RecentSearch.class);
        }
        return new RecentSearch(new HashSet<>());
    }

    public String getEmailId() {
        return "";
    }

    public String getUserId() {
        return "nft";
    }
}
