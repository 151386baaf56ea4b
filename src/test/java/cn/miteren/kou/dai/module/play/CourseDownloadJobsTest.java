/*
 * Runs the course-download flow under Robolectric: picking class hours on a course page's download
 * panel, the downloads screen with its done and in-progress pages, the offline player, and the
 * DBTool table behind them. Downloads go through the DownloadCenter singleton, which is reset
 * before each test, and land under the path stored as s_downloadpath. DBTool keeps a status per
 * class hour, which the tests read as 0 when absent, 1 once queued and 2 once a file path is
 * recorded. Helpers open the pages, lay out the popup so its rows can be found, and turn the
 * center's list into vu:state strings.
 */
package cn.miteren.kou.dai.module.play;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.miteren.kou.dai.MainActivity;
import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.SignedIn;
import cn.miteren.kou.dai.StandInJobs;
import cn.miteren.kou.dai.bean.DownloadVideoBean;
import cn.miteren.kou.dai.db.DBTool;
import cn.miteren.kou.dai.module.myself.activity.DownloadPlayActivity;
import cn.miteren.kou.dai.module.myself.activity.OfflineVideoPlayActivity;
import cn.miteren.kou.dai.module.play.record.activity.RecordPlayDetailsActivity;
import cn.miteren.kou.dai.start.Screens;
import cn.miteren.kou.dai.utils.SharedPreferencesUtil;

import com.lecloud.sdk.download.control.DownloadCenter;
import com.lecloud.sdk.download.info.LeDownloadInfo;
import com.lecloud.sdk.videoview.base.BaseMediaDataVideoView;

