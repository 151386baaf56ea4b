/*
 * Computes one set of target density values from the application's screen width and writes them
 * into the application's DisplayMetrics. It then writes the same values into each activity's
 * metrics as that activity is created. Each call registers another lifecycle callback, so it is
 * meant to run once.
 */
package cn.miteren.kou.dai.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.DisplayMetrics;

/**
 * Screen adaptation: rescales the display density so the screen width equals the design width in
 * dp, for the application and for every activity created afterwards.
 */
public class DensityUtils {

    public static void setDensity(Application application, float designWidthDp) {
        DisplayMetrics appMetrics = application.getResources().getDisplayMetrics();
        // For example, a width of 1080 px with a design width of 360 dp gives density 3, so 1 dp
        // becomes 3 px.
        final float targetDensity = appMetrics.widthPixels / designWidthDp;
        // Keeps the user's font scale.
        final float targetScaledDensity = targetDensity * (appMetrics.scaledDensity / appMetrics.density);
        // 160 is the baseline dpi at density 1. A density of 3 gives densityDpi 480.
        final int targetDensityDpi = (int) (160 * targetDensity);
        applyDensity(appMetrics, targetDensity, targetScaledDensity, targetDensityDpi);

        // Resources created for an activity carry their own DisplayMetrics. Those have to be
        // overwritten again, or layouts in that activity would use the system density.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // The values are captured once, at setDensity time. A later change in screen width
                // does not alter what is applied here.
                applyDensity(activity.getResources().getDisplayMetrics(), targetDensity, targetScaledDensity, targetDensityDpi);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Mutates the given metrics in place. Nothing is returned or copied.
     */
    private static void applyDensity(DisplayMetrics metrics, float density, float scaledDensity, int densityDpi) {
        metrics.density = density;
        metrics.scaledDensity = scaledDensity;
        metrics.densityDpi = densityDpi;
    }
}
