/*
 * Robolectric tests that drive the profile-tab screens end to end against a server object living
 * in the same JVM, by clicking views, typing into fields and reading toasts, dialogs and started
 * intents through the inherited screens helper. Each test gets a freshly signed-in user from setUp
 * and seeds that user's server-side state (bought courses, favorites, signed agreements,
 * third-party accounts) directly. It then opens one activity and checks both what the screen shows
 * and what the server recorded. Robolectric records started intents instead of launching them, so
 * a test either reads the next started intent or asks screens to open it. Clearing that queue
 * before a click keeps an older intent from being read.
 */
package cn.miteren.kou.dai.module.myself;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import backend.StandInServer;
import cn.miteren.kou.dai.MainActivity;
import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.SignedIn;
import cn.miteren.kou.dai.StandInJobs;
import cn.miteren.kou.dai.module.login.activity.UserDynamicLoginActivity;
import cn.miteren.kou.dai.module.myself.activity.AboutUsActivity;
import cn.miteren.kou.dai.module.myself.activity.ChangePassActivity;
import cn.miteren.kou.dai.module.myself.activity.ChangeUserNickNameActivity;
import cn.miteren.kou.dai.module.myself.activity.MyCourseActivity;
import cn.miteren.kou.dai.module.myself.activity.NoticeActivity;
import cn.miteren.kou.dai.module.myself.activity.NoticeDeatilsActivity;
import cn.miteren.kou.dai.module.myself.activity.PersonalDataActivity;
import cn.miteren.kou.dai.module.myself.activity.ProtocolActivity;
import cn.miteren.kou.dai.module.myself.activity.ProtocolDetailActivity;
import cn.miteren.kou.dai.module.myself.activity.SelectSubjectActivity;
import cn.miteren.kou.dai.module.myself.activity.SettingActivity;
import cn.miteren.kou.dai.module.myself.activity.UserConcernCourseActivity;
import cn.miteren.kou.dai.module.myself.activity.UserSignProtocolActivity;
import cn.miteren.kou.dai.module.myself.activity.WebChatActivity;
import cn.miteren.kou.dai.module.myself.activity.YatiLookDetailActivity;
import cn.miteren.kou.dai.module.play.record.activity.RecordPlayDetailsActivity;
import cn.miteren.kou.dai.module.question_bank.testpaper.AllUserRecordActivity;
import cn.miteren.kou.dai.start.Screens;
import cn.miteren.kou.dai.utils.SharedPreferencesUtil;
import cn.miteren.kou.dai.utils.UIUtils;
import cn.miteren.kou.dai.view.X5WebView;

import static cn.miteren.kou.dai.start.Screens.startedClass;
import static cn.miteren.kou.dai.start.Screens.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "myself" tab: profile, password, WeChat, settings, courses, agreements, notices. */
@RunWith(RobolectricTestRunner.class)
public class MyselfJobsTest extends StandInJobs {

    /**
     * Identity number the sign screen accepts, used wherever the identity check must pass; the
     * five-digit value typed in readAndSignOneThenAllAtOnce shows the rejected case.
     */
    private static final String ID_CARD = "110101199003071234";

    /**
     * Runs before every test, so each test works on the user SignedIn.user returns for this
     * server; tests set fields on that object to seed state and read them back to see what the app
     * changed.
     */
    @Before
    public void setUp() throws Exception {
        user = SignedIn.user(server);
    }

    /**
     * Waits up to 3000 ms for the next activity the current one starts and returns it; callers
     * check the result's type to confirm which screen opened.
     */
    private Activity openNext() throws Exception {
        return screens.next(3000);
    }

    /** Agreements the user has signed before the test. */
    private void signed(String... ids) {
        // computeIfAbsent creates the concurrent set on first use, so repeated calls add to one
        // set and duplicate ids collapse; later asserts read this same set to see what the app
        // signed.
        server.myself.signedAgreements.computeIfAbsent(user, u -> ConcurrentHashMap.newKeySet()).addAll(Arrays.asList(ids));
    }

