/*
 * Stand-in for the Umeng share/login SDK (com.umeng.socialize, share-core), which no registry serves.
 * There is no platform app or sign-in service here: sign-in and sharing are done in this process.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * One share of a web page to a platform, started from an activity.
 */
public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    /**
     * Kept but never read by share, unlike Umeng, which hands this page card to the platform.
     */
    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Calls onStart, then on the main thread onResult, or onError when the platform has no keys
     * in PlatformConfig. There is no platform app to hand the page to, so nothing leaves the
     * device.
     */
    public void share() {
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!PlatformConfig.isConfigured(platform)) {
                    listener.onError(platform, new IllegalStateException("no PlatformConfig keys for " + platform));
                    return;
                }
                listener.onResult(platform);
            }
        });
    }
}
