/*
 * Stand-in for the Umeng share/login SDK (com.umeng.socialize, share-core), which no registry serves.
 * There is no platform app or sign-in service here: sign-in and sharing are done in this process.
 */
package com.umeng.socialize.bean;

/**
 * Share and sign-in platforms.
 */
public enum SHARE_MEDIA {
    QQ,
    WEIXIN,
    /**
     * Umeng lists many more platforms, such as QZONE and SINA.
     */
    WEIXIN_CIRCLE
}
