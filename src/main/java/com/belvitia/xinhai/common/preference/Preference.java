package com.belvitia.xinhai.common.preference;

import android.content.SharedPreferences;

/**
 * A thin SharedPreferences wrapper.
 */
public class Preference {

    private static final String VALUE_KEY = "value";

    private final SharedPreferences preferences;

    Preference(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public String getString(String key) {
        // null when the key has never been written.
        return preferences.getString(key, null);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void put(String key, String value) {
        // apply() writes to disk in the background; a read right after already sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    /**
     * One value under a fixed key, for a preference file that holds a single entry.
     */
    public void putValue(String value) {
        put(VALUE_KEY, value);
    }

    public String getValue() {
        return getString(VALUE_KEY);
    }

}
