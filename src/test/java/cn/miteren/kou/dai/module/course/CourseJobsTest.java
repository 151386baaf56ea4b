/*
 * Robolectric tests that drive the course screens against the server object inherited from
 * StandInJobs, with a user signed in before each test. Each test opens a screen through the shared
 * screens helper and waits for server data to reach its views. It then acts by clicks, tab
 * selection or reflective calls into list listeners. It asserts on the texts shown, the intents
 * started or the entries stored in the user's cart. The private helpers read the current screen:
 * course titles, a pull-to-refresh list's item count, the course fragment's view, the filter
 * drawer's slide and a WebView found in a view tree.
 */
package cn.miteren.kou.dai.module.course;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import cn.miteren.kou.dai.MainActivity;
import cn.miteren.kou.dai.PullToRefresh.PullToRefreshRecycleView;
import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.SignedIn;
import cn.miteren.kou.dai.StandInJobs;
import cn.miteren.kou.dai.module.H5WebViewActivity;
import cn.miteren.kou.dai.module.article.activity.ArticleListActivity;
import cn.miteren.kou.dai.module.book.activity.PocketBookActivity;
import cn.miteren.kou.dai.module.book.activity.PocketBookDetailsActivity;
import cn.miteren.kou.dai.module.course.activity.CourseListActivity;
import cn.miteren.kou.dai.module.course.activity.ParentClassroomActivity;
import cn.miteren.kou.dai.module.course.fragment.MainCourseFragment;
import cn.miteren.kou.dai.start.Screens;

