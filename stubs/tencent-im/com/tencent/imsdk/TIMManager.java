/*
 * Stand-in for the Tencent IM SDK v4 "TIM*" API (com.tencent.imsdk:imsdk): its native libraries do not run
 * on this host and its chat server is not rebuilt.
 * The session, group memberships and message delivery are kept in this process.
 */
package com.tencent.imsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The process-wide IM session: login state, user listeners and message listeners. Every callback
 * is posted to the main thread, in the order the calls were made.
 */
public class TIMManager {
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    private static final String TAG = "imsdk";
    private static final TIMManager instance = new TIMManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<TIMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private TIMSdkConfig config;
    private TIMUserConfig userConfig;
    private String loginUser;

    public static TIMManager getInstance() {
        return instance;
    }

    /**
     * Always returns true and only keeps the config, where the SDK loads its native libraries and
     * can return false.
     */
    public boolean init(Context context, TIMSdkConfig config) {
        this.config = config;
        log("init sdkAppId=" + config.sdkAppId);
        return true;
    }

    /**
     * Succeeds for any non-empty user id and signature; there is no server to check the signature.
     */
    public void login(final String userId, final String userSig, final TIMCallBack callBack) {
        post(new Runnable() {
            @Override
            public void run() {
                if (userId == null || userId.isEmpty() || userSig == null || userSig.isEmpty()) {
                    log("login failed: empty user id or signature");
                    callBack.onError(ERR_INVALID_PARAMETERS, "user id and signature must not be empty");
                    return;
                }
                loginUser = userId;
                log("login " + userId);
                if (userConfig != null && userConfig.connListener != null)
                    userConfig.connListener.onConnected();
                callBack.onSuccess();
            }
        });
    }

    /**
     * The logged-in user id, or null when nobody is logged in.
     */
    public String getLoginUser() {
        return loginUser;
    }

    public void logout(final TIMCallBack callBack) {
        post(new Runnable() {
            @Override
            public void run() {
                log("logout " + loginUser);
                loginUser = null;
                callBack.onSuccess();
            }
        });
    }

    /**
     * Keeps the listeners of the logged-in user; null removes them.
     */
    public void setUserConfig(TIMUserConfig userConfig) {
        this.userConfig = userConfig;
    }

    public void addMessageListener(TIMMessageListener listener) {
        messageListeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        messageListeners.remove(listener);
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    /**
     * Hands new messages to the listeners in the order they were added, until one returns true.
     */
    void deliver(List<TIMMessage> msgs) {
        for (TIMMessageListener listener : messageListeners) {
            if (listener.onNewMessages(msgs))
                break;
        }
    }

    void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /**
     * Writes one DEBUG line to the log listener, to logcat when printing is on, and to the log
     * path when one is set. Nothing is written before init.
     */
    void log(String msg) {
        if (config == null || config.logLevel.value < TIMLogLevel.DEBUG.value)
            return;
        if (config.logPrint)
            Log.d(TAG, msg);
        if (config.logListener != null)
            config.logListener.log(TIMLogLevel.DEBUG.value, TAG, msg);
        if (config.logPath != null) {
            File dir = new File(config.logPath);
            dir.mkdirs();
            try (FileWriter writer = new FileWriter(new File(dir, "imsdk.log"), true)) {
                writer.write(System.currentTimeMillis() + " " + TAG + " " + msg + "\n");
            } catch (IOException e) {
                Log.w(TAG, "log file not writable: " + e.getMessage());
            }
        }
    }
}
