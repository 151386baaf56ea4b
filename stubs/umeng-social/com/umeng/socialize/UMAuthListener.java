/*
 * Stand-in for the Umeng share/login SDK (com.umeng.socialize, share-core), which no registry serves.
 * There is no platform app or sign-in service here: sign-in and sharing are done in this process.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Sign-in result. action is 2 (get profile) for getPlatformInfo.
 */
public interface UMAuthListener {
    void onStart(SHARE_MEDIA platform);

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    /**
     * getPlatformInfo in this stub never calls onCancel, since no sign-in screen can be dismissed.
     */
    void onCancel(SHARE_MEDIA platform, int action);
}
