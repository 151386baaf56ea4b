/*
 * Checks the update popup, the APK download and install, JPush registration and push handling
 * against the StandInServer. Each test opens MainActivity through openMain or an
 * ActivityController. It then reads popups from Robolectric's record of the latest PopupWindow and
 * activity starts from Screens.nextStarted. The server's update and served fields let tests choose
 * the release offered and see which requests were made.
 */
package cn.miteren.kou.dai.apk_update;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.provider.Settings;
import android.widget.PopupWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;

import backend.UpdatePushApi;
import cn.jpush.android.api.JPushInterface;
import cn.miteren.kou.dai.MainActivity;
import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.SignedIn;
import cn.miteren.kou.dai.StandInJobs;
import cn.miteren.kou.dai.dialog.JPushDialog;
import cn.miteren.kou.dai.module.H5WebViewActivity;
import cn.miteren.kou.dai.module.play.live.activity.LiveDetailsActivity;
import cn.miteren.kou.dai.start.Screens;
import cn.miteren.kou.dai.utils.SharedPreferencesUtil;

import static cn.miteren.kou.dai.start.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Update check, download and install; push tags and alias; receiving a push. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePushJobsTest extends StandInJobs {

    /**
     * The current test's Robolectric application, used for broadcasts, system services and
     * shadows.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs after StandInJobs.startStandIn; tags and alias are reset for each test because static
     * fields outlive a test, and values from an earlier test would pass these asserts.
     */
    @Before
    public void start() throws Exception {
        // The JPush stand-in keeps the device's tags and alias in static fields.
        ReflectionHelpers.setStaticField(JPushInterface.class, "tags", new LinkedHashSet<String>());
        ReflectionHelpers.setStaticField(JPushInterface.class, "alias", null);
    }

    /** A signed-in user's MainActivity, opened as SplashActivity opens it. */
    private Activity openMain() throws Exception {
        // Also clears the activity starts recorded so far, so nextStarted later sees only what
        // MainActivity starts.
        SignedIn.user(server);
        return screens.open(MainActivity.class);
    }

    /** The update popup once the stand-in's answer has been shown; null when none shows in time. */
    private PopupWindow updatePopup(long timeoutMs) throws InterruptedException {
        // The result of until is ignored and the state is checked again, so a timeout gives null
        // instead of a failure; with 0 the looper still runs before the check.
        Screens.until(() -> popupShowing(R.id.popupWindow_update_apk_sure), timeoutMs);
        return popupShowing(R.id.popupWindow_update_apk_sure) ? shadowOf(app).getLatestPopupWindow() : null;
    }

    private boolean popupShowing(int viewId) {
        // Only the most recent popup is looked at; an earlier one still showing is not seen.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        // The content must hold the given view, which tells the update popup (its sure button)
        // from the progress popup (its progress text).
        return popup != null && popup.isShowing() && popup.getContentView().findViewById(viewId) != null;
    }

    private static void click(PopupWindow popup, int id) {
        // Tapped directly on the popup content, since popups are not in the activity's view tree
        // that Screens searches.
        popup.getContentView().findViewById(id).performClick();
        Screens.idle();
    }

    @Test
    public void newerReleaseIsDownloadedAndInstalled() throws Exception {
        Activity main = openMain();
        // With no release set, the server offers one whose apk, per the asserts below, is version
        // 1.1.0.
        PopupWindow popup = updatePopup(5000);
        assertTrue(text(popup.getContentView(), R.id.popupWindow_update_apk_content).contains("直播间支持回放"));
        assertEquals("下次再说", text(popup.getContentView(), R.id.popupWindow_update_apk_cancel));

        // Android 8+: the app first sends the user to allow installs from unknown sources.
        click(popup, R.id.popupWindow_update_apk_sure);
        // The first tap only leads to the settings screen; nothing is downloaded until installs
        // are allowed.
        Intent settings = Screens.nextStarted(1000);
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        assertEquals("package:cn.miteren.kou.dai", settings.getDataString());
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // The second tap, with installs now allowed, starts the download.
        click(popup, R.id.popupWindow_update_apk_sure);

        DownloadManager downloads = app.getSystemService(DownloadManager.class);
        // The app keeps the DownloadManager id under this preference; -1 is the default when
        // nothing is stored.
        long id = (Long) SharedPreferencesUtil.getData("downloadUpdateApkId", -1L);
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(id));
        assertEquals(server.origin() + "/apk/koudai-1.1.0.apk", request.getUri().toString());
        // The file goes to an apk folder under the package name and carries the version in
        // brackets.
        assertTrue(request.getDestination().getPath().endsWith("/cn.miteren.kou.dai/apk/koudai(1.1.0).apk"));

        // Once the download starts, the latest popup is the progress one.
        assertTrue(popupShowing(R.id.popupWindow_progress_text));

        // The system finishes the download and says so.
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The completion broadcast carries the id under which the request was stored.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        Screens.idle();

        // The install intent points at the downloaded file through the app's FileProvider
        // authority, and by then MainActivity is finishing and the saved id is back to -1.
        Intent install = Screens.nextStarted(1000);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("cn.miteren.kou.dai.fileProvider", install.getData().getAuthority());
        assertTrue(install.getData().getPath().endsWith("/koudai(1.1.0).apk"));
        assertTrue(main.isFinishing());
        assertEquals(-1L, SharedPreferencesUtil.getData("downloadUpdateApkId", -1L));
    }

    /**
     * The order count is asked once by the "myself" tab; MainActivity asks it a second time, for the
     * unpaid-order prompt, after the update answer unless the update is forced.
     */
    private boolean orderPromptChecked(long timeoutMs) throws InterruptedException {
        // server.served is a list of request paths, so frequency counts each ask; a second ask
        // means MainActivity has dealt with the update answer.
        return Screens.until(() -> Collections.frequency(server.served, "order/count_order") >= 2, timeoutMs);
    }

    @Test
    public void sameOrOlderReleaseOffersNothingEvenIfForced() throws Exception {
        for (String version : Arrays.asList("1.0.0", "0.9.0")) {
            // The second argument asks for a forced update; even so, an equal or lower version
            // gives no popup.
            server.update.release(version, true);
            // Cleared for each version, so the count covers only this pass.
            server.served.clear();
            openMain();
            assertTrue(orderPromptChecked(5000));
            // Timeout 0: after the second order count has arrived, no update popup is showing.
            assertNull(updatePopup(0));
        }
    }

    @Test
    public void forcedUpdateClosesTheAppWhenLeft() throws Exception {
        server.update.release("1.1.0", true);
        Activity main = openMain();
        PopupWindow popup = updatePopup(5000);
        assertEquals("离开", text(popup.getContentView(), R.id.popupWindow_update_apk_cancel));
        // With a forced update the second order count never comes, so one second of waiting finds
        // fewer than two.
        assertFalse(orderPromptChecked(1000));

        click(popup, R.id.popupWindow_update_apk_cancel);
        // Leaving a forced update finishes MainActivity.
        assertTrue(main.isFinishing());
    }

    @Test
    public void mainRegistersPushTagsAndAliasAgainOnGradeChange() throws Exception {
        SignedIn.user(server);
        // Built through a controller instead of Screens.open, so the test can pause and resume the
        // same activity later.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class)).setup();
        String registrationId = JPushInterface.getRegistrationID(app);
        assertFalse(registrationId.isEmpty());
        // The registration reaches the server from a background call, hence the real-time wait
        // keyed by the registration id.
        assertTrue(Screens.until(() -> server.update.devices.containsKey(registrationId), 5000));
        UpdatePushApi.Device device = server.update.devices.get(registrationId);
        assertEquals("13900000001", device.username);
        // The tag is the gradeId given by SignedIn.account.
        assertEquals(Collections.singletonList("g-h1"), device.tags);
        assertTrue(Screens.until(() -> "13900000001".equals(ReflectionHelpers.getStaticField(JPushInterface.class, "alias")), 5000));
        assertEquals(Collections.singleton("g-h1"), ReflectionHelpers.getStaticField(JPushInterface.class, "tags"));

        // The user picks another grade; back on MainActivity the device is registered again.
        SharedPreferencesUtil.saveData("gradeId", "g-h2");
        // Pausing and resuming with the changed preference is what the test expects to bring a new
        // registration with the new gradeId.
        main.pause().resume();
        assertTrue(Screens.until(() -> Collections.singletonList("g-h2").equals(server.update.devices.get(registrationId).tags), 5000));
        assertTrue(Screens.until(() -> Collections.singleton("g-h2").equals(ReflectionHelpers.getStaticField(JPushInterface.class, "tags")), 5000));
    }

    /** A JPush broadcast as the SDK sends it: the action, the app's category and package, the push's extra JSON. */
    private void push(String action, String extra) {
        // Category and package both name the app, so only the app's own receivers get the
        // broadcast, as with the SDK.
        app.sendBroadcast(new Intent(action).addCategory(app.getPackageName()).setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", extra));
        Screens.idle();
    }

    @Test
    public void pushShowsDialogOrOpensItsTarget() throws Exception {
        // A received notification whose extra has a bizId; the asserts expect JPushDialog first,
        // then, on confirm, LiveDetailsActivity with that bizId as liveId.
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED",
                "{\"Title\":\"今晚直播：函数专题\",\"bizId\":\"live-2\",\"Type\":\"6\",\"TypeAction\":\"1\",\"ring\":1}");
        Intent dialog = Screens.nextStarted(1000);
        assertEquals(JPushDialog.class.getName(), dialog.getComponent().getClassName());
        // The dialog is opened by hand because nextStarted only returns its intent.
        screens.open(dialog);
        assertTrue(screens.texts().contains("您有一条新消息，是否打开"));
        assertTrue(screens.press("确定"));
        Intent live = Screens.nextStarted(1000);
        assertEquals(LiveDetailsActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("live-2", live.getStringExtra("liveId"));
        // The dialog finishes itself after starting its target.
        assertTrue(screens.current.isFinishing());

        // An opened notification with a url skips the dialog and goes straight to
        // H5WebViewActivity with the push's title and url.
        push("cn.jpush.android.intent.NOTIFICATION_OPENED",
                "{\"Title\":\"暑期班报名\",\"Type\":\"4\",\"TypeAction\":\"1\",\"url\":\"" + server.origin() + "/h5/summer\"}");
        Intent page = Screens.nextStarted(1000);
        assertEquals(H5WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("暑期班报名", page.getStringExtra("title"));
        assertEquals(server.origin() + "/h5/summer", page.getStringExtra("url"));
    }
}
