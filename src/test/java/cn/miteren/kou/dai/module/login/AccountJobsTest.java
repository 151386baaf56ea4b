/*
 * Robolectric tests for account flows: logging in by SMS code or password, registering, resetting
 * a password, third-party sign-in and binding, choosing region and grade, forced re-login, the
 * app's own field checks and refused answers. Each test sets up accounts in server.store, drives
 * the pages, and then checks three things: the screen started, the values SharedPreferencesUtil
 * holds, and the store's user. smsCode reads the code the store recorded, so the codes typed are
 * real ones. UserDynamicLoginActivity serves several pages chosen by its "pageType" extra: 0 or
 * absent for code login, 1 for registering and 2 for resetting a password.
 */
package cn.miteren.kou.dai.module.login;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import backend.Store;
import cn.miteren.kou.dai.MainActivity;
import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.SignedIn;
import cn.miteren.kou.dai.StandInJobs;
import cn.miteren.kou.dai.module.login.activity.FirstShowLoginActivity;
import cn.miteren.kou.dai.module.login.activity.SelectUserGradeActivity;
import cn.miteren.kou.dai.module.login.activity.SelectUserZoneActivity;
import cn.miteren.kou.dai.module.login.activity.SelectZoneAndGradeActivity;
import cn.miteren.kou.dai.module.login.activity.UserBindRegisterActivity;
import cn.miteren.kou.dai.module.login.activity.UserDynamicLoginActivity;
import cn.miteren.kou.dai.module.login.activity.UserPasswordLoginActivity;
import cn.miteren.kou.dai.start.Screens;
import cn.miteren.kou.dai.utils.SharedPreferencesUtil;

