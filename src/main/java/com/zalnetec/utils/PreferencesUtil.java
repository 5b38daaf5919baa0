/*
 * Wraps the application's default shared preferences: put stores a value by its runtime type, and
 * getBoolean reads one back.
 */
package com.zalnetec.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Writes and reads values in the application's default shared preferences.
 */
public class PreferencesUtil {
    private final SharedPreferences mPrefs;

    /**
     * The application context is used, so the preferences are the app-wide default file whatever
     * context the caller passes.
     */
    private PreferencesUtil(Context context) {
        mPrefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static PreferencesUtil getInstance(Context context) {
        // Each call builds a new wrapper, but all of them read and write the same preferences
        // file.
        return new PreferencesUtil(context);
    }

    /**
     * Stores the value under its own type; any other type is stored as its toString.
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Double, Short and other types land here and are stored as strings, so reading them
            // back needs getString.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to memory at once and to disk in the background, without a result.
        editor.apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPrefs.getBoolean(key, defValue);
    }
}
