/*
 * Writes info logs under one fixed tag, gated by a flag that is read from the app's debuggable
 * flag.
 */
package cn.miteren.kou.dai.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

/**
 * App log helper. Messages are written only when the app is built debuggable.
 */
public class LogUtils {
    private static final String TAG = "LogUtils";
    /**
     * Stays false until syncIsDebug runs, so anything logged earlier is dropped.
     */
    private static boolean isDebug = false;

    /**
     * Reads the debug flag from the app's ApplicationInfo. Called once from Application.onCreate.
     */
    public static void syncIsDebug(Context context) {
        isDebug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void i(String msg) {
        if (isDebug) {
            // String.valueOf turns a null msg into the text "null" instead of passing null to Log.
            Log.i(TAG, String.valueOf(msg));
        }
    }
}
