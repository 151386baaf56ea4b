/*
 * Colours the status bar of one activity: the constructor keeps that activity's Window,
 * setStatusBarTintEnabled switches tinting on or off, and setStatusBarTintColor applies a colour
 * only while tinting is on. Tinting starts off, so a colour set before enabling is dropped and not
 * remembered.
 */
package cn.miteren.kou.dai;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * Colours the status bar of an activity through its Window (API 21 and up; on older versions the
 * calls have no effect).
 */
public class SystemBarTintManager {
    private final Window window;
    private boolean statusBarTintEnabled;

    public SystemBarTintManager(Activity activity) {
        window = activity.getWindow();
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        statusBarTintEnabled = enabled;
    }

    /**
     * A translucent status bar ignores its colour, so that flag is cleared before the colour is set.
     */
    public void setStatusBarTintColor(int color) {
        if (statusBarTintEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Without this flag the window does not draw the bar background, and setStatusBarColor
            // would show nothing.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }
}
