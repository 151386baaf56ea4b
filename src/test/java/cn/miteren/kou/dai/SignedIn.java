/*
 * Prepares signed-in state for tests by creating a user on the StandInServer and saving that
 * user's session as the app's login data. user chains account and loggedIn and then clears what
 * was recorded so far, so a test can open a screen that needs a login straight away. newProcess
 * resets static state that would otherwise carry over between tests.
 */
package cn.miteren.kou.dai;

import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import backend.AccountApi;
import backend.StandInServer;
import backend.Store;
import cn.miteren.kou.dai.bean.UserLoginData;
import cn.miteren.kou.dai.module.question_bank.testpaper.NewTestPaperActivity;
import cn.miteren.kou.dai.utils.RxBus;
import cn.miteren.kou.dai.utils.SharedPreferencesUtil;
import cn.miteren.kou.dai.utils.UIUtils;

import static org.robolectric.Shadows.shadowOf;

/** Tests' own shortcut: a user of the stand-in with grade and region, saved in the app as after a login. */
public final class SignedIn {

    public static Store.User user(StandInServer server) {
        Store.User user = account(server, "13900000001", "secret1");
        loggedIn(server, user);
        // The preference isFirstEnter is set to false before any screen opens.
        SharedPreferencesUtil.saveData("isFirstEnter", false);
        // Drops the activity starts recorded so far, so the next nextStarted sees only what the
        // test triggers.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return user;
    }

    /** A stand-in account with grade 高一 and city 杭州市. */
    public static Store.User account(StandInServer server, String mobile, String password) {
        Store.User user = server.store.addUser(mobile, password);
        // The ids are set next to the names; the push test expects this gradeId as the device tag.
        user.gradeId = "g-h1";
        user.grade = "高一";
        user.provinceId = "a-zj";
        user.province = "浙江省";
        user.cityId = "a-hz";
        user.city = "杭州市";
        return user;
    }

    /** The user's login answer saved as the app saves it. */
    public static void loggedIn(StandInServer server, Store.User user) {
        Gson gson = new Gson();
        // The session goes through JSON so the server's object becomes the app's UserLoginData;
        // fields carry over only where their JSON names match.
        UIUtils.saveLoginData(gson.fromJson(gson.toJson(AccountApi.session(server.store, user)), UserLoginData.class));
    }

    /**
     * The app's statics as a new process has them. Robolectric keeps one classloader for test classes of the same
     * config and never destroys the activities a test leaves open, so their RxBus subscriptions would otherwise
     * still take the next test's events (the paper screens' "NewTestPaPerFragment" ones move their pagers).
     */
    public static void newProcess() throws ReflectiveOperationException {
        SysApplication.mList.clear();
        NewTestPaperActivity.userTestInfoList.clear();
        NewTestPaperActivity.userAlreadyDoQuestion.clear();
        // The private static field is set to null through reflection, dropping the shared bus
        // together with every subscription made on it.
        Field bus = RxBus.class.getDeclaredField("instance");
        bus.setAccessible(true);
        bus.set(null, null);
    }
}
