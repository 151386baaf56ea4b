/*
 * Stand-in for the Tencent IM SDK v4 "TIM*" API (com.tencent.imsdk:imsdk): its native libraries do not run
 * on this host and its chat server is not rebuilt.
 * The session, group memberships and message delivery are kept in this process.
 */
package com.tencent.imsdk;

/**
 * One part of a message. Subclasses set the type.
 */
public class TIMElem {
    TIMElemType type;

    /**
     * Null for TIMGroupTipsElem here; the SDK gives GroupTips.
     */
    public TIMElemType getType() {
        return type;
    }
}