import static cn.miteren.kou.dai.start.Screens.startedClass;
import static cn.miteren.kou.dai.start.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Log in, register, reset, third-party sign-in and binding, region and grade; forced re-login. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends StandInJobs {

    /**
     * PHONE gets an account in the tests that call SignedIn.account; NEW_PHONE starts
     * unregistered.
     */
    private static final String PHONE = "13800000001";
    private static final String NEW_PHONE = "13800000002";

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    private static String sp(String key) {
        // Because the default is "", a missing key and a cleared value read the same.
        return (String) SharedPreferencesUtil.getData(key, "");
    }

    private boolean shown(int id) {
        return screens.current.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Asks for the SMS code on the current page and reads it as the user reads the SMS. */
    private String smsCode(String phone) throws InterruptedException {
        screens.type(R.id.login_phone_number_edit_text, phone);
        // The toast confirms the request went out before the code is read; the store keeps codes
        // by phone number.
        assertEquals("短信验证码已发送，请注意查收", screens.clickForToast(R.id.login_get_code_text_view));
        return server.store.smsCodes.get(phone);
    }

    /** The app from its start, up to the code-login page of FirstShowLoginActivity's "登录". */
    private void openCodeLogin() throws Exception {
        // Saving isFirstEnter false skips the guide, so the splash routes to the login choice.
        SharedPreferencesUtil.saveData("isFirstEnter", false);
        screens.launch();
        assertTrue(screens.next(3000) instanceof FirstShowLoginActivity);
        assertTrue(screens.press("登录"));
        assertTrue(screens.next(1000) instanceof UserDynamicLoginActivity);
    }

    /** The user's login answer saved as the app saves it; returns the screen the app starts next. */
    private Intent loggedIn(Store.User user) throws InterruptedException {
        // Saves the login answer for user, then reads the screen the app starts within 1000 ms.
        SignedIn.loggedIn(server, user);
        return Screens.nextStarted(1000);
    }

    @Test
    public void logInWithPhoneAndSmsCode() throws Exception {
        Store.User user = SignedIn.account(server, PHONE, "secret1");
        openCodeLogin();
        assertTrue(screens.texts().contains("动态登录"));
        String code = smsCode(PHONE);
        // The number already has an account, so code login hides the password box.
        assertFalse(shown(R.id.login_password_root_view));
        screens.type(R.id.login_code_edit_text, code);
        assertTrue(screens.press("验证并登录"));

        assertEquals(MainActivity.class.getName(), startedClass(3000));
        // The login page finishes once MainActivity is started.
        assertTrue(screens.current.isFinishing());
        assertEquals(PHONE, sp("username"));
        assertEquals(user.token, sp("token"));
        assertEquals("高一", sp("gradeName"));
        // The account's grade and city are saved locally, so the next launch goes straight to
        // MainActivity.
        assertEquals("杭州市", sp("zoneName"));
    }

    @Test
    public void registerWithPhoneCodeAndPassword() throws Exception {
        screens.open(intent(UserDynamicLoginActivity.class).putExtra("pageType", 1));
        assertTrue(screens.texts().contains("注册并登录"));
        String code = smsCode(NEW_PHONE);
        // For the unregistered number, the register page shows the password box.
        assertTrue(shown(R.id.login_password_root_view));
        screens.type(R.id.login_code_edit_text, code);
        screens.type(R.id.login_password_edit_text, "newpass1");
        assertTrue(screens.press("注册并登录"));

        assertEquals(SelectZoneAndGradeActivity.class.getName(), startedClass(3000));
        Store.User user = server.store.byMobile(NEW_PHONE);
        assertEquals("newpass1", user.password);
        assertEquals(NEW_PHONE, sp("username"));
        assertEquals(user.token, sp("token"));
        // A new account has no grade, so gradeName stays empty and the app routes to region and
        // grade selection.
        assertEquals("", sp("gradeName"));
        assertTrue(screens.current.isFinishing());
    }

    @Test
    public void resetForgottenPasswordBySms() throws Exception {
        Store.User user = SignedIn.account(server, PHONE, "secret1");
        screens.open(UserPasswordLoginActivity.class);
        assertTrue(screens.press("忘记密码？"));
        assertTrue(screens.next(1000) instanceof UserDynamicLoginActivity);
        assertTrue(screens.texts().contains("找回密码"));
        String code = smsCode(PHONE);
        assertTrue(shown(R.id.login_password_root_view));
        screens.type(R.id.login_code_edit_text, code);
        screens.type(R.id.login_password_edit_text, "secret2");
        assertTrue(screens.press("确认"));

        // A successful reset returns to password login with a toast, and the store's password
        // changes.
        assertEquals(UserPasswordLoginActivity.class.getName(), startedClass(3000));
        assertEquals("密码重置成功，请登录", toast());
        assertEquals("secret2", user.password);
    }

    @Test
    public void logInWithUsernameAndPassword() throws Exception {
        Store.User user = SignedIn.account(server, PHONE, "secret1");
        openCodeLogin();
        assertTrue(screens.press("密码登录"));
        assertTrue(screens.next(1000) instanceof UserPasswordLoginActivity);
        screens.type(R.id.activity_login_username, PHONE);
        screens.type(R.id.activity_login_password, "secret1");
        assertTrue(screens.press("登录"));

        assertEquals(MainActivity.class.getName(), startedClass(3000));
        assertTrue(screens.current.isFinishing());
        assertEquals(PHONE, sp("username"));
        assertEquals(user.token, sp("token"));
        // Password login also saves the city and grade ids, not only the names.
        assertEquals("a-hz", sp("ZoneCityId"));
        assertEquals("g-h1", sp("gradeId"));
    }

    @Test
    public void logInWithQqOrWeChat() throws Exception {
        Store.User user = SignedIn.account(server, PHONE, "secret1");
        screens.open(UserDynamicLoginActivity.class);
        assertTrue(screens.press("QQ登录"));
        Intent bind = Screens.nextStarted(3000);
        assertEquals(UserBindRegisterActivity.class.getName(), bind.getComponent().getClassName());
        // The uid is not bound to any account yet, so the button opens the bind page with
        // thirdType 0.
        assertEquals(0, bind.getIntExtra("thirdType", -1));
        String qq = bind.getStringExtra("uid");

        user.thirdAccounts.put("qqconn", qq); // bound earlier, as bindThirdPartyAccountToPhone does
        assertTrue(screens.press("QQ登录"));
        // Once the uid is stored under "qqconn", the same button logs straight in as that account.
        assertEquals(MainActivity.class.getName(), startedClass(3000));
        assertEquals(PHONE, sp("username"));
        assertEquals(user.token, sp("token"));

        assertTrue(screens.press("微信登录"));
        bind = Screens.nextStarted(3000);
        assertEquals(UserBindRegisterActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals(1, bind.getIntExtra("thirdType", -1));
        // The second button gives thirdType 1 and a uid different from the first.
        assertNotEquals(qq, bind.getStringExtra("uid"));
    }

    @Test
    public void bindThirdPartyAccountToPhone() throws Exception {
        screens.open(UserPasswordLoginActivity.class);
        assertTrue(screens.press("微信登录"));
        Intent bind = Screens.nextStarted(3000);
        // The bind page is opened from the intent just started, so it gets that intent's uid and
        // name.
        screens.open(bind);
        assertTrue(screens.texts().contains("首次使用第三方账号登录，请绑定手机号"));
        String code = smsCode(NEW_PHONE);
        assertTrue(shown(R.id.login_password_root_view));
        screens.type(R.id.login_code_edit_text, code);
        screens.type(R.id.login_password_edit_text, "newpass1");
        assertTrue(screens.press("绑定并登录"));

        assertEquals(SelectZoneAndGradeActivity.class.getName(), startedClass(3000));
        Store.User user = server.store.byMobile(NEW_PHONE);
        // A thirdType 1 uid is stored under "qqweixin", and the bound name goes to thUserName.
        assertEquals(bind.getStringExtra("uid"), user.thirdAccounts.get("qqweixin"));
        assertEquals(bind.getStringExtra("name"), user.thUserName);
        assertEquals("newpass1", user.password);
        assertEquals(NEW_PHONE, sp("username"));
        assertEquals(user.token, sp("token"));
    }

    /** Picks a province, then one of its cities, on the open SelectUserZoneActivity. */
    private void pickRegion(String province, String city) throws InterruptedException {
        // Provinces arrive asynchronously; the page finishes after a city is pressed.
        assertTrue(Screens.until(() -> screens.texts().contains(province), 3000));
        assertTrue(screens.press(province));
        assertTrue(screens.press(city));
        assertTrue(Screens.until(screens.current::isFinishing, 3000));
    }

    @Test
    public void chooseRegion() throws Exception {
        Store.User user = server.store.addUser(NEW_PHONE, "newpass1");
        screens.open(loggedIn(user));
        screens.click(R.id.activity_select_zone_and_grade_zone);
        assertTrue(screens.next(1000) instanceof SelectUserZoneActivity);
        assertTrue(Screens.until(() -> screens.texts().containsAll(Arrays.asList("浙江省", "江苏省")), 3000));
        // Cities are listed only after their province is pressed.
        assertFalse(screens.texts().contains("南京市"));
        assertTrue(screens.press("江苏省"));
        assertTrue(screens.texts().containsAll(Arrays.asList("南京市", "苏州市")));
        assertTrue(screens.press("苏州市"));

        assertTrue(Screens.until(screens.current::isFinishing, 3000));
        assertEquals("苏州市", sp("zoneName"));
        assertEquals("a-js", sp("ZoneProvinceId"));
        // Both the province and city ids are saved, along with the city name.
        assertEquals("a-sz", sp("ZoneCityId"));
        assertEquals("苏州市", user.city);
        assertEquals("江苏省", user.province);
    }

    @Test
    public void chooseGrade() throws Exception {
        Store.User user = server.store.addUser(NEW_PHONE, "newpass1");
        screens.open(loggedIn(user));
        screens.click(R.id.activity_select_zone_and_grade_grade);
        assertTrue(screens.next(1000) instanceof SelectUserGradeActivity);
        assertTrue(Screens.until(() -> screens.texts().containsAll(Arrays.asList("小学", "初中", "高中", "初二", "高三")), 3000));
        assertTrue(screens.press("初二"));

        assertTrue(Screens.until(screens.current::isFinishing, 3000));
        assertEquals("选择成功~", toast());
        assertEquals("初二", sp("gradeName"));
        assertEquals("g-m2", sp("gradeId"));
        // The choice is saved both locally and on the server user.
        assertEquals("g-m2", user.gradeId);
        assertEquals("初二", user.grade);
    }

    @Test
    public void confirmRegionAndGradeThenEnterApp() throws Exception {
        Store.User user = server.store.addUser(NEW_PHONE, "newpass1");
        // The user has a grade but no region, so the page opens with only one of the two set.
        user.gradeId = "g-h2";
        user.grade = "高二";
        Intent intent = loggedIn(user);
        assertEquals(SelectZoneAndGradeActivity.class.getName(), intent.getComponent().getClassName());
        // Built through a controller so the page can be paused while the region page is open and
        // resumed afterwards.
        ActivityController<SelectZoneAndGradeActivity> page = Robolectric.buildActivity(SelectZoneAndGradeActivity.class, intent).setup();
        screens.current = page.get();
        TextView zone = page.get().findViewById(R.id.activity_select_zone_and_grade_zone);
        TextView grade = page.get().findViewById(R.id.activity_select_zone_and_grade_grade);
        View confirm = page.get().findViewById(R.id.activity_select_zone_and_grade_button);
        assertTrue(zone.getText().toString().contains("请选择所属地区"));
        assertTrue(grade.getText().toString().contains("高二"));
        // Confirm stays disabled until both region and grade are filled.
        assertFalse(confirm.isEnabled());

        screens.click(R.id.activity_select_zone_and_grade_zone);
        page.pause();
        assertTrue(screens.next(1000) instanceof SelectUserZoneActivity);
        pickRegion("浙江省", "宁波市");
        page.resume();
        screens.current = page.get();
        assertTrue(zone.getText().toString().contains("宁波市"));
        // After resuming, the zone label shows the picked city and confirm becomes enabled.
        assertTrue(confirm.isEnabled());

        assertTrue(screens.press("确定"));
        assertEquals(MainActivity.class.getName(), startedClass(1000));
        assertTrue(page.get().isFinishing());
    }

    @Test
    public void unknownTokenForcesNewLogin() throws Exception {
        Store.User user = SignedIn.user(server);
        server.store.login(user); // signed in elsewhere: the app's token is no longer known
        screens.open(SelectUserGradeActivity.class);
        assertTrue(Screens.until(() -> screens.texts().contains("高二"), 3000));
        assertTrue(screens.press("高二"));

        // The server refuses the old token, so the app starts the login screen.
        assertEquals(FirstShowLoginActivity.class.getName(), startedClass(3000));
        // Each refused answer starts the login screen; the manifest keeps one of it.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), FirstShowLoginActivity.class), 0).launchMode);
        assertEquals("登录已过期，请重新登录", toast());
        // The saved login values are cleared to empty.
        assertEquals("", sp("username"));
        assertEquals("", sp("token"));
        assertEquals("", sp("gradeName"));
        assertEquals("", sp("zoneName"));
        // The grade change was refused, so the server user keeps "高一".
        assertEquals("高一", user.grade);
    }

    @Test
    public void fieldsTheAppChecksBeforeAnyCall() throws Exception {
        screens.open(UserDynamicLoginActivity.class);
        // The checks run in this order: empty phone, a ten-digit number, empty code, then the
        // four-character code "1234" is rejected as the wrong length.
        assertEquals("请输入手机号码", screens.clickForToast(R.id.login_get_code_text_view));
        screens.type(R.id.login_phone_number_edit_text, "1380000000");
        assertEquals("请输入正确的手机号", screens.clickForToast(R.id.login_get_code_text_view));
        screens.type(R.id.login_phone_number_edit_text, PHONE);
        assertEquals("请输入验证码", screens.clickForToast(R.id.dynamic_btn_reg));
        screens.type(R.id.login_code_edit_text, "1234");
        assertEquals("验证码长度不正确", screens.clickForToast(R.id.dynamic_btn_reg));

        screens.open(UserPasswordLoginActivity.class);
        screens.type(R.id.activity_login_password, "secret1");
        assertEquals("请输入用户名", screens.clickForToast(R.id.activity_login_confirm));
        screens.type(R.id.activity_login_username, PHONE);
        screens.type(R.id.activity_login_password, "12345");
        // A five-character password is refused before any call.
        assertEquals("设定的密码长度不对", screens.clickForToast(R.id.activity_login_confirm));

        // No SMS was sent, no screen started and nothing saved, so all these checks ran in the
        // app.
        assertTrue(server.store.smsCodes.isEmpty());
        assertNull(Screens.nextStarted(300));
        assertEquals("", sp("username"));
    }

    @Test
    public void wrongCodeOrPasswordIsRefused() throws Exception {
        Store.User user = SignedIn.account(server, PHONE, "secret1");
        screens.open(UserDynamicLoginActivity.class);
        String code = smsCode(PHONE);
        // Only the first character changes: '1' becomes '2' and anything else becomes '1', so
        // "482913" becomes "182913" with the rest kept.
        String wrong = (code.charAt(0) == '1' ? "2" : "1") + code.substring(1);
        screens.type(R.id.login_code_edit_text, wrong);
        assertEquals("验证码错误", screens.clickForToast(R.id.dynamic_btn_reg));

        // The reset page checks the code too, and the stored password stays "secret1".
        screens.open(intent(UserDynamicLoginActivity.class).putExtra("pageType", 2));
        screens.type(R.id.login_phone_number_edit_text, PHONE);
        screens.type(R.id.login_code_edit_text, wrong);
        screens.type(R.id.login_password_edit_text, "secret2");
        assertEquals("验证码错误", screens.clickForToast(R.id.dynamic_btn_reg));

        screens.open(UserPasswordLoginActivity.class);
        screens.type(R.id.activity_login_username, PHONE);
        screens.type(R.id.activity_login_password, "secret2");
        assertEquals("用户名或密码错误", screens.clickForToast(R.id.activity_login_confirm));

        assertEquals("secret1", user.password);
        assertNull(Screens.nextStarted(300));
        assertEquals("", sp("token"));
    }

    @Test
    public void passwordBoxFollowsTheNotRegisteredAnswer() throws Exception {
        Store.User user = SignedIn.account(server, PHONE, "secret1");
        screens.open(UserDynamicLoginActivity.class);
        // Asking for a code for an unregistered number shows the password box; submitting without
        // a password is refused and no account is created.
        smsCode(NEW_PHONE);
        assertTrue(shown(R.id.login_password_root_view));
        screens.type(R.id.login_code_edit_text, server.store.smsCodes.get(NEW_PHONE));
        assertEquals("请输入密码", screens.clickForToast(R.id.dynamic_btn_reg));
        assertNull(server.store.byMobile(NEW_PHONE));
        smsCode(PHONE);
        // Asking again for a registered number on the same page hides the box, so the box follows
        // the latest answer.
        assertFalse(shown(R.id.login_password_root_view));

        screens.open(intent(UserDynamicLoginActivity.class).putExtra("pageType", 2));
        smsCode(PHONE);
        // The reset page shows the password box even for a registered number.
        assertTrue(shown(R.id.login_password_root_view));

        Intent bind = intent(UserBindRegisterActivity.class)
                .putExtra("uid", "qq-uid-1").putExtra("name", "qq_user").putExtra("gender", "").putExtra("thirdType", 0);
        screens.open(bind);
        String code = smsCode(PHONE);
        // Binding to a phone that already has an account hides the password box; the uid is stored
        // under "qqconn" and the password is unchanged.
        assertFalse(shown(R.id.login_password_root_view));
        screens.type(R.id.login_code_edit_text, code);
        assertTrue(screens.press("绑定并登录"));
        assertEquals(MainActivity.class.getName(), startedClass(3000));
        assertEquals("qq-uid-1", user.thirdAccounts.get("qqconn"));
        assertEquals("secret1", user.password);
        assertEquals(PHONE, sp("username"));
    }
}
