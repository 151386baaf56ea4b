package cn.miteren.kou.dai.apk_update;

/**
 * Update download settings.
 */
public class UpdateAppUtils {
    /**
     * Whether the system download notification is shown while the update APK downloads.
     */
    public static boolean showNotification = true;
}