    @Test
    public void profileHubShowsTheUserAndOpensEachEntry() throws Exception {
        screens.open(MainActivity.class);
        screens.click(R.id.main_myself);
        assertEquals(user.username, screens.text(R.id.my_self_username));
        // Insertion order is kept so the rows are clicked in the listed order; each entry pairs a
        // clickable row id with the activity class it must start.
        Map<Integer, Class<?>> entries = new LinkedHashMap<>();
        entries.put(R.id.ll_myself_user_click, PersonalDataActivity.class);
        entries.put(R.id.my_self_course_click, MyCourseActivity.class);
        entries.put(R.id.my_self_attention_click, UserConcernCourseActivity.class);
        entries.put(R.id.my_self_history_click, SelectSubjectActivity.class);
        entries.put(R.id.my_self_protocol_click, ProtocolActivity.class);
        entries.put(R.id.my_self_server_click, NoticeActivity.class);
        entries.put(R.id.my_self_setting_click, SettingActivity.class);
        for (Map.Entry<Integer, Class<?>> entry : entries.entrySet()) {
            // Clearing the recorded intents before every click makes startedClass report what this
            // click started rather than an intent left from the previous row.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            screens.click(entry.getKey());
            assertEquals(entry.getValue().getName(), startedClass(3000));
        }
    }