import static cn.miteren.kou.dai.start.Screens.row;
import static cn.miteren.kou.dai.start.Screens.tap;
import static cn.miteren.kou.dai.start.Screens.text;
import static cn.miteren.kou.dai.start.Screens.texts;
import static cn.miteren.kou.dai.start.Screens.toastOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Download lessons, manage offline downloads, play a downloaded video. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CourseDownloadJobsTest extends StandInJobs {

    @Before
    public void start() throws Exception {
        // Nulling the private instance field makes getInstances build a new center, so no download
        // or save path carries over from another test.
        user = SignedIn.user(server);
        // A new process: the download center has no downloads and no save path yet.
        ReflectionHelpers.setStaticField(DownloadCenter.class, "instance", null);
    }

    private static DownloadCenter center() {
        // Always goes through getInstances with the application, which after the reset creates the
        // center on first use.
        return DownloadCenter.getInstances(RuntimeEnvironment.getApplication());
    }

    /** The main screen (as the program starts), then a course page from it, with its catalog loaded. */
    private RecordPlayDetailsActivity coursePage(String productId) throws Exception {
        // Waits up to 5 s until the catalog tab, the download popup and the course introduction
        // are all loaded.
        screens.open(MainActivity.class);
        screens.open(RecordPlayDetailsActivity.class, "id", "", "productId", productId);
        assertTrue(Screens.until(() -> screens.texts().contains("目录")
                && ((RecordPlayDetailsActivity) screens.current).popupWindow != null
                && !screens.texts().contains("暂无课程介绍"), 5000));
        return (RecordPlayDetailsActivity) screens.current;
    }

    /** The download panel of the course page, opened from its download icon and laid out. */
    private View downloadPanel(RecordPlayDetailsActivity page) {
        // The idle after the click lets the popup show before it is checked and laid out.
        page.findViewById(R.id.activity_record_play_details_download).performClick();
        Screens.idle();
        assertTrue(page.popupWindow.isShowing());
        return laidOut(page.popupWindow.getContentView());
    }

    private static View laidOut(View view) {
        // An exact 1080 × 4800 pass gives the content real bounds, so its lists create rows that
        // the row and text lookups can reach.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4800);
        return view;
    }

    /** Taps the select icon of a class hour in the download panel. */
    private static void pick(View panel, String title) {
        // The panel is laid out again because a tap changes the row state and the download
        // button's text.
        row(panel.findViewById(R.id.record_download_rcv), title).findViewById(R.id.item_live_catalog_class_hour_status).performClick();
        laidOut(panel);
    }

    private static List<String> videos() {
        List<String> out = new ArrayList<>();
        for (LeDownloadInfo info : center().getDownloadInfoList()) {
            // Each entry becomes vu:state. The tests read 1 as downloading, 2 as paused and 3 as
            // done.
            out.add(info.getVu() + ":" + info.getDownloadState());
        }
        return out;
    }

    @Test
    public void downloadLessonsForOfflineUse() throws Exception {
        // The course is bought, so all four class hours can be picked and select all counts 4.
        user.bought.add("p-c1");
        RecordPlayDetailsActivity page = coursePage("p-c1");
        View panel = downloadPanel(page);
        assertTrue(texts(panel).containsAll(Arrays.asList("选择下载课时", "1.1 函数的定义", "1.2 函数的表示法", "1.3 函数的单调性")));
        panel.findViewById(R.id.record_select_all).performClick();
        assertEquals("下载(4)", text(panel, R.id.record_download_class));
        assertEquals("正在下载，请到'离线课程'中查看", toastOf(() -> panel.findViewById(R.id.record_download_class).performClick()));
        assertFalse(page.popupWindow.isShowing());

        // Right after the click, every hour is marked 1 in DBTool, before any file is done.
        DBTool db = new DBTool(page);
        for (String hour : new String[]{"h-c1-1", "h-c1-2", "h-c1-3", "h-c1-4"}) {
            assertEquals(1, db.isVideoDownloadStatus(hour));
        }
        assertTrue(Screens.until(() -> videos().equals(Arrays.asList("vu-c1-1:3", "vu-c1-2:3", "vu-c1-3:3", "vu-c1-4:3")), 3000));
        // Files are named by vu with .mp4 under the saved path, and the center lists them in the
        // order the hours were picked.
        String saved = SharedPreferencesUtil.getData("s_downloadpath", "") + "/vu-c1-4.mp4";
        assertEquals(saved, center().getDownloadInfoList().get(3).getFileSavePath());
        assertTrue(new File(saved).length() > 0);
    }

    @Test
    public void unpaidLessonsCannotBeDownloaded() throws Exception {
        // Without buying the course, only 1.1 can be picked. A locked hour gives a toast and
        // leaves the count unchanged, a second tap on 1.1 clears it, and select all picks only the
        // one open hour.
        RecordPlayDetailsActivity page = coursePage("p-c1");
        View panel = downloadPanel(page);
        assertEquals("该课时暂不能下载~", toastOf(() -> pick(panel, "1.2 函数的表示法")));
        assertEquals("下载", text(panel, R.id.record_download_class));
        pick(panel, "1.1 函数的定义");
        assertEquals("下载(1)", text(panel, R.id.record_download_class));
        pick(panel, "1.1 函数的定义");
        assertEquals("下载", text(panel, R.id.record_download_class));
        panel.findViewById(R.id.record_select_all).performClick();
        assertEquals("下载(1)", text(panel, R.id.record_download_class));
        panel.findViewById(R.id.record_download_class).performClick();
        Screens.idle();

        // Only the open hour reaches the center and gets a table entry, and the locked hour stays
        // at 0.
        assertEquals(Arrays.asList("vu-c1-1:3"), videos());
        DBTool db = new DBTool(page);
        assertEquals(1, db.isVideoDownloadStatus("h-c1-1"));
        assertEquals(0, db.isVideoDownloadStatus("h-c1-2"));
    }

    /** Downloads every lesson the page's download panel can select; with finish, waits until they are done. */
    private void downloadAll(String productId, boolean finish) throws Exception {
        // Without finish, the queued work stays on the main looper for the caller to step through.
        View panel = downloadPanel(coursePage(productId));
        panel.findViewById(R.id.record_select_all).performClick();
        panel.findViewById(R.id.record_download_class).performClick();
        if (finish) {
            Screens.idle();
        }
    }

    /** A page of the downloads screen: 0 done, 1 in progress. */
    private View tab(int index) {
        // Relies on the fragment manager listing the done page before the in-progress page.
        return ((DownloadPlayActivity) screens.current).getSupportFragmentManager().getFragments().get(index).getView();
    }

    @Test
    public void manageDoneDownloadsAndPlayThemOffline() throws Exception {
        user.bought.add("p-c1");
        downloadAll("p-c1", true);
        // An earlier visit to the downloads page, closed again; the lessons are deleted on a later one.
        Robolectric.buildActivity(DownloadPlayActivity.class).setup().pause().stop().destroy();
        screens.open(DownloadPlayActivity.class);
        // Done downloads are grouped by chapter, and tapping a chapter shows its hours.
        assertTrue(Screens.until(() -> texts(tab(0)).containsAll(Arrays.asList("第一章 函数的概念", "第二章 直播专题")), 3000));
        tap(tab(0), "第一章 函数的概念");
        assertTrue(Screens.until(() -> texts(tab(0)).containsAll(Arrays.asList("1.1 函数的定义", "1.2 函数的表示法", "1.3 函数的单调性")), 3000));

        String saved = SharedPreferencesUtil.getData("s_downloadpath", "") + "/vu-c1-2.mp4";
        assertTrue(new File(saved).exists());
        View delete = row(tab(0).findViewById(R.id.activity_download_class_hour_recycler), "1.2 函数的表示法")
                .findViewById(R.id.item_already_download_delete);
        // Deleting an hour removes its row, its file and its table entry.
        assertEquals("删除成功", toastOf(delete::performClick));
        assertTrue(Screens.until(() -> !texts(tab(0)).contains("1.2 函数的表示法"), 3000));
        assertFalse(new File(saved).exists());
        assertEquals(0, new DBTool(screens.current).isVideoDownloadStatus("h-c1-2"));

        // Earlier started intents are cleared so the next one read is the player's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(tab(0), "1.3 函数的单调性");
        Intent play = Screens.nextStarted(3000);
        assertEquals(OfflineVideoPlayActivity.class.getName(), play.getComponent().getClassName());
        // Opening the player also finishes the downloads screen. The player lists the chapter's
        // remaining hours, starts the tapped one, and switches file when another hour is tapped.
        assertTrue(screens.current.isFinishing());
        screens.open(play);
        assertTrue(screens.texts().containsAll(Arrays.asList("1.1 函数的定义", "1.3 函数的单调性")));
        assertEquals(SharedPreferencesUtil.getData("s_downloadpath", "") + "/vu-c1-3.mp4", played());
        tap(screens.screen(), "1.1 函数的定义");
        assertEquals(SharedPreferencesUtil.getData("s_downloadpath", "") + "/vu-c1-1.mp4", played());

        // Back from the player starts the downloads screen again.
        screens.current.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(DownloadPlayActivity.class.getName(), Screens.nextStarted(3000).getComponent().getClassName());
    }

    /** The file the offline player plays. */
    private String played() throws InterruptedException {
        ViewGroup root = screens.current.findViewById(R.id.activity_offline_video_play_rll);
        // Waits until the layout holds exactly one video view and it is playing, then reads that
        // view's private dataSource field.
        assertTrue(Screens.until(() -> root.getChildCount() == 1 && ((BaseMediaDataVideoView) root.getChildAt(0)).isPlaying(), 3000));
        return ReflectionHelpers.getField(root.getChildAt(0), "dataSource");
    }

    /** The rows of the downloading page: title, percent and button. */
    private List<String> downloading() {
        ListView list = tab(1).findViewById(R.id.fragment_download_ing_list_view);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only rows the ListView has created are read, so the list must be populated first.
            rows.add(String.join(" ", texts(list.getChildAt(i))));
        }
        return rows;
    }

    private void pressInRow(String title, int id) {
        row(tab(1).findViewById(R.id.fragment_download_ing_list_view), title).findViewById(id).performClick();
    }

    @Test
    public void pauseResumeAndDeleteDownloadsInProgress() throws Exception {
        Activity downloads = screens.open(DownloadPlayActivity.class);
        assertTrue(texts(tab(1)).contains("暂无正在下载的课程"));
        downloadAll("p-c2", false);
        // The app's queued work runs one step at a time until the first lesson is being downloaded.
        while (center().getDownloadInfoList().isEmpty() || center().getDownloadInfoList().get(0).getDownloadState() != 1) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // coursePage moved screens.current to the course page, so it is pointed back at the
        // downloads screen for tab to read its fragments.
        screens.current = downloads;
        // The page's 1.5 s refresh.
        ListView list = tab(1).findViewById(R.id.fragment_download_ing_list_view);
        ((BaseAdapter) list.getAdapter()).notifyDataSetChanged();
        shadowOf(list).populateItems();
        // The first lesson runs at 0% with a pause button, and the second waits in the queue.
        assertEquals(Arrays.asList("1.1 集合的含义 0% 暂停 删除", "1.2 集合的运算 0% 等待中 删除"), downloading());

        // Pausing the first lesson turns its button into continue. The second row's checkbox
        // deletes that download, leaving one row and one center entry in state 2 with only part of
        // the file.
        pressInRow("1.1 集合的含义", R.id.item_downloading_btn_download);
        pressInRow("1.2 集合的运算", R.id.item_downloading_checkbox);
        assertTrue(Screens.until(() -> downloading().size() == 1 && downloading().get(0).endsWith("继续 删除"), 3000));
        assertEquals(Arrays.asList("vu-c2-1:2"), videos());
        assertTrue(center().getDownloadInfoList().get(0).getProgress() < center().getDownloadInfoList().get(0).getFileLength());

        // Continuing lets the download finish: the page empties, the hour is marked 2 and the file
        // exists.
        pressInRow("1.1 集合的含义", R.id.item_downloading_btn_download);
        assertTrue(Screens.until(() -> downloading().isEmpty() && texts(tab(1)).contains("暂无正在下载的课程"), 3000));
        assertEquals(2, new DBTool(downloads).isVideoDownloadStatus("h-c2-1"));
        assertTrue(new File(SharedPreferencesUtil.getData("s_downloadpath", "") + "/vu-c2-1.mp4").exists());
    }

    @Test
    public void downloadTableKeepsQueuedAndDoneLessons() throws Exception {
        DBTool db = new DBTool(RuntimeEnvironment.getApplication());
        // Four rows for one user, where the fourth repeats vu-1 under another hour and chapter.
        db.insertDloadInfo(new DownloadVideoBean("uu", "vu-1", "p-1", "", "k-1", "第一章", "h-1", "1.1 定义"));
        db.insertDloadInfo(new DownloadVideoBean("uu", "vu-2", "p-1", "", "k-1", "第一章", "h-2", "1.2 表示"));
        db.insertDloadInfo(new DownloadVideoBean("uu", "vu-3", "p-1", "", "k-2", "第二章", "h-3", "2.1 直播"));
        db.insertDloadInfo(new DownloadVideoBean("uu", "vu-1", "p-1", "", "k-9", "重复", "h-9", "重复"));
        // A new row starts at status 1, and chapters with no finished row are not listed.
        assertEquals(1, db.isVideoDownloadStatus("h-1"));
        assertTrue(db.selectDownloadCourseMap().isEmpty());

        // Recording a file path marks the row as 2. h-9 stays at 0 and k-9 never appears, so the
        // repeated vu-1 row was not stored.
        db.updateDloadinfo("vu-1", "/sd/koudai/play/vu-1.mp4");
        db.updateDloadinfo("vu-3", "/sd/koudai/play/vu-3.mp4");
        assertEquals(2, db.isVideoDownloadStatus("h-1"));
        assertEquals(0, db.isVideoDownloadStatus("h-9"));
        assertTrue(db.isZhangjieExist("vu-1"));
        assertFalse(db.isZhangjieExist("vu-2"));
        // Only chapters with a finished hour appear, and a chapter's hour list holds only finished
        // hours: k-1 gives vu-1 alone, not the queued vu-2.
        assertEquals("{k-1=第一章, k-2=第二章}", new java.util.TreeMap<>(db.selectDownloadCourseMap()).toString());
        assertEquals(1, db.selectClassHoursList("k-1").size());
        assertEquals("vu-1 1.1 定义 /sd/koudai/play/vu-1.mp4", db.selectClassHoursList("k-1").get(0).getVu() + " "
                + db.selectClassHoursList("k-1").get(0).courseName + " " + db.selectClassHoursList("k-1").get(0).filePath);

        // Deleting the only finished hour of k-1 removes that chapter from the map.
        db.deleteDloadinfo("vu-1");
        assertFalse(db.isVuExist("vu-1"));
        assertEquals("{k-2=第二章}", db.selectDownloadCourseMap().toString());
    }
}
