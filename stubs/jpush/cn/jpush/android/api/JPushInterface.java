/*
 * Stand-in for the JPush client SDK (cn.jpush.android.api.JPushInterface, cn.jiguang.sdk:jpush),
 * which no registry serves. The push server is not rebuilt: the registration id is made and kept
 * on the device, and tags and alias are kept in this process.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class JPushInterface {
    private static final String TAG = "JPush";
    private static final String PREFERENCES = "jpush";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    private static boolean debugMode;
    private static String registrationId = "";
    private static Set<String> tags = new LinkedHashSet<>();
    private static String alias;

    /**
     * Logs each call to logcat when on.
     */
    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * Makes the registration id of this install on the first run and keeps it in the app's
     * SharedPreferences, so later runs get the same id.
     */
    public static void init(Context context) {
        SharedPreferences preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String id = preferences.getString(KEY_REGISTRATION_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(KEY_REGISTRATION_ID, id).apply();
        }
        registrationId = id;
        log("init, registration id " + id);
    }

    /**
     * "" until init has run.
     */
    public static String getRegistrationID(Context context) {
        // Unlike the real SDK, whose id comes back from the JPush server and can stay empty for a
        // while after init, this returns the id that init made.
        return registrationId;
    }

    /**
     * A copy of the tags without null or empty ones, in the same order.
     */
    public static Set<String> filterValidTags(Set<String> tags) {
        Set<String> valid = new LinkedHashSet<>();
        for (String tag : tags) {
            if (tag != null && !tag.isEmpty())
                valid.add(tag);
        }
        return valid;
    }

    /**
     * Replaces the tags of this install.
     */
    public static void setTags(Context context, int sequence, Set<String> tags) {
        // The real SDK sends the tags to the push server and reports the result to a receiver;
        // this stub only keeps them and reports nothing.
        JPushInterface.tags = new LinkedHashSet<>(tags);
        log("setTags sequence " + sequence + ": " + JPushInterface.tags);
    }

    /**
     * Replaces the alias of this install.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
        log("setAlias sequence " + sequence + ": " + alias);
    }

    private static void log(String msg) {
        if (debugMode)
            Log.d(TAG, msg);
    }
}
