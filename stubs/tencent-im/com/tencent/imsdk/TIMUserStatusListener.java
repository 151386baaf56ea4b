/*
 * Stand-in for the Tencent IM SDK v4 "TIM*" API (com.tencent.imsdk:imsdk): its native libraries do not run
 * on this host and its chat server is not rebuilt.
 * The session, group memberships and message delivery are kept in this process.
 */
package com.tencent.imsdk;

/**
 * Account status events. Kicks and signature expiry come from the server, so the stand-in raises
 * neither.
 */
public interface TIMUserStatusListener {
    void onForceOffline();

    void onUserSigExpired();
}
