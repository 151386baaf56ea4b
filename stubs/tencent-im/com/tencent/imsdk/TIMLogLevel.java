/*
 * Stand-in for the Tencent IM SDK v4 "TIM*" API (com.tencent.imsdk:imsdk): its native libraries do not run
 * on this host and its chat server is not rebuilt.
 * The session, group memberships and message delivery are kept in this process.
 */
package com.tencent.imsdk;

/**
 * Log level of the SDK's own log lines. The stand-in writes its lines at DEBUG.
 */
public enum TIMLogLevel {
    /**
     * Only DEBUG; the SDK has others, such as OFF.
     */
    DEBUG(3);

    final int value;

    TIMLogLevel(int value) {
        this.value = value;
    }
}
