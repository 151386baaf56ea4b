/*
 * Stand-in for the Umeng share/login SDK (com.umeng.socialize, share-core), which no registry serves.
 * There is no platform app or sign-in service here: sign-in and sharing are done in this process.
 */
package com.umeng.socialize;

/**
 * Options kept by UMShareAPI.setShareConfig.
 */
public class UMShareConfig {
    // With no platform app to remember a grant, every getPlatformInfo call authorizes afresh, so
    // true and false act alike here.
    private boolean needAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean needAuth) {
        this.needAuthOnGetUserInfo = needAuth;
        return this;
    }
}
