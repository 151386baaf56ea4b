/*
 * Stand-in for Umeng's MobclickAgent (com.umeng.umsdk:common), whose served classes fail the JVM's
 * bytecode verifier under Robolectric. It keeps the one setting that the app makes.
 */
package com.umeng.analytics;

public class MobclickAgent {

    private static boolean catchUncaughtExceptions = true;

    public static void setCatchUncaughtExceptions(boolean enabled) {
        // Only stores the flag; this stub installs no crash handler, while Umeng's agent uses the
        // setting to turn its crash capture on or off.
        catchUncaughtExceptions = enabled;
    }
}
