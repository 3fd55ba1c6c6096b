/**
 * Stand-in for the MMKV key-value store (native, not available on the JVM): keeps values in the
 * app's SharedPreferences. Only the members the app calls (through MmkvUtils) are here.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {

    private static final String PREFS_NAME = "mmkv_default";

    private static final MMKV DEFAULT = new MMKV();

    /** Context of the last initialize call; the store is always read through it. */
    private static volatile Context appContext;

    private MMKV() {
    }

    /** Must be called (from Application.onCreate) before the store is used. */
    public static void initialize(Context context) {
        // This returns nothing, unlike MMKV, whose initialize returns the root directory path.
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
    }

    /** The default store. */
    public static MMKV defaultMMKV() {
        return DEFAULT;
    }

    /** Puts a boolean. */
    public boolean encode(String key, boolean value) {
        return prefs().edit().putBoolean(key, value).commit();
    }

    /** Gets a boolean; def if missing or stored with another type. */
    public boolean decodeBool(String key, boolean def) {
        Object value = prefs().getAll().get(key);
        return value instanceof Boolean ? (Boolean) value : def;
    }

    /** Puts a long. */
    public boolean encode(String key, long value) {
        return prefs().edit().putLong(key, value).commit();
    }

    /** Gets a long; def if missing or stored with another type. */
    public long decodeLong(String key, long def) {
        Object value = prefs().getAll().get(key);
        return value instanceof Long ? (Long) value : def;
    }

    /** Puts a string. */
    public boolean encode(String key, String value) {
        return prefs().edit().putString(key, value).commit();
    }

    /** Gets a string; def if missing or stored with another type. */
    public String decodeString(String key, String def) {
        Object value = prefs().getAll().get(key);
        return value instanceof String ? (String) value : def;
    }

    /** Looked up on each call, so a new initialize (e.g. a new test Application) takes effect. */
    private static SharedPreferences prefs() {
        Context context = appContext;
        if (context == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
