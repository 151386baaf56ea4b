/*
 * Stand-in for the Umeng share/login SDK (com.umeng.socialize, share-core), which no registry serves.
 * There is no platform app or sign-in service here: sign-in and sharing are done in this process.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.DeviceConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Sign-in with a platform account. Each platform has one local account per install: its uid is a
 * random id made on first use and kept in the app's SharedPreferences.
 */
public class UMShareAPI {
    private static final int ACTION_GET_PROFILE = 2;
    private static final String PREFERENCES = "umeng_socialize_accounts";
    private static final UMShareAPI instance = new UMShareAPI();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UMShareConfig shareConfig = new UMShareConfig();

    public static UMShareAPI get(Context context) {
        DeviceConfig.context = context.getApplicationContext();
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        this.shareConfig = config;
    }

    /**
     * The real SDK reads the platform app's answer here. The stand-in opens no other app, so no
     * request is ever waiting for a result.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Calls onStart, then on the main thread onComplete with uid, name and gender, or onError when
     * the platform has no keys in PlatformConfig.
     */
    public void getPlatformInfo(final Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!PlatformConfig.isConfigured(platform)) {
                    listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException("no PlatformConfig keys for " + platform));
                    return;
                }
                String uid = accountUid(activity, platform);
                // Only uid, name and gender are filled; Umeng's map also carries keys such as
                // iconurl and accessToken, which would read as null here.
                Map<String, String> data = new HashMap<>();
                data.put("uid", uid);
                // A made-up name: WEIXIN with uid 3f2a9c1b... gives weixin_3f2a9c1b, where Umeng
                // returns the account's own nickname.
                data.put("name", platform.name().toLowerCase() + "_" + uid.substring(0, 8));
                // The local account sets no gender.
                data.put("gender", "");
                listener.onComplete(platform, ACTION_GET_PROFILE, data);
            }
        });
    }

    private static String accountUid(Context context, SHARE_MEDIA platform) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String key = platform.name() + "_uid";
        String uid = preferences.getString(key, null);
        if (uid == null) {
            uid = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(key, uid).apply();
        }
        return uid;
    }
}
