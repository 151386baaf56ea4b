// Stand-in for the LeCloud SDK class LeCloudPlayerConfig, written from the app's callers
// (SysApplication, InstantSDKService). There is no player core or CDE proxy to start: the
// stand-in player runs in-process, so init reports both as started.
package com.lecloud.sdk.config;

import android.content.Context;

import com.lecloud.sdk.listener.OnInitCmfListener;

import java.util.LinkedHashMap;

public class LeCloudPlayerConfig {

    private static OnInitCmfListener mInitCmfListener;

    public static void setmInitCmfListener(OnInitCmfListener listener) {
        mInitCmfListener = listener;
    }

    /**
     * Reports onCmfCoreInitSuccess, then onCdeStartSuccess, to the listener set before, on the
     * calling thread. The parameters only configure the real core, so they are not used.
     */
    public static void init(Context context, LinkedHashMap<String, String> parameters) {
        OnInitCmfListener listener = mInitCmfListener;
        if (listener != null) {
            listener.onCmfCoreInitSuccess();
            listener.onCdeStartSuccess();
        }
    }
}