    @Test
    public void editAvatarSexAndNickname() throws Exception {
        // Values are seeded before the screen opens, so it must show server data: sex "1" checks
        // the male button, and after the female click the server holds "0".
        user.nickName = "小明";
        user.sex = "1";
        Activity personal = screens.open(PersonalDataActivity.class);
        assertTrue(screens.shows("小明"));
        assertTrue(((RadioButton) personal.findViewById(R.id.sex_change_man)).isChecked());

        screens.click(R.id.user_up_header);
        Intent pick = Screens.nextStarted(1000);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(personal.getCacheDir(), "photo.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        // receiveResult hands the pick intent back as if the gallery returned the 40×30 PNG
        // written to the cache dir; the upload is asynchronous, so the asserts poll until the
        // server sets headPic and the same value reaches the headPic preference.
        shadowOf(personal).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(Screens.until(() -> !user.headPic.isEmpty(), 3000));
        assertTrue(Screens.until(() -> user.headPic.equals(SharedPreferencesUtil.getData("headPic", "")), 3000));
        // Exactly one stored picture shows that one pick leads to one upload.
        assertEquals(1, server.myself.pictures.size());

        screens.click(R.id.sex_change_female);
        assertTrue(Screens.until(() -> user.sex.equals("0"), 3000));

        screens.click(R.id.change_nicket);
        // The request intent is kept so the nickname screen's result can be routed back to the
        // personal screen further down.
        Intent nickRequest = Screens.nextStarted(1000);
        Activity nick = screens.open(nickRequest);
        assertTrue(nick instanceof ChangeUserNickNameActivity);
        screens.type(R.id.change_nick_name_edit, "学霸小明");
        screens.click(R.id.change_nick_name_save);
        assertTrue(Screens.until(nick::isFinishing, 3000));
        assertEquals("学霸小明", user.nickName);
        // Robolectric does not pass results between activities by itself, so the nickname screen's
        // result code and intent are handed to the personal screen here before its label is read.
        shadowOf(personal).receiveResult(nickRequest, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        // Pointing screens.current back at the personal screen makes text() read from it instead
        // of the finished nickname screen.
        screens.current = personal;
        assertEquals("学霸小明", screens.text(R.id.username_niket));
    }

    @Test
    public void changePasswordAfterATypo() throws Exception {
        screens.open(PersonalDataActivity.class);
        screens.click(R.id.change_user_pass);
        Activity change = openNext();
        assertTrue(change instanceof ChangePassActivity);
        screens.type(R.id.change_pass_old, "secret1");
        screens.type(R.id.change_pass_new, "newpass1");
        screens.type(R.id.change_pass_new_again, "newpass2");
        // A mismatched confirmation is refused with a toast saying the two passwords differ, and
        // the stored password stays secret1.
        assertEquals("两次密码不一致", screens.clickForToast(R.id.change_pass_save));
        assertEquals("secret1", user.password);

        // Only the confirmation field is retyped; the old and new fields keep what was typed for
        // the first attempt.
        screens.type(R.id.change_pass_new_again, "newpass1");
        assertEquals("修改成功", screens.clickForToast(R.id.change_pass_save));
        assertEquals("newpass1", user.password);
        // A successful change both updates the server and finishes the change screen.
        assertTrue(change.isFinishing());
    }

    @Test
    public void bindAndUnbindWeChat() throws Exception {
        screens.open(PersonalDataActivity.class);
        assertTrue(screens.shows("微信(未绑定)"));
        // With nothing bound, clicking the row binds at once; the server stores the account under
        // the qqweixin key and the label shows thUserName in parentheses.
        assertEquals("绑定成功", screens.clickForToast(R.id.change_user_weixin));
        String account = user.thirdAccounts.get("qqweixin");
        assertTrue(account != null && !account.isEmpty());
        assertEquals("微信(" + user.thUserName + ")", screens.text(R.id.change_user_weixin));

        // Once bound, the same row asks before acting: the confirm button in the latest dialog
        // starts the unbind, which empties thirdAccounts and resets the label.
        screens.click(R.id.change_user_weixin);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_bind_wx_button).performClick();
        // The unbind toast arrives after the server answers, so toast() is polled for up to 3000
        // ms.
        assertTrue(Screens.until(() -> "解绑成功".equals(toast()), 3000));
        assertTrue(user.thirdAccounts.isEmpty());
        assertEquals("微信(未绑定)", screens.text(R.id.change_user_weixin));
    }

    @Test
    public void switchAccountFromSettingsAndProfile() throws Exception {
        screens.open(SettingActivity.class);
        assertTrue(screens.press("切换登录"));
        assertEquals(UserDynamicLoginActivity.class.getName(), startedClass(3000));
        screens.open(PersonalDataActivity.class);
        assertTrue(screens.press("切换账号"));
        assertEquals(UserDynamicLoginActivity.class.getName(), startedClass(3000));
        // Both entries only start the login screen; the stored token still equals the user's, so
        // it is not cleared at this point.
        assertEquals(user.token, UIUtils.getToken());
    }

    @Test
    public void settingsOpenAbout() throws Exception {
        screens.open(SettingActivity.class);
        assertTrue(screens.press("关于应用"));
        assertTrue(openNext() instanceof AboutUsActivity);
        assertTrue(screens.texts().contains(RuntimeEnvironment.getApplication().getString(R.string.app_name)));
        // The version label is "版本 " followed by whatever UIUtils.getVersionName() returns.
        assertEquals("版本 " + UIUtils.getVersionName(), screens.text(R.id.about_us_version));
    }

    @Test
    public void myCoursesListWhatWasBought() throws Exception {
        // Only bought product ids are listed, so a course seeded as unbought must be absent;
        // pressing the English grammar row passes productId p-c4 to RecordPlayDetailsActivity.
        user.bought.addAll(Arrays.asList("p-c1", "p-c4"));
        screens.open(MyCourseActivity.class);
        assertTrue(screens.shows("高一数学函数精讲"));
        assertTrue(screens.texts().contains("高一英语语法通关"));
        assertFalse(screens.texts().contains("高一数学集合入门"));
        assertTrue(screens.pressRow("高一英语语法通关"));
        Intent detail = Screens.nextStarted(1000);
        assertEquals(RecordPlayDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("p-c4", detail.getStringExtra("productId"));
    }

    @Test
    public void followedCoursesWithUnfollow() throws Exception {
        user.favorites.addAll(Arrays.asList("p-c2", "p-c4"));
        screens.open(UserConcernCourseActivity.class);
        assertTrue(screens.shows("高一数学集合入门"));
        assertTrue(screens.texts().contains("高一英语语法通关"));
        assertTrue(screens.texts().contains("已有860报名"));
        // The unfollow pressed here removes p-c2: its row disappears once the server answers, and
        // favorites keeps only p-c4.
        assertTrue(screens.pressRow("取消关注"));
        assertTrue(Screens.until(() -> !screens.texts().contains("高一数学集合入门"), 3000));
        assertEquals(Arrays.asList("p-c4"), Arrays.asList(user.favorites.toArray()));
        assertTrue(screens.texts().contains("高一英语语法通关"));
    }

    @Test
    public void agreementsUnsignedAndSigned() throws Exception {
        // With only d2 signed, an unsigned agreement opens ProtocolDetailActivity with its id for
        // reading, while a signed one opens YatiLookDetailActivity with a PDF URL built from the
        // server origin and the id.
        signed("d2");
        screens.open(ProtocolActivity.class);
        assertTrue(screens.shows("课程服务协议"));
        assertTrue(screens.shows("直播课学员协议"));
        assertTrue(screens.texts().contains("隐私保护协议"));

        assertTrue(screens.pressRow("课程服务协议"));
        Intent detail = Screens.nextStarted(1000);
        assertEquals(ProtocolDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("d1", detail.getStringExtra("id"));
        assertTrue(screens.pressRow("直播课学员协议"));
        Intent pdf = Screens.nextStarted(1000);
        assertEquals(YatiLookDetailActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals(server.origin() + "/deal/pdf/d2.pdf", pdf.getStringExtra("downloadUrl"));
        // One-click signing starts UserSignProtocolActivity with no id extra; the next test shows
        // that such a sign covers every outstanding agreement.
        assertTrue(screens.press("一键签署"));
        Intent sign = Screens.nextStarted(1000);
        assertEquals(UserSignProtocolActivity.class.getName(), sign.getComponent().getClassName());
        assertNull(sign.getStringExtra("id"));
    }

    @Test
    public void readAndSignOneThenAllAtOnce() throws Exception {
        Activity detail = screens.open(ProtocolDetailActivity.class, "id", "d1");
        WebView page = detail.findViewById(R.id.web_unSign_acProtocolDetail);
        // The page HTML is loaded with loadDataWithBaseURL only after the server responds, so the
        // WebView shadow is polled until that call is recorded.
        assertTrue(Screens.until(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null, 3000));
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("学员购买课程后"));
        assertTrue(screens.press("签署协议"));
        openNext();
        screens.type(R.id.sign_protocol_username, "张三");
        screens.type(R.id.sign_protocol_identif, "12345");
        // A five-digit identity number is refused with a toast while the name is already filled.
        assertEquals("请输入正确身份证号...", screens.clickForToast(R.id.sign_protocol_confirm));
        screens.type(R.id.sign_protocol_identif, ID_CARD);
        screens.click(R.id.sign_protocol_confirm);
        // Signing d1 returns to ProtocolActivity, and the server's set then holds exactly d1.
        assertEquals(ProtocolActivity.class.getName(), startedClass(3000));
        assertEquals(Arrays.asList("d1"), Arrays.asList(server.myself.signedAgreements.get(user).toArray()));

        // Opened with no id, the sign screen comes up filled with the name and number entered
        // above; confirming signs the rest, so the set grows to all 3.
        screens.open(UserSignProtocolActivity.class);
        assertTrue(Screens.until(() -> screens.text(R.id.sign_protocol_username).equals("张三"), 3000));
        assertEquals(ID_CARD, screens.text(R.id.sign_protocol_identif));
        screens.click(R.id.sign_protocol_confirm);
        assertEquals(ProtocolActivity.class.getName(), startedClass(3000));
        assertEquals(3, server.myself.signedAgreements.get(user).size());
    }

    @Test
    public void viewSignedAgreementPdf() throws Exception {
        // Called before anything reads s_downloadpath, from which the expected file path is built.
        UIUtils.saveVideoPath(RuntimeEnvironment.getApplication());
        signed("d2");
        screens.open(ProtocolActivity.class);
        assertTrue(screens.shows("直播课学员协议"));
        assertTrue(screens.pressRow("直播课学员协议"));
        Activity viewer = openNext();
        File file = new File(SharedPreferencesUtil.getData("s_downloadpath", "") + "/pdf/d2.pdf");
        // The download counts as done once the file path is saved under the key d2.pdf; up to 5000
        // ms is allowed, then the bytes are compared with the seed PDF.
        assertTrue(Screens.until(() -> file.getPath().equals(SharedPreferencesUtil.getData("d2.pdf", "")), 5000));
        try (InputStream shipped = StandInServer.class.getResourceAsStream("seed/agreement.pdf")) {
            assertArrayEquals(shipped.readAllBytes(), Files.readAllBytes(file.toPath()));
        }
        X5WebView web = viewer.findViewById(R.id.yati_word_wv);
        // The viewer loads the bundled pdf.html asset with the local file path as pdfname, and the
        // asset is checked to contain that parameter name.
        assertEquals("file:///android_asset/pdf/pdf.html?pdfname=" + file.getPath(), shadowOf((WebView) web.getView()).getLastLoadedUrl());
        try (InputStream page = viewer.getAssets().open("pdf/pdf.html")) {
            assertTrue(new String(page.readAllBytes(), "UTF-8").contains("pdfname"));
        }

        // A second look opens the kept file without downloading it again.
        Activity again = screens.open(viewer.getIntent());
        X5WebView web2 = again.findViewById(R.id.yati_word_wv);
        assertTrue(Screens.until(() -> shadowOf((WebView) web2.getView()).getLastLoadedUrl() != null, 3000));
        // served lists request paths without a leading slash, one entry per request, so a count of
        // one covers both viewers.
        assertEquals(1, server.served.stream().filter("deal/pdf/d2.pdf"::equals).count());
    }

    @Test
    public void noticesListReadOneDeleteAll() throws Exception {
        screens.open(NoticeActivity.class);
        assertTrue(screens.shows("暑期课程开课通知"));
        assertTrue(screens.texts().containsAll(Arrays.asList("直播课时间调整", "题库更新说明", "系统维护公告")));
        assertTrue(screens.pressRow("直播课时间调整"));
        assertTrue(openNext() instanceof NoticeDeatilsActivity);
        // The detail screen fills in after the server answers, so its time label is polled;
        // opening it also marks n2 read for this user on the server.
        assertTrue(Screens.until(() -> screens.text(R.id.notice_time).equals("2024-07-03 18:30:00"), 3000));
        assertEquals("直播课时间调整", screens.text(R.id.notice_tv));
        assertTrue(server.myself.readNotices.get(user).contains("n2"));

        Activity list = screens.open(NoticeActivity.class);
        assertTrue(screens.shows("直播课时间调整"));
        screens.click(R.id.toolbar_right_image);
        // Deleting all goes through the dialog's confirm button; afterwards the empty-list text
        // shows, the server holds all 4 notices as deleted and the toolbar delete icon is hidden.
        ShadowDialog.getLatestDialog().findViewById(R.id.bugjinp_submit).performClick();
        assertTrue(screens.shows("暂无通知"));
        assertEquals(4, server.myself.deletedNotices.get(user).size());
        assertEquals(View.GONE, list.findViewById(R.id.toolbar_right_image).getVisibility());
    }

    @Test
    public void onlineConsultationLoadsItsPage() throws Exception {
        screens.open(MainActivity.class);
        screens.click(R.id.main_myself);
        // Cleared after the main screen's own starts so openNext returns the activity this row
        // click starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        screens.click(R.id.my_self_message_click);
        Activity chat = openNext();
        assertTrue(chat instanceof WebChatActivity);
        String url = chat.getIntent().getStringExtra("url");
        assertTrue(url.startsWith("http://downt.ntalker.com/t2d/chat.php"));
        // The WebView loads exactly the url extra the chat screen was started with.
        assertEquals(url, shadowOf((WebView) chat.findViewById(R.id.info_adapter_webview)).getLastLoadedUrl());
    }

    @Test
    public void pickASubjectForTheQuestionRecords() throws Exception {
        screens.open(SelectSubjectActivity.class);
        assertTrue(screens.shows("数学"));
        assertTrue(screens.texts().containsAll(Arrays.asList("语文", "英语", "物理")));
        assertTrue(screens.pressRow("英语"));
        Intent records = Screens.nextStarted(1000);
        assertEquals(AllUserRecordActivity.class.getName(), records.getComponent().getClassName());
        // Pressing a subject starts AllUserRecordActivity with that subject's id as subjectID.
        assertEquals("s-h1-english", records.getStringExtra("subjectID"));
    }

    @Test
    public void profileChangesTheServerRefuses() throws Exception {
        screens.open(PersonalDataActivity.class);
        screens.click(R.id.change_user_pass);
        openNext();
        screens.type(R.id.change_pass_old, "wrong");
        screens.type(R.id.change_pass_new, "newpass1");
        screens.type(R.id.change_pass_new_again, "newpass1");
        // A wrong old password is refused by the server and an empty one with its own toast;
        // either way the password stays secret1.
        assertEquals("原密码错误", screens.clickForToast(R.id.change_pass_save));
        screens.type(R.id.change_pass_old, "");
        assertEquals("密码不能为空", screens.clickForToast(R.id.change_pass_save));
        assertEquals("secret1", user.password);

        // The device's WeChat account is already bound to another user.
        Context app = RuntimeEnvironment.getApplication();
        // commit writes the WEIXIN_uid preference synchronously before the screen opens, and a
        // second user already holding that id under qqweixin makes the server refuse the bind,
        // leaving this user unbound.
        app.getSharedPreferences("umeng_socialize_accounts", Context.MODE_PRIVATE).edit().putString("WEIXIN_uid", "wx-taken").commit();
        server.store.addUser("13900000002", "other").thirdAccounts.put("qqweixin", "wx-taken");
        screens.open(PersonalDataActivity.class);
        assertTrue(screens.shows("微信(未绑定)"));
        assertEquals("该账号已绑定其他用户", screens.clickForToast(R.id.change_user_weixin));
        assertTrue(user.thirdAccounts.isEmpty());
        assertEquals("微信(未绑定)", screens.text(R.id.change_user_weixin));
    }

    @Test
    public void signingNeedsANameAndSomethingLeftToSign() throws Exception {
        screens.open(UserSignProtocolActivity.class, "id", "d3");
        screens.type(R.id.sign_protocol_identif, ID_CARD);
        // A missing real name is refused before anything is signed, so the server has no set for
        // this user yet.
        assertEquals("请填写真实姓名...", screens.clickForToast(R.id.sign_protocol_confirm));
        assertNull(server.myself.signedAgreements.get(user));

        // With d1, d2 and d3 already signed, a sign with no id has nothing left to cover and says
        // so in a toast.
        signed("d1", "d2", "d3");
        screens.open(UserSignProtocolActivity.class);
        screens.type(R.id.sign_protocol_username, "张三");
        screens.type(R.id.sign_protocol_identif, ID_CARD);
        assertEquals("没有待签署的协议", screens.clickForToast(R.id.sign_protocol_confirm));
    }
}
