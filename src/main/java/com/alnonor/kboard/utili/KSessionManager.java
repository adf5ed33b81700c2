/*
 * Wraps one SharedPreferences file behind a single instance built on the application context.
 * Strings read back as null and booleans as false when the key is absent. getObject parses a
 * stored JSON string into the class it is given.
 */
package com.alnonor.kboard.utili;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The keyboard's own settings, in the "kboard_pref" SharedPreferences file; the app writes the
 * connected address here too.
 */
public class KSessionManager {

    private static final String PREFS_NAME = "kboard_pref";
    private static KSessionManager sessionManager;
    private final SharedPreferences settings;

    private KSessionManager(Context context) {
        // Mode 0 makes the file private to the app.
        settings = context.getSharedPreferences(PREFS_NAME, 0);
    }

    public static KSessionManager getInstance(Context context) {
        if (sessionManager == null) {
            // Created lazily and without a lock, on the application context.
            sessionManager = new KSessionManager(context.getApplicationContext());
        }
        return sessionManager;
    }

    public String getString(String tag) {
        return settings.getString(tag, null);
    }

    public void putString(String tag, String value) {
        // commit writes synchronously, on the calling thread.
        settings.edit().putString(tag, value).commit();
    }

    public boolean getBoolean(String tag) {
        return settings.getBoolean(tag, false);
    }

    public void putBoolean(String tag, boolean value) {
        settings.edit().putBoolean(tag, value).commit();
    }

    /**
     * A missing key or unreadable JSON gives null.
     */
    public Object getObject(String key, Class<?> type) {
        try {
            // Any parse failure is caught here, so callers get null instead of an exception.
            return new Gson().fromJson(settings.getString(key, ""), type);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
}
