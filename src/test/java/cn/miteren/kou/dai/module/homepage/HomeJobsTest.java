/*
 * Robolectric tests for the home tab of MainActivity with a signed-in user: the grade title, the
 * modules and banner, the cart count and cart icons, switching grade, and the page routing done by
 * UIUtils.startActionPage. MainActivity is built through an ActivityController, so a test can
 * pause it while a child screen is open and resume it to see the home page reload.
 * ConstantUtils.ShopCarProductsId is a static string of comma-terminated product ids that app code
 * and these checks share. It is emptied before each test.
 */
package cn.miteren.kou.dai.module.homepage;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import cn.miteren.kou.dai.MainActivity;
import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.SignedIn;
import cn.miteren.kou.dai.StandInJobs;
import cn.miteren.kou.dai.bean.ActionBean;
import cn.miteren.kou.dai.module.H5WebViewActivity;
import cn.miteren.kou.dai.module.article.activity.ArticleListActivity;
import cn.miteren.kou.dai.module.book.activity.PocketBookActivity;
import cn.miteren.kou.dai.module.book.activity.PocketBookDetailsActivity;
import cn.miteren.kou.dai.module.course.activity.ParentClassroomActivity;
import cn.miteren.kou.dai.module.homepage.fragment.MainHomePageFragment;
import cn.miteren.kou.dai.module.login.activity.SelectUserGradeActivity;
import cn.miteren.kou.dai.module.login.activity.SelectUserZoneActivity;
import cn.miteren.kou.dai.module.myself.activity.NoticeActivity;
import cn.miteren.kou.dai.module.play.live.activity.LiveDetailsActivity;
import cn.miteren.kou.dai.module.play.record.activity.RecordPlayDetailsActivity;
import cn.miteren.kou.dai.module.question_bank.activity.SyncQuestionBankActivity;
import cn.miteren.kou.dai.start.Screens;
import cn.miteren.kou.dai.utils.ConstantUtils;
import cn.miteren.kou.dai.utils.UIUtils;

