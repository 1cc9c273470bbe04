package com.alrilia.ylx.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store, set up by the application class before any screen.
 */
public class BasePreferences {
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("ylx", Context.MODE_PRIVATE);
    }

    public static String getStringValue(String key) {
        return preferences.getString(key, null);
    }

    public static void setStringValue(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    /**
     * -1 when nothing is stored under the key.
     */
    public static long getLongValue(String key) {
        return preferences.getLong(key, -1);
    }

    public static void setLongValue(String key, long value) {
        preferences.edit().putLong(key, value).commit();
    }
}
