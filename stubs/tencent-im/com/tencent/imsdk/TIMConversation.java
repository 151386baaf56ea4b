/*
 * Stand-in for the Tencent IM SDK v4 "TIM*" API (com.tencent.imsdk:imsdk): its native libraries do not run
 * on this host and its chat server is not rebuilt.
 * The session, group memberships and message delivery are kept in this process.
 */
package com.tencent.imsdk;

import java.util.Collections;

/**
 * A group conversation. A message sent here reaches the message listeners of this process.
 */
public class TIMConversation {
    static final int ERR_NOT_GROUP_MEMBER = 10007;

    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    /**
     * Needs the sender to be logged in and a member of the group. The message is delivered to the
     * message listeners, then onSuccess is called, both on the main thread.
     */
    public void sendMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> callBack) {
        final TIMManager manager = TIMManager.getInstance();
        manager.post(new Runnable() {
            @Override
            public void run() {
                String user = manager.getLoginUser();
                if (user == null) {
                    callBack.onError(TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                    return;
                }
                if (!TIMGroupManager.getInstance().isMember(peer, user)) {
                    callBack.onError(ERR_NOT_GROUP_MEMBER, user + " is not a member of group " + peer);
                    return;
                }
                msg.sender = user;
                manager.log(user + " sent a message to " + type + " " + peer);
                // Hands the message to this process's own listeners, including the sender's, where
                // the SDK sends it through its server and does not pass a message sent here back
                // to the sender's onNewMessages.
                manager.deliver(Collections.singletonList(msg));
                callBack.onSuccess(msg);
            }
        });
    }
}
