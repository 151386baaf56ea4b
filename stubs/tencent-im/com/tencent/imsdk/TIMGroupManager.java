/*
 * Stand-in for the Tencent IM SDK v4 "TIM*" API (com.tencent.imsdk:imsdk): its native libraries do not run
 * on this host and its chat server is not rebuilt.
 * The session, group memberships and message delivery are kept in this process.
 */
package com.tencent.imsdk;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Group membership, kept per group as the set of user ids that joined it. Joining and quitting
 * need a logged-in user. Callbacks are posted to the main thread.
 */
public class TIMGroupManager {
    private static final TIMGroupManager instance = new TIMGroupManager();

    private final Map<String, Set<String>> members = new HashMap<>();

    public static TIMGroupManager getInstance() {
        return instance;
    }

    /**
     * Joins at once: the stand-in has no group owner to approve the reason.
     */
    public void applyJoinGroup(final String groupId, String reason, final TIMCallBack callBack) {
        final TIMManager manager = TIMManager.getInstance();
        manager.post(new Runnable() {
            @Override
            public void run() {
                String user = manager.getLoginUser();
                if (user == null) {
                    callBack.onError(TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                    return;
                }
                // A group id not seen before gets an empty set, so any id can be joined, where the
                // SDK fails for a group that does not exist.
                Set<String> groupMembers = members.get(groupId);
                if (groupMembers == null) {
                    groupMembers = new HashSet<>();
                    members.put(groupId, groupMembers);
                }
                groupMembers.add(user);
                manager.log(user + " joined group " + groupId);
                callBack.onSuccess();
            }
        });
    }

    public void quitGroup(final String groupId, final TIMCallBack callBack) {
        final TIMManager manager = TIMManager.getInstance();
        manager.post(new Runnable() {
            @Override
            public void run() {
                String user = manager.getLoginUser();
                if (user == null) {
                    callBack.onError(TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                    return;
                }
                // Quitting a group the user never joined still succeeds here, where the SDK
                // reports an error.
                Set<String> groupMembers = members.get(groupId);
                if (groupMembers != null)
                    groupMembers.remove(user);
                manager.log(user + " quit group " + groupId);
                callBack.onSuccess();
            }
        });
    }

    boolean isMember(String groupId, String user) {
        Set<String> groupMembers = members.get(groupId);
        return groupMembers != null && groupMembers.contains(user);
    }
}
