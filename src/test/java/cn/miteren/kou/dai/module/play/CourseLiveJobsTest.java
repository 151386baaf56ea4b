package cn.miteren.kou.dai.module.play;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import cn.miteren.kou.dai.MainActivity;
import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.SignedIn;
import cn.miteren.kou.dai.StandInJobs;
import cn.miteren.kou.dai.base.BaseActivity;
import cn.miteren.kou.dai.dialog.TrySeeDialog;
import cn.miteren.kou.dai.module.play.live.activity.LiveDetailsActivity;
import cn.miteren.kou.dai.module.play.live.fragment.MainLiveFragment;
import cn.miteren.kou.dai.module.play.record.activity.MySelfEstimateActivity;
import cn.miteren.kou.dai.module.play.record.activity.RecordPlayDetailsActivity;
import cn.miteren.kou.dai.module.question_bank.testpaper.DialogTextResultShare;
import cn.miteren.kou.dai.start.Screens;

import com.lecloud.sdk.videoview.base.BaseMediaDataVideoView;

import static cn.miteren.kou.dai.start.Screens.click;
import static cn.miteren.kou.dai.start.Screens.row;
import static cn.miteren.kou.dai.start.Screens.tap;
import static cn.miteren.kou.dai.start.Screens.texts;
import static cn.miteren.kou.dai.start.Screens.toast;
import static cn.miteren.kou.dai.start.Screens.toastOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recorded course, follow, share, live try-see, live chat, lesson catalog, reviews, bookings, live schedule. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CourseLiveJobsTest extends StandInJobs {

    @Before
    public void start() throws Exception {
        // Each test starts from a newly signed-in user tied to this server. Its bought, cart and
        // favorites sets are what the tests seed beforehand and assert on afterwards.
        user = SignedIn.user(server);
    }

    /** Opens a course page as its callers do (class hour id, product id) and waits for its details. */
    private ActivityController<RecordPlayDetailsActivity> course(String id, String productId) throws Exception {
        // Only requests served after this point count. Without this cut, a getCourse served for an
        // earlier opening of the same page would end the wait at once.
        int asked = server.served.size();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordPlayDetailsActivity.class)
                .putExtra("id", id).putExtra("productId", productId);
        ActivityController<RecordPlayDetailsActivity> page = Robolectric.buildActivity(RecordPlayDetailsActivity.class, intent).setup();
        screens.current = page.get();
        // Waits up to 5000 ms until getCourse has been served since the page was built and the
        // placeholder introduction text has left the screen, which means the course details are
        // bound.
        assertTrue(Screens.until(() -> server.served.subList(asked, server.served.size()).contains("course/getCourse")
                && !screens.texts().contains("暂无课程介绍"), 5000));
        // Drains the main looper so that work posted after binding, such as starting the player,
        // runs before the caller asserts.
        Screens.idle();
        return page;
    }

    private boolean shows(String... texts) throws InterruptedException {
        // The page's texts are used as the failure message, so a failing check shows what was on
        // screen. The method returns true so callers can still wrap it in assertTrue.
        boolean shown = screens.shows(texts);
        assertTrue(screens.texts().toString(), shown);
        return shown;
    }

    /** The player of the page (the course page's or the live page's), or null when none plays. */
    private BaseMediaDataVideoView player() {
        ViewGroup root = screens.current.findViewById(R.id.activity_live_details_play_root_view);
        // The player, when there is one, is the play root's first child. An empty root means
        // nothing plays.
        return root.getChildCount() == 0 ? null : (BaseMediaDataVideoView) root.getChildAt(0);
    }

    /** The video id the course page's player was given. */
    private String playing() throws InterruptedException {
        assertTrue(Screens.until(() -> player() != null && player().isPlaying(), 3000));
        // The vuid comes from the player's private dataSource Bundle, read by reflection, so it is
        // the id actually handed to the player and not the one the catalog shows.
        return ((Bundle) ReflectionHelpers.getField(player(), "dataSource")).getString("vuid");
    }

    /** Taps the status icon of a class hour in the page's catalog. */
    private void tapHour(String title) {
        // Finds the catalog row that holds this title and clicks its status icon, which is the
        // control whose action depends on the class hour's status.
        click(row(screens.current.findViewById(R.id.fragment_record_content_rcv), title).findViewById(R.id.item_live_catalog_class_hour_status));
    }

    /** The next screen the app starts after the call that follows, with the live and product ids it is given. */
    private static String started(Runnable call) throws InterruptedException {
        // Clears Robolectric's queue of started activities, so nextStarted can only return a
        // screen launched by this call.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        call.run();
        Intent intent = Screens.nextStarted(3000);
        // Keeps only the part after the last dot of the short class name. An extra that is absent
        // prints as null, which gives "ShopCarActivity null null", and an empty productId leaves a
        // trailing space, as in "LiveDetailsActivity h-c1-6 ". The method returns null if nothing
        // starts within 3000 ms.
        return intent == null ? null : intent.getComponent().getShortClassName().replaceAll(".*\\.", "")
                + " " + intent.getStringExtra("liveId") + " " + intent.getStringExtra("productId");
    }

    @Test
    public void watchRecordedCourseAndGoOnWhereLeft() throws Exception {
        // The product is marked as bought, so every class hour plays and the watching history is
        // recorded.
        user.bought.add("p-c1");
        ActivityController<RecordPlayDetailsActivity> page = course("", "p-c1");
        assertTrue(shows("第一章 函数的概念", "1.1 函数的定义", "1.2 函数的表示法", "1.3 函数的单调性", "第二章 直播专题", "320人学习"));
        // Opening with an empty class hour id plays the first class hour.
        assertEquals("vu-c1-1", playing());

        tapHour("1.2 函数的表示法");
        assertEquals("vu-c1-2", playing());
        // Moves the clock 95 s into the second class hour, so the position that gets saved is at
        // least 95000 ms.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(95));
        int asked = server.served.size();
        // Pausing the page is what sends the watching history, so the wait looks for
        // update_class_hours_history among the requests made after pausing.
        page.pause();
        assertTrue(Screens.until(() -> server.served.subList(asked, server.served.size()).contains("course/update_class_hours_history"), 3000));

        // Reopening the same product with no class hour id resumes the last class hour watched, at
        // the saved position.
        course("", "p-c1");
        assertEquals("vu-c1-2", playing());
        assertTrue(player().getCurrentPosition() >= 95000);
    }

    @Test
    public void playerAndCatalogFollowTheClassHourStatus() throws Exception {
        // The product is not bought here, so the page shows its price and the sign-up button.
        course("", "p-c1");
        assertTrue(shows("￥199.0\n立即报名"));
        assertEquals("vu-c1-1", playing());
        tapHour("1.2 函数的表示法");
        // For a user who has not bought the course, tapping a paid class hour adds the product to
        // the cart and leaves the player on the free first class hour.
        assertTrue(server.served.toString() + toast(), Screens.until(() -> user.cart.containsKey("p-c1"), 3000));
        assertEquals("vu-c1-1", playing());
        // Tapping the second chapter's header expands it, so its class hour rows exist before they
        // are tapped.
        tap(screens.screen(), "第二章 直播专题");
        // Emptying the cart shows that the next tap adds the product again and also opens the cart
        // screen.
        user.cart.clear();
        assertEquals("ShopCarActivity null null", started(() -> tapHour("2.1 函数图像直播")));
        assertTrue(user.cart.containsKey("p-c1"));
        assertEquals("视频正在转码，请稍候...", toastOf(() -> tapHour("2.2 指数函数直播")));
        // A class hour that is live opens the live page with its id. The productId sent from the
        // catalog is empty, unlike the one sent from the "进入直播" button further down.
        assertEquals("LiveDetailsActivity h-c1-6 ", started(() -> tapHour("2.3 对数函数直播")));
        // Tapping the same upcoming class hour three times books it, cancels the booking, then
        // books it again. Each tap's toast comes from the booking state the server holds at that
        // moment.
        assertEquals("已成功预约", toastOf(() -> tapHour("2.4 幂函数直播")));
        assertEquals("预约取消成功", toastOf(() -> tapHour("2.4 幂函数直播")));
        assertEquals("已成功预约", toastOf(() -> tapHour("2.4 幂函数直播")));

        // Opening the page with a class hour id shows that class hour's status message in place of
        // the player: not started, being transcoded, or live.
        course("h-c1-7", "p-c1");
        assertTrue(shows("老师正在积极备课中，直播将在 2030-03-26 19:00 开始", "刷新试试"));
        assertNull(player());
        course("h-c1-5", "p-c1");
        assertTrue(shows("直播结束，视频转码中，换个课时试试吧"));
        course("h-c1-6", "p-c1");
        assertTrue(shows("2.3 对数函数直播正在直播中，您可进入直播间开始学习..."));
        assertEquals("LiveDetailsActivity h-c1-6 p-c1", started(() -> screens.press("进入直播")));

        // A product that requires sign-up shows no player, and its sign-up button adds the product
        // to the cart.
        course("", "p-c3");
        assertTrue(shows("该课程需要报名后才能观看，请先报名"));
        assertNull(player());
        screens.press("立即报名");
        assertTrue(Screens.until(() -> user.cart.containsKey("p-c3"), 3000));

        // A bought but expired product shows its expiry date. A single expired class hour inside
        // it also shows no player.
        user.bought.add("p-c4");
        course("", "p-c4");
        assertTrue(shows("课程已过期，去看看其他课程吧", "有效期至 2020-12-31"));
        course("h-c4-3", "p-c4");
        assertTrue(shows("当前课时已过期，请切换课时或联系客服"));
        assertNull(player());
    }

    private ImageView concern() {
        return screens.current.findViewById(R.id.activity_record_play_details_concern);
    }

    @Test
    public void followAndUnfollowCourse() throws Exception {
        course("", "p-c1");
        // getCreatedFromResId tells which drawable resource the follow icon was built from, so the
        // icon stands for the follow state.
        assertEquals(R.drawable.zhangjie_guanzhu, shadowOf(concern().getDrawable()).getCreatedFromResId());
        concern().performClick();
        // Following has to reach the server's favorites list and also switch the icon before the
        // wait ends.
        assertTrue(Screens.until(() -> user.favorites.contains("p-c1")
                && shadowOf(concern().getDrawable()).getCreatedFromResId() == R.drawable.item_course_details_concern, 3000));

        // After reopening, the followed icon comes from the state loaded from the server, and a
        // second tap unfollows.
        course("", "p-c1");
        assertTrue(Screens.until(() -> shadowOf(concern().getDrawable()).getCreatedFromResId() == R.drawable.item_course_details_concern, 3000));
        concern().performClick();
        assertTrue(Screens.until(() -> !user.favorites.contains("p-c1")
                && shadowOf(concern().getDrawable()).getCreatedFromResId() == R.drawable.zhangjie_guanzhu, 3000));
    }

    @Test
    public void shareCourseLiveAndResult() throws Exception {
        course("", "p-c1");
        // Sharing from the course page's share button shows a success toast.
        assertEquals("分享成功", toastOf(() -> screens.current.findViewById(R.id.activity_record_play_details_shared).performClick()));
        // The paper result dialog is built directly from fixed counts, a score and a paper link,
        // then shown over the course page without opening a result screen.
        DialogTextResultShare result = new DialogTextResultShare((BaseActivity) screens.current, 8, 2, 10, 3, 1, 4, 0.9,
                "http://wap.example/TikuPaper/Introduce?id=paper-1", "paper-1");
        result.showDialogTextResult();
        assertEquals("分享成功", toastOf(() -> result.findViewById(R.id.btn_result).performClick()));
        // Sharing from the result dialog also closes it.
        assertFalse(result.isShowing());

        screens.open(LiveDetailsActivity.class, "liveId", "l2", "productId", "p-l2");
        // The live page's share image shares in the same way.
        assertEquals("分享成功", toastOf(() -> screens.current.findViewById(R.id.activity_live_details_shared_image).performClick()));
    }

    @Test
    public void readAndWriteCourseReviews() throws Exception {
        user.bought.add("p-c1");
        course("", "p-c1");
        // The average score, the review count, the three score item names and the existing reviews
        // come from the server. The write button shows because the user bought the course.
        assertTrue(shows("综合评分", "4.3", "共2次", "内容质量", "讲解水平", "课程服务",
                "讲得很清楚，例题很典型。", "单调性那一节听了两遍终于懂了。", "我要评价"));
        Activity page = screens.current;
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        screens.press("我要评价");
        Intent write = Screens.nextStarted(3000);
        // The score item names are passed to the writer as one string, each name followed by a
        // comma.
        assertEquals("内容质量,讲解水平,课程服务,", write.getStringExtra("starName"));

        ActivityController<MySelfEstimateActivity> writer = Robolectric.buildActivity(MySelfEstimateActivity.class, write).setup();
        screens.current = writer.get();
        ListView items = screens.current.findViewById(R.id.myself_estimate_lv);
        // Only the list's laid-out children are rated: the third bar gets 3 and the others 5. The
        // looper is idled after each so the list's rating handling runs.
        for (int i = 0; i < items.getChildCount(); i++) {
            ((RatingBar) items.getChildAt(i).findViewById(R.id.myself_estimate_rb)).setRating(i == 2 ? 3 : 5);
            Screens.idle();
        }
        ((EditText) screens.current.findViewById(R.id.myself_estimate_input)).setText("函数讲得透彻，收获很大");
        screens.press("提交评价");
        assertTrue(Screens.until(() -> writer.get().isFinishing(), 3000));
        // A successful submit ends the writer with result code 100.
        assertEquals(100, shadowOf(writer.get()).getResultCode());

        screens.current = page;
        // The result is delivered to the course page by hand, because the writer was built apart
        // from it. On code 100 the page reloads its reviews, and the new text, the user's number
        // and the new count and average appear.
        shadowOf(page).receiveResult(write, 100, null);
        assertTrue(shows("函数讲得透彻，收获很大", "13900000001", "共3次", "3.7"));
    }

    @Test
    public void onlyBuyersMayReview() throws Exception {
        course("", "p-c1");
        assertTrue(shows("讲得很清楚，例题很典型。"));
        // The write button is hidden for a user who has not bought the course.
        assertEquals(View.GONE, screens.current.findViewById(R.id.fragment_evaluate_button).getVisibility());

        // The writer is opened directly with the same extras the course page would send, so that
        // the server's own check is what refuses the review.
        Intent write = new Intent(RuntimeEnvironment.getApplication(), MySelfEstimateActivity.class)
                .putExtra("starName", "内容质量,讲解水平,课程服务,").putExtra("classHourID", "p-c1").putExtra("scoreItemID", "1,2,3,");
        screens.open(write);
        ((EditText) screens.current.findViewById(R.id.myself_estimate_input)).setText("还没买也想评");
        assertEquals("购买后才能评价", toastOf(() -> screens.press("提交评价")));
        // After a refusal the writer stays open.
        assertFalse(screens.current.isFinishing());
    }

    /** The TrySeeDialog on screen, or null. */
    private static Dialog trySee() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog returns the last dialog even after it is dismissed, so a dialog counts
        // here only if it is a TrySeeDialog and still showing.
        return dialog instanceof TrySeeDialog && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void liveTrySeeStopsAtTheServersSecondsAndOffersTheCart() throws Exception {
        screens.open(LiveDetailsActivity.class, "liveId", "l1", "productId", "p-l1");
        assertTrue(shows("￥59.0\n立即报名", "聊天室", "目录", "相关课程", "第3讲 三角恒等变换"));
        assertTrue(Screens.until(() -> player() != null && player().isPlaying(), 3000));
        long begun = System.currentTimeMillis();
        assertTrue(Screens.until(() -> trySee() != null, 6000));
        // 2 seconds allowed; the count starts at -1, so the third tick stops it.
        assertTrue(System.currentTimeMillis() - begun >= 2500);
        assertFalse(player().isPlaying());
        assertTrue(texts(trySee().getWindow().getDecorView()).contains("试看已结束，购买课程后可继续观看"));
        // Waits a further 1.5 s and drains the looper. The player must still be stopped, so the
        // trial has ended for good and does not start counting again.
        Thread.sleep(1500);
        Screens.idle();
        assertFalse(player().isPlaying());

        // The dialog's upgrade button both adds the live product to the cart and opens the cart
        // screen.
        assertEquals("ShopCarActivity null null", started(() -> trySee().findViewById(R.id.upgrade_now).performClick()));
        assertTrue(user.cart.containsKey("p-l1"));
    }

    @Test
    public void leavingDuringTrySeeEndsItsCount() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveDetailsActivity.class).putExtra("liveId", "l1").putExtra("productId", "p-l1");
        ActivityController<LiveDetailsActivity> page = Robolectric.buildActivity(LiveDetailsActivity.class, intent).setup();
        screens.current = page.get();
        assertTrue(Screens.until(() -> player() != null && player().isPlaying(), 3000));
        List<Throwable> errors = new ArrayList<>();
        // Errors that RxJava cannot deliver go to this handler. Collecting them shows whether the
        // trial's timer still fires into a destroyed page.
        RxJavaPlugins.setErrorHandler(errors::add);
        page.pause().stop().destroy();
        // The sleep outlasts the trial window, so any tick still pending would have fired by the
        // time the looper is idled.
        Thread.sleep(3500);
        Screens.idle();
        // The global handler is reset before asserting, so a failure here cannot leak the handler
        // into other tests.
        RxJavaPlugins.reset();
        assertEquals("[]", errors.toString());
    }

    @Test
    public void trySeeOnlyForUnboughtLivesThatAllowIt() throws Exception {
        screens.open(LiveDetailsActivity.class, "liveId", "l3", "productId", "p-l3");
        assertTrue(shows("￥39.0\n立即报名", "实验（一）安全与仪器"));
        // This unbought live does not allow a trial, so it gets no player at all.
        assertNull(player());

        // Once the live is bought, it plays past the trial window without the dialog, and the
        // sign-up button is hidden.
        user.bought.add("p-l1");
        screens.open(LiveDetailsActivity.class, "liveId", "l1", "productId", "p-l1");
        assertTrue(shows("第3讲 三角恒等变换"));
        assertEquals(View.GONE, screens.current.findViewById(R.id.activity_live_details_sign_up).getVisibility());
        assertTrue(Screens.until(() -> player() != null && player().isPlaying(), 3000));
        Thread.sleep(4000);
        Screens.idle();
        assertNull(trySee());
        assertTrue(player().isPlaying());

        // A recorded lesson in the live page's catalog opens the course page with no liveId and
        // the live's productId.
        assertEquals("RecordPlayDetailsActivity null p-l1", started(() -> tapHour("第1讲 函数综合")));
        // The course page, opened with that lesson's id and the live's product, plays the lesson's
        // video.
        course("s-l1-1", "p-l1");
        assertEquals("vu-l1-1", playing());
    }

    /** The chat lines shown in the live room. */
    private List<CharSequence> chat() {
        RecyclerView list = screens.current.findViewById(R.id.fragment_teacher_chat_room_recycler);
        List<CharSequence> lines = new ArrayList<>();
        // Only children that are laid out are read. Rows without a chat_content view are skipped,
        // so the list holds just the message lines.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView line = list.getChildAt(i).findViewById(R.id.chat_content);
            if (line != null) {
                lines.add(line.getText());
            }
        }
        return lines;
    }

    @Test
    public void chatInTheLiveRoom() throws Exception {
        screens.open(LiveDetailsActivity.class, "liveId", "l2", "productId", "p-l2");
        EditText input = screens.current.findViewById(R.id.fragment_chat_room_input);
        // The input is enabled only once the chat room has connected, which can take up to 5000
        // ms.
        assertTrue(Screens.until(input::isEnabled, 5000));
        // On joining, the room posts a welcome line with the user's number, and the audience count
        // shows one viewer.
        assertTrue(Screens.until(() -> chat().toString().contains("欢迎13900000001进入直播间"), 3000));
        assertTrue(shows("1人观看"));

        input.setText("老师好");
        screens.current.findViewById(R.id.fragment_chat_room_send_button).performClick();
        assertTrue(Screens.until(() -> chat().toString().contains("13900000001 : 老师好"), 3000));

        screens.current.findViewById(R.id.fragment_chat_room_show_emoticon).performClick();
        // Runs frames so that the emoticon panel's show step completes before its visibility is
        // checked.
        Screens.frames(300);
        GridView emoticons = screens.current.findViewById(R.id.fragment_chat_room_emoticon);
        assertEquals(View.VISIBLE, emoticons.getVisibility());
        // Clicking cell 17 of the grid puts that emoticon's bracketed tag into the input as plain
        // text.
        emoticons.performItemClick(null, 17, 0);
        assertEquals("[鲜花]", input.getText().toString());
        screens.current.findViewById(R.id.fragment_chat_room_send_button).performClick();
        assertTrue(Screens.until(() -> {
            CharSequence last = chat().get(chat().size() - 1);
            // The sent tag comes back as a Spanned line with exactly one ImageSpan, which means
            // the tag was drawn as an image.
            return last instanceof Spanned && ((Spanned) last).getSpans(0, last.length(), ImageSpan.class).length == 1;
        }, 3000));
        // The three lines are the welcome, the text message and the emoticon message.
        assertEquals(3, chat().size());
    }

    /** The two pages of the live tab (recent, past). */
    private List<View> livePages() {
        List<View> pages = new ArrayList<>();
        // The list keeps the child fragment manager's order, which is the order the two schedule
        // pages were added.
        for (Fragment tab : ((MainActivity) screens.current).getSupportFragmentManager().getFragments()) {
            if (tab instanceof MainLiveFragment) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    pages.add(page.getView());
                }
            }
        }
        return pages;
    }

    /**
     * Opens the live tab from the main screen, as the user does, once the list is loaded both when the page is
     * made and when it is shown, and the last answer is on screen.
     */
    private void liveTab() throws Exception {
        // The count is taken before the main screen opens, so loads from earlier liveTab calls in
        // the same test are left out.
        int loads = Collections.frequency(server.served, "live/find_live_list");
        screens.open(MainActivity.class);
        screens.current.findViewById(R.id.main_teacher_live).performClick();
        // The list must be loaded twice, once when the page is created and once when it is shown.
        assertTrue(Screens.until(() -> Collections.frequency(server.served, "live/find_live_list") == loads + 2, 5000));
        // The pause lets the second answer arrive before the wait for the rows begins.
        Thread.sleep(300);
        // The wait ends only when both pages exist, the first page has rows, and its list has no
        // layout pending.
        assertTrue(Screens.until(() -> livePages().size() == 2 && !rows(livePages().get(0)).isEmpty()
                && !livePages().get(0).findViewById(R.id.fragment_main_live_item_recycler).isLayoutRequested(), 3000));
    }

    @Test
    public void browseTheLiveSchedule() throws Exception {
        liveTab();
        assertEquals(Arrays.asList("2024-05-18", "阅读技巧（二）细节理解", "陈老师", "19:00-20:00", "直播中...",
                "2024-05-19", "第3讲 三角恒等变换", "王老师", "19:00-20:30", "直播中...",
                "2030-05-20", "第4讲 立体几何", "王老师", "19:00-20:30", "12人预约",
                "2030-05-27", "第5讲 概率统计", "王老师", "19:00-20:30", "3人预约"), rows(livePages().get(0)));
        assertEquals(Arrays.asList("2024-05-11", "阅读技巧（一）主旨大意", "陈老师", "19:00-20:00", "查看回放",
                "2024-04-27", "第2讲 数列求和", "王老师", "19:00-20:30", "查看回放",
                "2024-04-20", "第1讲 函数综合", "王老师", "19:00-20:30", "查看回放"), rows(livePages().get(1)));

        // Tapping an upcoming row opens the live page with that session's id and its product.
        assertEquals("LiveDetailsActivity s-l1-4 p-l1", started(() -> tap(livePages().get(0), "第4讲 立体几何")));
        // The past page's first replay button belongs to its top row, which opens that session's
        // replay.
        assertEquals("LiveDetailsActivity s-l2-1 p-l2", started(() -> tap(livePages().get(1), "查看回放")));
        // A past session that is still being transcoded answers its button with a toast and does
        // not open a page.
        assertEquals("视频正在转码，请稍候...", toastOf(() -> tapInRow(livePages().get(1), "第2讲 数列求和", R.id.pplive_homepage_living)));
    }

    @Test
    public void bookAndCancelALiveSession() throws Exception {
        liveTab();
        assertTrue(texts(livePages().get(0)).contains("12人预约"));
        assertEquals("已成功预约", toastOf(() -> tapInRow(livePages().get(0), "第4讲 立体几何", R.id.pplive_homepage_living)));
        // After the booking, the row's count goes from 12 to 13. Opening the tab again below still
        // shows 13, so the booking is held by the server.
        assertTrue(Screens.until(() -> texts(livePages().get(0)).contains("13人预约"), 3000));

        liveTab();
        assertTrue(texts(livePages().get(0)).contains("13人预约"));
        assertEquals("预约取消成功", toastOf(() -> tapInRow(livePages().get(0), "第4讲 立体几何", R.id.pplive_homepage_living)));
        assertTrue(Screens.until(() -> texts(livePages().get(0)).contains("12人预约"), 3000));
    }

    @Test
    public void homeLiveRowsShareTheLiveTabsSessionsAndBookings() throws Exception {
        View home = homeRows();
        assertTrue(Screens.until(() -> texts(home).contains("第4讲 立体几何"), 5000));
        // Booking from the home page's row is reflected in the live tab and in a newly opened home
        // page, and cancelling from the home page works in the same way.
        assertEquals("已成功预约", toastOf(() -> tap(home, "12人预约")));
        liveTab();
        assertTrue(texts(livePages().get(0)).contains("13人预约"));
        View again = homeRows();
        assertTrue(Screens.until(() -> texts(again).contains("13人预约"), 5000));
        assertEquals("预约取消成功", toastOf(() -> tap(again, "13人预约")));
    }

    /** The home page's rows, on the main screen opened anew. */
    private View homeRows() throws Exception {
        screens.open(MainActivity.class);
        return screens.current.findViewById(R.id.fragment_main_study_recycler_view);
    }

    /** The texts of a schedule page, in screen order (without the sticky date on top). */
    private static List<String> rows(View page) {
        // Only attached children are read, so rows scrolled off screen would be missed. The
        // class's tall screen qualifier leaves room for every row.
        RecyclerView list = page.findViewById(R.id.fragment_main_live_item_recycler);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.addAll(texts(list.getChildAt(i)));
        }
        return out;
    }

    /** Taps a view of the schedule row that shows this title. */
    private static void tapInRow(View page, String title, int viewId) {
        click(row(page.findViewById(R.id.fragment_main_live_item_recycler), title).findViewById(viewId));
    }
}
