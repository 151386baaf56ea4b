/*
 * Reads and writes one private preferences file named "config". It picks the typed
 * SharedPreferences call by an instanceof chain on the value or the default, and falls back to
 * strings for every other type.
 */
package cn.miteren.kou.dai.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key/value store over the app's SharedPreferences. The stored type follows the class of the value
 * (saveData) or of the default (getData): Integer, Long, Float, Boolean, otherwise String.
 */
public class SharedPreferencesUtil {
    private static final String FILE_NAME = "config";

    private static SharedPreferences getSharedPreferences() {
        // Fetched on every call from the app context that UIUtils provides.
        return UIUtils.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveData(String key, Object value) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Types outside the chain, such as a Double, are stored as their text. For example,
            // 1.5 is stored as "1.5".
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates memory at once and writes to disk in the background, so a read right after
        // a save sees the new value.
        editor.apply();
    }

    /**
     * The default must have the class the key was saved with. SharedPreferences throws
     * ClassCastException when, for example, an int key is read with a Long default. Callers cast
     * the result.
     */
    public static Object getData(String key, Object defValue) {
        SharedPreferences sp = getSharedPreferences();
        if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        } else if (defValue instanceof Float) {
            return sp.getFloat(key, (Float) defValue);
        } else if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        }
        return sp.getString(key, defValue == null ? null : defValue.toString());
    }
}
