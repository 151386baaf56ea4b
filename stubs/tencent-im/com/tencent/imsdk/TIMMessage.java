/*
 * Stand-in for the Tencent IM SDK v4 "TIM*" API (com.tencent.imsdk:imsdk): its native libraries do not run
 * on this host and its chat server is not rebuilt.
 * The session, group memberships and message delivery are kept in this process.
 */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/**
 * A message made of elements. The sender is filled in when a group send is accepted.
 */
public class TIMMessage {
    private final List<TIMElem> elements = new ArrayList<>();
    String sender;

    /**
     * Returns 0 when the element was added.
     */
    public int addElement(TIMElem elem) {
        elements.add(elem);
        return 0;
    }

    public int getElementCount() {
        return elements.size();
    }

    public TIMElem getElement(int i) {
        return elements.get(i);
    }

    /**
     * The sender's group member profile, or null for a message that was not sent to a group.
     */
    public TIMGroupMemberInfo getSenderGroupMemberProfile() {
        return sender == null ? null : new TIMGroupMemberInfo(sender);
    }
}
