// Stand-in for the LeCloud SDK's bundled xUtils class LogUtils, written from the app's callers
// (MyOrderFrament).
package com.lecloud.xutils.util;

import android.util.Log;

public class LogUtils {
    /**
     * xUtils derives the tag from the caller.
     */
    private static final String TAG = "xUtils";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
