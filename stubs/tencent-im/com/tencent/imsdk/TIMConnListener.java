/*
 * Stand-in for the Tencent IM SDK v4 "TIM*" API (com.tencent.imsdk:imsdk): its native libraries do not run
 * on this host and its chat server is not rebuilt.
 * The session, group memberships and message delivery are kept in this process.
 */
package com.tencent.imsdk;

/**
 * Connection events. The stand-in reports onConnected when a login succeeds.
 */
public interface TIMConnListener {
    void onConnected();

    /**
     * Never called in this stub, nor is onWifiNeedAuth.
     */
    void onDisconnected(int code, String desc);

    void onWifiNeedAuth(String name);
}
