/*
 * Robolectric tests for what happens at launch: where the splash screen sends the user for each
 * saved state, the storage permission request, the guide's skip and the login-or-register choice.
 * This class does not extend StandInJobs and keeps its own Screens. Storage is mounted and granted
 * before each test, so the splash routes without asking unless a test denies the permissions
 * itself.
 */
package cn.miteren.kou.dai.module.guide;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.miteren.kou.dai.MainActivity;
import cn.miteren.kou.dai.SysApplication;
import cn.miteren.kou.dai.module.login.activity.FirstShowLoginActivity;
import cn.miteren.kou.dai.module.login.activity.SelectZoneAndGradeActivity;
import cn.miteren.kou.dai.module.login.activity.UserDynamicLoginActivity;
import cn.miteren.kou.dai.start.Screens;
import cn.miteren.kou.dai.utils.SharedPreferencesUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Route on start, the intro guide, the login/register choice. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /**
     * The action of the intent the platform starts to ask for runtime permissions; a started
     * intent with this action marks a permission request.
     */
    private static final String REQUEST = "android.content.pm.action.REQUEST_PERMISSIONS";

    private final Screens screens = new Screens();

    @Before
    public void allowStorage() {
        Screens.mountStorage();
        Screens.grantStorage();
    }

    private String routeOnStart() throws Exception {
        assertTrue(screens.launch() instanceof SplashActivity);
        // The route is read from the intent started within 3000 ms after launch.
        return Screens.nextStarted(3000).getComponent().getClassName();
    }

    @Test
    public void launcherIsSplashAndRoutesBySavedState() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SysApplication);
        // Each step adds one saved key to the previous state: nothing saved leads to the guide;
        // isFirstEnter false leads to the login choice; username and gradeName without zoneName
        // lead to region and grade selection; adding zoneName leads to MainActivity.
        assertEquals(GuideActivity.class.getName(), routeOnStart());

        SharedPreferencesUtil.saveData("isFirstEnter", false);
        assertEquals(FirstShowLoginActivity.class.getName(), routeOnStart());

        SharedPreferencesUtil.saveData("username", "13800000000");
        SharedPreferencesUtil.saveData("gradeName", "高一");
        assertEquals(SelectZoneAndGradeActivity.class.getName(), routeOnStart());

        SharedPreferencesUtil.saveData("zoneName", "杭州");
        assertEquals(MainActivity.class.getName(), routeOnStart());
    }

    /** The user's answer to a permission request, delivered as the system delivers it. */
    private static void answer(Activity activity, Intent request, String[] names, int... results) {
        // The results line up with names index by index, in the extras format the platform uses
        // for a permission answer.
        Intent data = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);
        // Runs pending work so that the activity's answer handling finishes before the next
        // started intent is read.
        Screens.idle();
    }

    @Test
    public void splashAsksForStorageUntilAllowed() throws Exception {
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(storage);
        Activity splash = screens.launch();
        Intent request = Screens.nextStarted(800);
        assertEquals(REQUEST, request.getAction());

        // Only one of the two permissions is granted, so the splash asks again.
        answer(splash, request, storage, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED);
        request = Screens.nextStarted(800);
        assertEquals(REQUEST, request.getAction());

        // The application's permissions are granted before the second answer, so both the answer
        // and the package manager report both permissions allowed.
        Screens.grantStorage();
        answer(splash, request, storage, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED);
        assertEquals(GuideActivity.class.getName(), Screens.nextStarted(800).getComponent().getClassName());
    }

    @Test
    public void guideSkipGoesToLoginChoiceOnce() throws Exception {
        screens.launch();
        assertTrue(screens.next(3000) instanceof GuideActivity);
        assertTrue(screens.press("跳过"));
        assertTrue(screens.next(1000) instanceof FirstShowLoginActivity);
        // Skipping saves isFirstEnter as false, which sends later starts to the login choice.
        assertFalse((Boolean) SharedPreferencesUtil.getData("isFirstEnter", true));
    }

    @Test
    public void loginChoiceOpensLoginOrRegister() throws Exception {
        SharedPreferencesUtil.saveData("isFirstEnter", false);
        screens.launch();
        assertTrue(screens.next(3000) instanceof FirstShowLoginActivity);
        assertTrue(screens.texts().contains("登录"));

        assertTrue(screens.press("登录"));
        Intent login = Screens.nextStarted(1000);
        assertEquals(UserDynamicLoginActivity.class.getName(), login.getComponent().getClassName());
        // pageType 0 means login and 1 means register. Because the default is 0, this check also
        // passes when the extra is absent.
        assertEquals(0, login.getIntExtra("pageType", 0));

        assertTrue(screens.press("注册"));
        Intent register = Screens.nextStarted(1000);
        assertEquals(UserDynamicLoginActivity.class.getName(), register.getComponent().getClassName());
        assertEquals(1, register.getIntExtra("pageType", 0));
    }
}
