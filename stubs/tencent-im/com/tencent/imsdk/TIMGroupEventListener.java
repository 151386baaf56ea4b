/*
 * Stand-in for the Tencent IM SDK v4 "TIM*" API (com.tencent.imsdk:imsdk): its native libraries do not run
 * on this host and its chat server is not rebuilt.
 * The session, group memberships and message delivery are kept in this process.
 */
package com.tencent.imsdk;

/**
 * Group system tips (members joining, leaving, profile changes). The stand-in raises none.
 */
public interface TIMGroupEventListener {
    void onGroupTipsEvent(TIMGroupTipsElem elem);
}