import static cn.miteren.kou.dai.start.Screens.startedClass;
import static cn.miteren.kou.dai.start.Screens.tap;
import static cn.miteren.kou.dai.start.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Switch grade from the home title, browse the home page, server-defined actions. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends StandInJobs {

    /**
     * Kept so a test can pause and resume MainActivity around a child screen.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void start() throws Exception {
        user = SignedIn.user(server);
        // A static field lives on across tests in the same process, so it is emptied and the
        // cart-id cache starts empty.
        ConstantUtils.ShopCarProductsId = "";
    }

    /** MainActivity as after login, on its home tab, once the home modules have arrived. */
    private View openHome() throws Exception {
        // setup() takes the activity through create, start and resume with a plain launch intent,
        // as it starts after login.
        main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        screens.current = main.get();
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MainHomePageFragment) {
                // Waits for a known grade-one course, so the modules have arrived before the view
                // is returned.
                assertTrue(Screens.until(() -> texts(f.getView()).contains("高一数学函数精讲"), 5000));
                return f.getView();
            }
        }
        throw new AssertionError("no home page");
    }

    /** The home row that shows this text. */
    private static View row(View home, String text) {
        return Screens.row(home.findViewById(R.id.fragment_main_study_recycler_view), text);
    }

    @Test
    public void homeShowsGradeModulesBannerAndCartCount() throws Exception {
        // Quantities 2 and 1 give the cart count "3" checked below, so the badge shows the sum of
        // quantities, not the number of products.
        user.cart.put("p-b1", 2);
        user.cart.put("p-c4", 1);
        View home = openHome();
        List<String> texts = texts(home);
        assertTrue(texts.contains("杭州市高一"));
        for (String shown : new String[]{"家长课堂", "学习文章", "直播课", "第4讲 立体几何", "12人预约", "阅读技巧（二）细节理解",
                "直播中...", "口袋书", "高一数学重难点手册", "高一英语单词口袋书", "高一数学公式速查", "精品课程", "高一英语语法通关",
                "高一数学集合入门", "￥199.00", "￥299.00"}) {
            assertTrue(shown, texts.contains(shown));
        }
        // Grade-two items stay off a grade-one user's home page.
        assertFalse(texts.contains("实验（二）物质的分离"));
        assertFalse(texts.contains("高二数学导数综合"));
        assertTrue(Screens.until(() -> "3".contentEquals(((TextView) home.findViewById(R.id.toolbar_right_num)).getText()), 3000));
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.fragment_main_study_ad_view)).getChildAt(0);
        assertEquals(5, banner.getAdapter().getCount());
        // The banner adapter holds five pages and starts on item 1.
        assertEquals(1, banner.getCurrentItem());
    }

    @Test
    public void cartIconsFollowTheCartIdCache() throws Exception {
        user.cart.put("p-c4", 1);
        View home = openHome();
        // After loading, the cache holds the cart's one product with a trailing comma.
        assertTrue(Screens.until(() -> ConstantUtils.ShopCarProductsId.equals("p-c4,"), 3000));
        // Forces the rows to bind again on the UI thread, so their icons are drawn from the filled
        // cache; idle() lets that run.
        main.get().runOnUiThread(() -> ((RecyclerView) home.findViewById(R.id.fragment_main_study_recycler_view)).getAdapter().notifyDataSetChanged());
        Screens.idle();
        ImageView added = row(home, "高一英语语法通关").findViewById(R.id.main_home_page_content_image);
        ImageView other = row(home, "高一数学函数精讲").findViewById(R.id.main_home_page_content_image);
        // A product already in the cart shows cancel_shop, while the others show the buy icon.
        assertEquals(R.drawable.cancel_shop, shadowOf(added.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.main_home_page_buy_car, shadowOf(other.getDrawable()).getCreatedFromResId());

        other.performClick();
        // The click appends "p-c1," to the cache at once; the server cart gets the product later.
        assertEquals("p-c4,p-c1,", ConstantUtils.ShopCarProductsId);
        assertTrue(Screens.until(() -> user.cart.containsKey("p-c1"), 3000));
        row(home, "高一英语语法通关").findViewById(R.id.main_home_page_content_image).performClick();
        // Clicking the cancel icon removes "p-c4," from the cache, leaving "p-c1,", and the badge
        // falls to "1".
        assertEquals("p-c1,", ConstantUtils.ShopCarProductsId);
        assertTrue(Screens.until(() -> !user.cart.containsKey("p-c4"), 3000));
        assertTrue(Screens.until(() -> "1".contentEquals(((TextView) home.findViewById(R.id.toolbar_right_num)).getText()), 3000));
        assertTrue(UIUtils.isExistShopCar("p-c1"));
        assertFalse(UIUtils.isExistShopCar("p-c4"));
    }

    @Test
    public void titleSwitchesGradeAndHomeReloads() throws Exception {
        View home = openHome();
        tap(home, "杭州市高一");
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        TextView grade = pop.getContentView().findViewById(R.id.pop_up_window_home_page_grade);
        // The label spaces its parts with non-breaking spaces, so they are replaced before the
        // text is compared.
        assertEquals("所属年级    高一", grade.getText().toString().replace('\u00a0', ' '));
        grade.performClick();
        assertFalse(pop.isShowing());

        // Pausing MainActivity lets the grade screen become current; resuming it later makes the
        // home page reload.
        main.pause();
        assertTrue(screens.next(1000) instanceof SelectUserGradeActivity);
        assertTrue(Screens.until(() -> screens.texts().contains("高二"), 3000));
        assertTrue(screens.press("高二"));
        assertTrue(Screens.until(() -> screens.current.isFinishing(), 3000));
        // The chosen grade is saved on the server user as "g-h2".
        assertEquals("g-h2", user.gradeId);

        main.resume();
        screens.current = main.get();
        // After resume, the home page reloads with grade-two modules and the title reads "杭州市高二".
        assertTrue(Screens.until(() -> texts(home).contains("实验（二）物质的分离"), 5000));
        assertTrue(texts(home).contains("杭州市高二"));
        assertFalse(texts(home).contains("高一数学函数精讲"));
        tap(home, "杭州市高二");
        // The popup object taken after the first tap is used again after the second tap.
        pop.getContentView().findViewById(R.id.pop_up_window_home_page_zone).performClick();
        assertEquals(SelectUserZoneActivity.class.getName(), startedClass(500));
    }

    @Test
    public void homeButtonBannerAndMoreOpenTheirPages() throws Exception {
        View home = openHome();
        // The result is ignored, so the intent read after the tap is the one the tap started.
        Screens.nextStarted(0);
        tap(home, "家长课堂");
        assertEquals(ParentClassroomActivity.class.getName(), startedClass(500));

        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.fragment_main_study_ad_view)).getChildAt(0);
        for (int i = 0; i < banner.getChildCount(); i++) {
            View page = banner.getChildAt(i);
            // The page on screen is the child whose left edge equals the pager's scroll position.
            if (page.getLeft() == banner.getScrollX()) {
                page.performClick();
            }
        }
        Intent course = Screens.nextStarted(500);
        assertEquals(RecordPlayDetailsActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("p-c1", course.getStringExtra("productId"));

        tap(home, "高一数学重难点手册");
        Intent book = Screens.nextStarted(500);
        assertEquals(PocketBookDetailsActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("p-b1", book.getStringExtra("bookId"));
        row(home, "口袋书").findViewById(R.id.item_fragment_main_home_look_more).performClick();
        assertEquals(PocketBookActivity.class.getName(), startedClass(500));
        row(home, "精品课程").findViewById(R.id.item_fragment_main_home_look_more).performClick();
        Intent tab = Screens.nextStarted(500);
        assertEquals(MainActivity.class.getName(), tab.getComponent().getClassName());
        // "More" on the premium courses row starts MainActivity again with currentPage 1 instead
        // of opening a list page.
        assertEquals(1, tab.getIntExtra("currentPage", -1));
    }

    /**
     * Gson reads the single-quoted JSON without quoted names, since fromJson parses leniently.
     * nextStarted gives null when the action started nothing within 100 ms.
     */
    private static Intent action(String json) throws InterruptedException {
        UIUtils.startActionPage(new Gson().fromJson(json, ActionBean.class));
        return Screens.nextStarted(100);
    }

    @Test
    public void actionsRouteByTypeAndTypeAction() throws Exception {
        Intent i = action("{type:'1',typeAction:'1',data:{title:'同步题库',tagId:'t-sync'}}");
        assertEquals(SyncQuestionBankActivity.class.getName(), i.getComponent().getClassName());
        // The extra key is "tagID", while the JSON field is tagId.
        assertEquals("t-sync", i.getStringExtra("tagID"));
        assertEquals(ParentClassroomActivity.class.getName(), action("{type:'2',typeAction:'1'}").getComponent().getClassName());
        i = action("{type:'2',typeAction:'2',data:{bizId:'p-c3'}}");
        assertEquals(RecordPlayDetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("p-c3", i.getStringExtra("productId"));
        assertEquals(ArticleListActivity.class.getName(), action("{type:'3',typeAction:'1'}").getComponent().getClassName());
        i = action("{type:'4',typeAction:'1',data:{title:'活动',url:'http://h5.test/a.html'}}");
        assertEquals(H5WebViewActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("http://h5.test/a.html", i.getStringExtra("url"));
        assertEquals(NoticeActivity.class.getName(), action("{type:'4',typeAction:'2'}").getComponent().getClassName());
        i = action("{type:'5',typeAction:'1',data:{bizId:'p-b2'}}");
        assertEquals(PocketBookDetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("p-b2", i.getStringExtra("bookId"));
        i = action("{type:'6',typeAction:'1',data:{bizId:'l1'}}");
        assertEquals(LiveDetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("l1", i.getStringExtra("liveId"));
        // Type 99 with typeAction 0 starts MainActivity on page 0 with FLAG_ACTIVITY_NEW_TASK set.
        i = action("{type:'99',typeAction:'0'}");
        assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(0, i.getIntExtra("currentPage", -1));
        assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // A typeAction that has no route under a known type starts nothing, and so does type 7.
        assertNull(action("{type:'2',typeAction:'9'}"));
        assertNull(action("{type:'7',typeAction:'1'}"));
    }
}
