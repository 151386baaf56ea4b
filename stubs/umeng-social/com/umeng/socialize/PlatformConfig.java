/*
 * Stand-in for the Umeng share/login SDK (com.umeng.socialize, share-core), which no registry serves.
 * There is no platform app or sign-in service here: sign-in and sharing are done in this process.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

/**
 * App keys per platform. Sign-in and share fail on a platform that has no keys.
 */
public class PlatformConfig {
    private static final Map<SHARE_MEDIA, String[]> keys = new EnumMap<>(SHARE_MEDIA.class);

    /**
     * Configures WeChat sign-in and sharing to friends and moments.
     */
    public static void setWeixin(String appId, String appSecret) {
        keys.put(SHARE_MEDIA.WEIXIN, new String[]{appId, appSecret});
        keys.put(SHARE_MEDIA.WEIXIN_CIRCLE, new String[]{appId, appSecret});
    }

    public static void setQQZone(String appId, String appKey) {
        // Only QQ gets the keys, while Umeng's setQQZone also configures QZONE, which this enum
        // lacks.
        keys.put(SHARE_MEDIA.QQ, new String[]{appId, appKey});
    }

    static boolean isConfigured(SHARE_MEDIA platform) {
        return keys.containsKey(platform);
    }
}
