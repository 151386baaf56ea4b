/*
 * Sets an activity's theme from the stored "night" preference, which defaults to "day". Any value
 * other than "day" selects the night style, so this must run before the activity's views are
 * inflated.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper;

import android.app.Activity;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.utils.SharedPreferencesUtil;

public class ThemeUtils {
    public static void changeTheme(Activity activity) {
        String dayOrNight = (String) SharedPreferencesUtil.getData("night", "day");
        if (dayOrNight.equals("day")) {
            activity.setTheme(R.style.MyThemeDay);
        } else {
            activity.setTheme(R.style.MyThemeNight);
        }
    }
}