import static cn.miteren.kou.dai.start.Screens.tap;
import static cn.miteren.kou.dai.start.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Course tab, course list, pocket books, parent classroom, web page, articles. */
@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest extends StandInJobs {

    /**
     * Runs before every test, so each one starts with a signed-in user whose cart the cart tests
     * seed before opening a screen.
     */
    @Before
    public void start() throws Exception {
        user = SignedIn.user(server);
    }

    /** The titles of the courses shown, in screen order. */
    private List<String> courses() {
        // Only texts with the grade-one maths prefix are kept, so sort buttons, filter words and
        // other labels never enter the list comparisons below.
        return screens.texts().stream().filter(t -> t.startsWith("高一数学")).collect(Collectors.toList());
    }

    /**
     * Counts the rows of a pull-to-refresh list on the current screen, for the article tests that
     * page and filter it.
     */
    private int rows(int recyclerId) {
        PullToRefreshRecycleView list = screens.current.findViewById(recyclerId);
        // The adapter is read from the widget's field named adapter by reflection, so renaming
        // that field breaks this helper at run time rather than at compile time.
        return ((RecyclerView.Adapter<?>) ReflectionHelpers.getField(list, "adapter")).getItemCount();
    }

    /** The course tab of the main screen, with its subjects and courses loaded. */
    private View courseTab() throws InterruptedException {
        // Clicking the bottom-bar button switches MainActivity to the course fragment, and the
        // loop keeps the view of the last MainCourseFragment among the attached fragments, leaving
        // tab null if none is attached.
        screens.current.findViewById(R.id.main_course).performClick();
        View tab = null;
        for (Fragment f : ((MainActivity) screens.current).getSupportFragmentManager().getFragments()) {
            tab = f instanceof MainCourseFragment ? f.getView() : tab;
        }
        // Copied into an effectively final local because the lambda below cannot capture tab,
        // which the loop reassigns.
        View course = tab;
        // Passes only once all four subject names and the three course titles have arrived, so a
        // slow or failed load fails here rather than in the caller.
        assertTrue(Screens.until(() -> texts(course).containsAll(Arrays.asList("数学", "语文", "英语", "物理",
                "高一数学函数精讲", "高一数学集合入门", "高一英语语法通关")), 5000));
        return course;
    }

    @Test
    public void courseTabShowsGradeSubjectsAndRecommendedCourses() throws Exception {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the course tab is clicked.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        screens.current = main.get();
        View course = courseTab();
        // The tab shows a subset of courses: the third maths course is missing here and appears
        // only on the course list screen.
        assertFalse(texts(course).contains("高一数学三角函数专题"));
        // Taking the next started intent with a zero wait before the tap means the intent read
        // after the tap is the one the subject tap started.
        Screens.nextStarted(0);
        tap(course, "数学");
        Intent list = Screens.nextStarted(500);
        assertEquals(CourseListActivity.class.getName(), list.getComponent().getClassName());
        // The list screen receives the subject as this id; the course list test opens that screen
        // with the same id.
        assertEquals("s-h1-math", list.getStringExtra("subjectId"));

        // Five subjects fill two pages, each with its dot; rebuilt on its second page, the screen marks the page it shows.
        ((ViewPager) course.findViewById(R.id.home_page_module_viewPager)).setCurrentItem(1);
        // recreate() rebuilds the activity as on a configuration change, and the new instance must
        // become current so courseTab and findViewById work on the rebuilt views.
        screens.current = main.recreate().get();
        View rebuilt = courseTab();
        ViewGroup dots = rebuilt.findViewById(R.id.home_page_module_dots);
        assertEquals(2, dots.getChildCount());
        int shown = ((ViewPager) rebuilt.findViewById(R.id.home_page_module_viewPager)).getCurrentItem();
        // Whatever page the rebuilt pager restored, the dot at its current index must carry the
        // focused drawable.
        assertEquals(R.drawable.item_page_indicator_focused, shadowOf(((ImageView) dots.getChildAt(shown)).getDrawable()).getCreatedFromResId());
    }

    /** Runs the drawer's slide, which the screen runs frame by frame as it draws. */
    private void slide() {
        // Sixty rounds of computeScroll, each followed by 16 ms of frames (about 960 ms in all),
        // move the drawer to its open position, since no real drawing drives the slide here.
        DrawerLayout drawer = screens.current.findViewById(R.id.activity_course_list_drawer);
        for (int frame = 0; frame < 60; frame++) {
            drawer.computeScroll();
            Screens.frames(16);
        }
    }

    @Test
    public void courseListSortsAndFiltersBySubject() throws Exception {
        // Opens the list with the same maths subject id the course tab sends.
        screens.open(CourseListActivity.class, "subjectId", "s-h1-math");
        assertTrue(screens.shows("高一数学三角函数专题"));
        // Default order before any sort is pressed.
        assertEquals(Arrays.asList("高一数学函数精讲", "高一数学集合入门", "高一数学三角函数专题"), courses());
        // Pressing the price tab twice reverses the order: the second expected list is the first
        // one read backwards.
        assertTrue(screens.press("价格"));
        assertTrue(Screens.until(() -> courses().equals(Arrays.asList("高一数学集合入门", "高一数学三角函数专题", "高一数学函数精讲")), 3000));
        assertTrue(screens.press("价格"));
        assertTrue(Screens.until(() -> courses().equals(Arrays.asList("高一数学函数精讲", "高一数学三角函数专题", "高一数学集合入门")), 3000));
        // The newest sort gives the same order as the first price sort.
        assertTrue(screens.press("最新"));
        assertTrue(Screens.until(() -> courses().equals(Arrays.asList("高一数学集合入门", "高一数学三角函数专题", "高一数学函数精讲")), 3000));

        assertTrue(screens.press("筛选"));
        slide();
        // The type and year groups, two choices each, are checked only after the drawer has slid
        // open.
        assertTrue(screens.shows("课程类型", "同步课", "专题课", "年份", "2024", "2023"));
        assertTrue(screens.press("同步课"));
        assertTrue(screens.press("2024"));
        assertTrue(screens.press("确定"));
        // Synchronous course plus year 2024, confirmed, leaves two of the three courses.
        assertTrue(Screens.until(() -> courses().equals(Arrays.asList("高一数学集合入门", "高一数学函数精讲")), 3000));
        assertTrue(screens.press("筛选"));
        slide();
        // Reset clears both choices, bringing back all three courses.
        assertTrue(screens.press("重置"));
        assertTrue(Screens.until(() -> courses().size() == 3, 3000));
    }

    @Test
    public void parentClassroomListsCoursesPerSubjectTab() throws Exception {
        // A cart entry put in before the screen opens, so the cart count shown is 1.
        user.cart.put("p-cp2", 1);
        screens.open(ParentClassroomActivity.class);
        assertTrue(screens.shows("习惯养成", "亲子沟通", "升学规划", "培养孩子的学习习惯", "时间管理从小做起"));
        // The second tab's course is not loaded until that tab is chosen.
        assertFalse(screens.texts().contains("青春期亲子沟通"));
        assertTrue(screens.shows("1"));
        TabLayout tabs = screens.current.findViewById(R.id.activity_parent_classroom_tab_layout);
        // Selecting the second tab loads its courses.
        tabs.getTabAt(1).select();
        assertTrue(screens.shows("青春期亲子沟通", "倾听孩子的心声"));
    }

    @Test
    public void pocketBooksListAndSearchByName() throws Exception {
        screens.open(PocketBookActivity.class);
        // The first page shows three books and a sales label, but not the grade-two book.
        assertTrue(screens.shows("高一数学重难点手册", "高一英语单词口袋书", "高一数学公式速查", "已售:120"));
        assertFalse(screens.texts().contains("高二化学方程式手册"));
        // Kept once: the same RecyclerView is checked after each search.
        RecyclerView grid = screens.current.findViewById(R.id.pocket_book_recycler);
        ((EditText) screens.current.findViewById(R.id.pocket_book_et)).setText("数学");
        screens.current.findViewById(R.id.pocket_book_search_click).performClick();
        // Searching maths narrows the grid to the two maths books.
        assertTrue(Screens.until(() -> grid.getAdapter().getItemCount() == 2, 3000));
        assertFalse(screens.texts().contains("高一英语单词口袋书"));

        ((EditText) screens.current.findViewById(R.id.pocket_book_et)).setText("物理");
        screens.current.findViewById(R.id.pocket_book_search_click).performClick();
        // A search with no match hides the grid and shows the no-data text in its place.
        assertTrue(Screens.until(() -> grid.getVisibility() == View.GONE, 3000));
        assertEquals(View.VISIBLE, screens.current.findViewById(R.id.no_data_text_view).getVisibility());
    }

    @Test
    public void pocketBookDetailsShowPricesSalesAndViews() throws Exception {
        // One item already in the cart, so the badge starts at 1 and reads 2 after a second,
        // different book is added.
        user.cart.put("p-c1", 1);
        screens.open(PocketBookActivity.class);
        assertTrue(screens.shows("高一英语单词口袋书"));
        tap(screens.screen(), "高一英语单词口袋书");
        Activity details = screens.next(500);
        assertTrue(details instanceof PocketBookDetailsActivity);
        // Shows two prices, the sales count, the view count and the cart badge.
        assertTrue(screens.shows("高一英语单词口袋书", "￥15.00", "￥20.00", "已售:260", "浏览:1801", "1"));
        // Opens the details directly with a bookId extra; that screen's view count reads 1802.
        screens.open(PocketBookDetailsActivity.class, "bookId", "p-b2");
        assertTrue(screens.shows("浏览:1802"));
        assertTrue(screens.press("加入购物车"));
        // Adding stores the book id in the user's cart, and the badge then counts both entries.
        assertTrue(Screens.until(() -> user.cart.containsKey("p-b2"), 3000));
        assertTrue(screens.shows("2"));
    }

    @Test
    public void webPageShowsTitleAndLoadsUrlOrContent() throws Exception {
        // With a url extra the page loads that address and shows the title extra.
        screens.open(H5WebViewActivity.class, "title", "暑期活动", "url", "http://www.koudai.test/h5/summer.html");
        assertTrue(screens.shows("暑期活动"));
        assertEquals("http://www.koudai.test/h5/summer.html", shadowOf(webView(screens.screen())).getLastLoadedUrl());

        // With a content extra instead of url, the HTML is loaded as data; the check expects each
        // img tag rewritten with double quotes and width 100%, so the image spans the page width.
        screens.open(H5WebViewActivity.class, "title", "协议", "content", "<p>条款<img src='a.png'></p>");
        assertTrue(shadowOf(webView(screens.screen())).getLastLoadDataWithBaseURL().data.contains("<img src=\"a.png\" width=\"100%\""));
    }

    /**
     * Depth-first search that returns the first WebView in child order, or null when the tree
     * holds none; for a view that is not a ViewGroup the instanceof check ends the loop at once.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void articlesPageFilterByTypeAndOpenAsWebPage() throws Exception {
        screens.open(ArticleListActivity.class);
        assertTrue(screens.shows("如何高效记单词", "期中考试时间安排"));
        // The first page holds ten articles.
        assertEquals(10, rows(R.id.activity_article_list_recycler));
        PullToRefreshRecycleView list = screens.current.findViewById(R.id.activity_article_list_recycler);
        ((PullToRefreshRecycleView.OnRefreshListener) ReflectionHelpers.getField(list, "mOnRefreshListener")).onLoadMore(2);
        assertTrue(Screens.until(() -> rows(R.id.activity_article_list_recycler) == 12, 3000));

        screens.current.findViewById(R.id.toolbar_right_image).performClick();
        // The toolbar's right icon opens a popup of article types, found as the latest popup
        // window the application shadow recorded.
        assertTrue(Screens.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 3000));
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(Screens.until(() -> texts(types.getContentView()).containsAll(Arrays.asList("学习方法", "考试资讯")), 3000));
        tap(types.getContentView(), "考试资讯");
        // Choosing the exam-news type leaves the two articles of that type.
        assertTrue(Screens.until(() -> rows(R.id.activity_article_list_recycler) == 2, 3000));
        assertTrue(screens.texts().containsAll(Arrays.asList("期中考试时间安排", "新高考选科指南")));
        ((PullToRefreshRecycleView.OnRefreshListener) ReflectionHelpers.getField(list, "mOnRefreshListener")).onRefresh();
        // A refresh after filtering must keep the filter: the wait is expected to time out after
        // 1500 ms with the count still 2, hence assertFalse.
        assertFalse(Screens.until(() -> rows(R.id.activity_article_list_recycler) != 2, 1500));

        tap(screens.screen(), "期中考试时间安排");
        Intent page = Screens.nextStarted(500);
        // Tapping an article starts the web page screen; its title extra differs from the list
        // headline, and its url is the server origin plus /h5/article/ plus the article id.
        assertEquals(H5WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("各科考试日程", page.getStringExtra("title"));
        assertEquals(server.origin() + "/h5/article/a3", page.getStringExtra("url"));
    }
}
