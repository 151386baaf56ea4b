/*
 * Stand-in for the Tencent IM SDK v4 "TIM*" API (com.tencent.imsdk:imsdk): its native libraries do not run
 * on this host and its chat server is not rebuilt.
 * The session, group memberships and message delivery are kept in this process.
 */
package com.tencent.imsdk;

/**
 * Result of an operation without a value. Called on the main thread.
 */
public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
