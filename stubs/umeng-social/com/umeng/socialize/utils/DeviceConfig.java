/*
 * Stand-in for the Umeng share/login SDK (com.umeng.socialize, share-core), which no registry serves.
 * There is no platform app or sign-in service here: sign-in and sharing are done in this process.
 */
package com.umeng.socialize.utils;

import android.content.Context;

public class DeviceConfig {
    /**
     * The application context, null until UMShareAPI.get is first called.
     */
    public static Context context;
}
