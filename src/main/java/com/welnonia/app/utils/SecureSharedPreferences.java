/*
 * Static getters and setters over the zjbird_prefs file; every call reopens it through ZJBirdApp's
 * context, so none works before onCreate sets that context.
 */
package com.welnonia.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.welnonia.app.ZJBirdApp;

/**
 * The app's key-value store: one SharedPreferences file. A missing string reads as "".
 */
public class SecureSharedPreferences {
    private static final String FILE = "zjbird_prefs";

    private static SharedPreferences sp() {
        return ZJBirdApp.getAppContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String def) {
        return sp().getString(key, def);
    }

    /**
     * apply updates memory at once and writes to disk in the background, so a read right after
     * sees the new value but a crash may lose it.
     */
    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    /**
     * Reading a key stored under another type throws ClassCastException.
     */
    public static int getInt(String key, int def) {
        return sp().getInt(key, def);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }
}
