/*
 * Stand-in for Umeng's UMConfigure (com.umeng.umsdk:common). The served 9.8.9 classes fail the JVM's
 * bytecode verifier under Robolectric, so this keeps what the app's callers set, and nothing more.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean logEnabled;
    private static String appKey;
    private static String channel;
    private static int deviceType;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        // Reuses the key and channel of an earlier call, null if none; Umeng reads them from the
        // manifest meta-data.
        init(context, appKey, channel, deviceType, pushSecret);
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
        UMConfigure.deviceType = deviceType;
        if (logEnabled) {
            Log.i("UMConfigure", "init " + appKey + " " + channel + " " + deviceType);
        }
    }
}
