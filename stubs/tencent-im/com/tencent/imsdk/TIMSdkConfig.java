/*
 * Stand-in for the Tencent IM SDK v4 "TIM*" API (com.tencent.imsdk:imsdk): its native libraries do not run
 * on this host and its chat server is not rebuilt.
 * The session, group memberships and message delivery are kept in this process.
 */
package com.tencent.imsdk;

/**
 * Settings passed to TIMManager.init. The log settings drive TIMManager's log lines.
 */
public class TIMSdkConfig {
    final int sdkAppId;
    // Crash reports went to Tencent's servers; there are none here, so the flag is only kept.
    boolean crashReport;
    boolean logPrint;
    TIMLogLevel logLevel = TIMLogLevel.DEBUG;
    String logPath;
    TIMLogListener logListener;

    public TIMSdkConfig(int sdkAppId) {
        this.sdkAppId = sdkAppId;
    }

    public TIMSdkConfig enableCrashReport(boolean enable) {
        this.crashReport = enable;
        return this;
    }

    /**
     * Prints the log lines to logcat.
     */
    public TIMSdkConfig enableLogPrint(boolean enable) {
        this.logPrint = enable;
        return this;
    }

    public TIMSdkConfig setLogLevel(TIMLogLevel logLevel) {
        this.logLevel = logLevel;
        return this;
    }

    /**
     * Directory whose imsdk.log file receives the log lines.
     */
    public TIMSdkConfig setLogPath(String logPath) {
        this.logPath = logPath;
        return this;
    }

    public TIMSdkConfig setLogListener(TIMLogListener logListener) {
        this.logListener = logListener;
        return this;
    }
}
