/*
 * Robolectric tests for the question-bank flow: the synced bank's subject tabs, chapter and
 * test-point draws, the paper detail screen, answering in a ViewPager, the answer sheet, result
 * screens and error reports. All are checked against the QuestionBankApi state the shared server
 * holds. Each test starts with a signed-in user and a call to SignedIn.newProcess(). The helpers
 * build on each other: paperDetail opens a paper, startPaper presses a mode and returns the
 * question screen, and answer, swipe and shortAnswer act on the current page while settle lets the
 * pager finish moving. Tests assert on the screen and on the server's records, which some of them
 * seed first.
 */
package cn.miteren.kou.dai.module.question_bank;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import backend.QuestionBankApi;
import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.SignedIn;
import cn.miteren.kou.dai.StandInJobs;
import cn.miteren.kou.dai.bean.ActionBean;
import cn.miteren.kou.dai.bean.GetExeciseAllTest;
import cn.miteren.kou.dai.bean.GetPaperRuleQuestionsInfo;
import cn.miteren.kou.dai.bean.Questions;
import cn.miteren.kou.dai.enumstatus.TestQuestionStatus;
import cn.miteren.kou.dai.module.login.activity.UserDynamicLoginActivity;
import cn.miteren.kou.dai.module.question_bank.activity.QuestionBankListDetailsActivity;
import cn.miteren.kou.dai.module.question_bank.activity.SyncQuestionBankActivity;
import cn.miteren.kou.dai.module.question_bank.activity.TestPaperDetailActivity;
import cn.miteren.kou.dai.module.question_bank.activity.TestPointDetailActivity;
import cn.miteren.kou.dai.module.question_bank.testpaper.ErrorCheckActivity;
import cn.miteren.kou.dai.module.question_bank.testpaper.ExeciseResultActivity;
import cn.miteren.kou.dai.module.question_bank.testpaper.NewAnswerSheetActivity;
import cn.miteren.kou.dai.module.question_bank.testpaper.NewTestPaperActivity;
import cn.miteren.kou.dai.module.question_bank.testpaper.TestResultActivity;
import cn.miteren.kou.dai.start.Screens;
import cn.miteren.kou.dai.utils.SharedPreferencesUtil;
import cn.miteren.kou.dai.utils.UIUtils;

import static cn.miteren.kou.dai.start.Screens.click;
import static cn.miteren.kou.dai.start.Screens.find;
import static cn.miteren.kou.dai.start.Screens.frames;
import static cn.miteren.kou.dai.start.Screens.row;
import static cn.miteren.kou.dai.start.Screens.tap;
import static cn.miteren.kou.dai.start.Screens.texts;
import static cn.miteren.kou.dai.start.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Synced bank, practice, start a paper, answer, results, error report; marking, sheet, quota and score rules. */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankJobsTest extends StandInJobs {

    /**
     * The server's question bank, seeded and read directly by the tests; marks() holds its monitor
     * while reading the answer history.
     */
    private QuestionBankApi bank;

    @Before
    public void start() throws Exception {
        user = SignedIn.user(server);
        bank = server.questionBank;
        SignedIn.newProcess();
    }

    private static void press(Dialog dialog, int id) {
        // The button is looked up among the dialog's own views, since a dialog's buttons are not
        // in the activity's view tree.
        click(dialog.findViewById(id));
    }

    /** Waits for a dialog, other than the one shown before, that holds this view. */
    private static Dialog nextDialog(Dialog before, int viewId) throws InterruptedException {
        // Comparing against before keeps an older dialog that is still showing from being taken,
        // and the view id check makes sure the new dialog is the kind wanted.
        assertTrue(Screens.until(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(viewId) != null, 3000));
        return ShadowDialog.getLatestDialog();
    }

    /** Opens a paper's screen as the synced bank's paper list does. */
    private TestPaperDetailActivity paperDetail(String paperId) throws Exception {
        // The extras mirror the bank's paper list: the paper id under ProductsId, the synced tag
        // t-sync and the bank's type name. The wait uses the paper title from the server's own
        // data, so the screen has loaded before it returns.
        TestPaperDetailActivity detail = (TestPaperDetailActivity) screens.open(TestPaperDetailActivity.class,
                "ProductsId", paperId, "TagID", "t-sync", "type", "同步题库");
        assertTrue(Screens.until(() -> screens.texts().contains(bank.papers.get(paperId).get("title").getAsString()), 3000));
        return detail;
    }

    /** Presses the paper's exam or practice button and follows to the questions. */
    private NewTestPaperActivity startPaper(String paperId, String mode) throws Exception {
        paperDetail(paperId);
        // mode is a button text, the exam or the practice start; the cast fails if the press leads
        // anywhere but the question screen.
        assertTrue(screens.press(mode));
        return (NewTestPaperActivity) screens.next(3000);
    }

    private static ViewPager pager(Activity paper) {
        return paper.findViewById(R.id.newtest_viewpager);
    }

    /** The question page on screen. */
    private static View page(NewTestPaperActivity paper) {
        // Uses the tag format FragmentPagerAdapter gives its fragments, android:switcher:<pager
        // id>:<item id>, and assumes item ids equal positions, so the current item finds the page
        // on screen.
        return paper.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.newtest_viewpager + ":" + pager(paper).getCurrentItem()).getView();
    }

    /** The texts of the question on screen, once laid out. */
    private static List<String> shown(NewTestPaperActivity paper) {
        settle(paper);
        return texts(page(paper));
    }

    private static String position(Activity paper) {
        // Text such as 2/5: the current question number over the total.
        return ((TextView) paper.findViewById(R.id.newtest_currentitem)).getText().toString();
    }

    /** Taps an option (or button) on the question on screen, then waits for the page to show. */
    private static void answer(NewTestPaperActivity paper, String text, String then) throws InterruptedException {
        tap(page(paper), text);
        // The position text turning into then is the sign that the answer moved the pager on; if
        // it doesn't change, the assertion message is the position actually shown.
        assertTrue(position(paper), Screens.until(() -> position(paper).equals(then), 3000));
        settle(paper);
    }

    /** Lets the pager's scroll end (Robolectric draws no frames, which is where the pager moves on). */
    private static void settle(Activity paper) {
        // Runs frames so queued callbacks fire, then computeScroll to move the pager's scroller to
        // its end, then idles the main looper for anything the page change posted.
        frames(1000);
        pager(paper).computeScroll();
        pager(paper).computeScroll();
        Screens.idle();
    }

    /** A finger moving across the pager, to the next question (forward) or the one before. */
    private static void swipe(Activity paper, boolean forward) {
        settle(paper);
        ViewPager pager = pager(paper);
        // Touches 5 px above the bottom edge. Forward drags from 90% to 10% of the width and back
        // does the reverse; for example, a 480 px wide pager goes forward from 432 to 48.
        float y = pager.getHeight() - 5f;
        float from = pager.getWidth() * (forward ? 0.9f : 0.1f);
        float to = pager.getWidth() * (forward ? 0.1f : 0.9f);
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        // Ten moves 10 ms apart and the up at 110 ms make a drag of 80% of the width in about a
        // tenth of a second, far enough and fast enough for the pager to change page instead of
        // snapping back.
        for (int i = 1; i <= 10; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, to, y, 0));
        settle(paper);
    }

    /** The short answer typed, sent and marked by the user. */
    private static void shortAnswer(NewTestPaperActivity paper, String text, String mark) {
        ((EditText) page(paper).findViewById(R.id.newtest_study_ask_input)).setText(text);
        tap(page(paper), "提交");
        tap(page(paper), mark);
    }

    /** The user's stored answers: question id to 1 right / 0 wrong. */
    private Map<String, Integer> marks() {
        // TreeMap keeps the ids sorted, and a later answer to the same question overwrites an
        // earlier one; an unknown user gives an empty map.
        Map<String, Integer> out = new TreeMap<>();
        // Reads while holding the bank's monitor, so the list isn't read while other code that
        // synchronizes on bank is changing it.
        synchronized (bank) {
            for (QuestionBankApi.Answer a : bank.answerHistory.getOrDefault(user.username, new ArrayList<>())) {
                out.put(a.questionId, a.isRight);
            }
        }
        return out;
    }

    /** Opens the answer sheet the paper screen starts, with its cells laid out. */
    private NewAnswerSheetActivity answerSheet(NewTestPaperActivity paper) throws Exception {
        // The paper must be the current screen for press to find its answer-sheet button, since
        // tests may have moved current elsewhere.
        screens.current = paper;
        assertTrue(screens.press("答题卡"));
        NewAnswerSheetActivity sheet = (NewAnswerSheetActivity) screens.next(1000);
        // Frames let the grid lay out its cells before cell() looks them up by text.
        frames(1000);
        return sheet;
    }

    /** The background of the answer-sheet cell showing this question number. */
    private static int cell(Activity sheet, int number) {
        RecyclerView grid = sheet.findViewById(R.id.new_answersheet_rcv);
        // A number not among the laid-out cells is looked up again after scrolling to the last
        // cell and laying out, which covers grids longer than the screen.
        View cell = find(grid, String.valueOf(number));
        if (cell == null) {
            grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
            frames(1000);
            cell = find(grid, String.valueOf(number));
        }
        // The resource the cell's background was created from; these tests expect
        // check_default_bg, check_true_bg or check_false_bg.
        return shadowOf(cell.getBackground()).getCreatedFromResId();
    }

    /**
     * Seeds the history as if these questions had been answered right before the screens load,
     * which changes catalog progress counts and what later draws and quota checks see.
     */
    private void answeredBefore(String... questionIds) {
        for (String id : questionIds) {
            QuestionBankApi.Answer a = new QuestionBankApi.Answer();
            a.username = user.username;
            a.questionId = id;
            a.isRight = 1;
            // computeIfAbsent creates the user's list on the first seeded answer and appends to it
            // after that.
            bank.answerHistory.computeIfAbsent(user.username, k -> new ArrayList<>()).add(a);
        }
    }

    private SyncQuestionBankActivity syncBank() throws Exception {
        // Starts the bank through UIUtils.startActionPage with an ActionBean parsed from JSON
        // carrying the bank's title and the t-sync tag, rather than opening the activity directly.
        UIUtils.startActionPage(new Gson().fromJson("{\"type\":\"1\",\"typeAction\":\"1\",\"data\":{\"title\":\"同步题库\",\"tagId\":\"t-sync\"}}", ActionBean.class));
        SyncQuestionBankActivity sync = (SyncQuestionBankActivity) screens.next(1000);
        // The first maths chapter appearing shows that the catalog has loaded.
        assertTrue(Screens.until(() -> screens.texts().contains("第一章 集合"), 5000));
        return sync;
    }

    /** Taps the start icon of a catalog row on the subject tab shown. */
    private void practice(SyncQuestionBankActivity sync, String chapter) {
        ViewPager subjects = sync.findViewById(R.id.activity_sync_question_bank_view_pager);
        // The fragment for the page now shown is taken from the adapter, and its catalog list
        // holds the rows.
        View tab = ((Fragment) subjects.getAdapter().instantiateItem(subjects, subjects.getCurrentItem())).getView();
        // The row is found by its chapter text, and the click goes to that row's status icon,
        // which starts the practice.
        click(row(tab.findViewById(R.id.fragment_sync_question_bank_recycler), chapter).findViewById(R.id.item_question_bank_list_status));
    }

    /**
     * The question ids in the serializable extra sent to the question screen, sorted so a random
     * draw can be compared as a set.
     */
    private static List<String> drawn(Intent paper) {
        List<String> ids = new ArrayList<>();
        for (Questions q : ((GetExeciseAllTest) paper.getSerializableExtra("execiseAllTest")).Data) {
            ids.add(q.ID);
        }
        ids.sort(null);
        return ids;
    }

    @Test
    public void syncBankShowsSubjectsCatalogAndPapers() throws Exception {
        // With q-m-01 answered before, chapter one shows 1/4 done and chapter two 0/3.
        answeredBefore("q-m-01");
        SyncQuestionBankActivity sync = syncBank();
        List<String> texts = screens.texts();
        for (String shown : new String[]{"同步题库", "数学", "语文", "英语", "物理", "章节练习", "模拟试卷", "第一章 集合", "1/4", "第二章 函数", "0/3"}) {
            assertTrue(shown, texts.contains(shown));
        }
        assertTrue(screens.press("模拟试卷"));
        // Each paper row shows how many people have taken it.
        assertTrue(screens.texts().containsAll(List.of("高一数学期中模拟卷", "12人做过", "高一数学集合单元测", "5人做过")));
        ViewPager subjects = sync.findViewById(R.id.activity_sync_question_bank_view_pager);
        View tab = ((Fragment) subjects.getAdapter().instantiateItem(subjects, 0)).getView();
        // The start button on a paper row opens the paper detail with the paper's id and the
        // synced tag.
        row(tab.findViewById(R.id.fragment_sync_question_bank_test_paper_recycler), "高一数学集合单元测")
                .findViewById(R.id.item_question_bank_list_test_paper_start_exercise).performClick();
        Intent detail = Screens.nextStarted(1000);
        assertEquals(TestPaperDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("p-m-unit", detail.getStringExtra("ProductsId"));
        assertEquals("t-sync", detail.getStringExtra("TagID"));

        ((TabLayout) sync.findViewById(R.id.activity_parent_classroom_tab_layout)).getTabAt(1).select();
        // The second subject tab loads its own catalog, starting with the first Chinese unit.
        assertTrue(Screens.until(() -> screens.texts().contains("第一单元 古诗词"), 3000));
    }

    @Test
    public void practiceByModuleRandomDrawAndTestPointOptions() throws Exception {
        SyncQuestionBankActivity sync = syncBank();
        practice(sync, "第一章 集合");
        assertTrue(screens.next(1000) instanceof QuestionBankListDetailsActivity);
        assertTrue(screens.texts().containsAll(List.of("基础巩固", "夯实基础知识", "能力提升")));
        // The basics module draws three of chapter one's four maths questions; q-m-03 falls to the
        // advanced module, whose draw holds only it.
        assertTrue(screens.press("夯实基础知识"));
        Intent basics = Screens.nextStarted(3000);
        assertEquals(List.of("q-m-01", "q-m-02", "q-m-04"), drawn(basics));
        // The draw tells the question screen it came from the synced bank through the type extra.
        assertEquals(TestQuestionStatus.SyncQuestionBank, basics.getSerializableExtra("type"));
        assertTrue(screens.press("综合运用与拔高"));
        assertEquals(List.of("q-m-03"), drawn(Screens.nextStarted(3000)));

        screens.current = sync;
        ((TabLayout) sync.findViewById(R.id.activity_parent_classroom_tab_layout)).getTabAt(1).select();
        assertTrue(Screens.until(() -> screens.texts().contains("第一单元 古诗词"), 3000));
        practice(sync, "第一单元 古诗词");
        Intent draw = Screens.nextStarted(3000);
        assertEquals(List.of("q-c-01", "q-c-02", "q-c-03"), drawn(draw));
        // Opening the drawn intent shows question 1 of 3 with the bank's title.
        NewTestPaperActivity paper = (NewTestPaperActivity) screens.open(draw);
        assertEquals("1/3", position(paper));
        assertTrue(screens.texts().contains("同步题库"));

        screens.current = sync;
        ((TabLayout) sync.findViewById(R.id.activity_parent_classroom_tab_layout)).getTabAt(2).select();
        assertTrue(Screens.until(() -> screens.texts().contains("考点一 时态"), 3000));
        // With q-e-03 marked as answered, the single-choice draw for this test point holds just
        // q-e-01, sent with the test-point practice type.
        answeredBefore("q-e-03");
        practice(sync, "考点一 时态");
        assertTrue(screens.next(1000) instanceof TestPointDetailActivity);
        assertTrue(screens.press("单选题"));
        tap(screens.screen(), "开始答题");
        Intent points = Screens.nextStarted(3000);
        assertEquals(List.of("q-e-01"), drawn(points));
        assertEquals(TestQuestionStatus.TESTPOINTPRACTICE, points.getSerializableExtra("type"));
    }

    @Test
    public void paperStartsPracticeSavesResumesRestartsAndExams() throws Exception {
        // Logged out, a start asks to log in first, and the dialog's login button opens the login page.
        SharedPreferencesUtil.saveData("username", "");
        paperDetail("p-m-unit");
        assertTrue(screens.press("开始练习"));
        press(ShadowDialog.getLatestDialog(), R.id.login_submit);
        assertEquals(UserDynamicLoginActivity.class.getName(), Screens.startedClass(3000));
        // Restored, so later starts in this test go through as the signed-in user.
        SharedPreferencesUtil.saveData("username", user.username);

        TestPaperDetailActivity detail = paperDetail("p-m-unit");
        List<String> texts = screens.texts();
        // Each section line ends with a newline, the last one too; four questions at 25 points
        // make the paper's 100.
        assertTrue(texts.contains("一、单项选择题  每题25分\n二、判断题  每题25分\n"));
        assertTrue(texts.containsAll(List.of("试卷分数 100 分", "已答题人数 5 人")));

        assertTrue(screens.press("开始练习"));
        NewTestPaperActivity paper = (NewTestPaperActivity) screens.next(3000);
        assertEquals("1/4", position(paper));
        assertTrue(screens.texts().contains("练习模式"));
        // In practice mode the first answer moves straight on to question 2.
        answer(paper, "所有的正整数", "2/4");
        paper.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        paper.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The back key does not leave the question screen; it brings up a dialog instead.
        assertFalse(paper.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        paper.findViewById(R.id.toolbar_back_arrow).performClick();
        // The toolbar back arrow brings up the unfinished-questions dialog, and its cancel button
        // is the one that leaves.
        assertEquals("您还有题目尚未完成\n确定退出吗", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.submit_dialog_content)).getText().toString());
        press(ShadowDialog.getLatestDialog(), R.id.submit_cancel);
        assertTrue(Screens.until(paper::isFinishing, 3000));
        // Leaving saves a history holding the index reached, 2, and source 1 for practice; the
        // exam start below records source 0.
        QuestionBankApi.PaperHistory saved = bank.paperHistories.get(0);
        assertEquals(2, saved.lastQuestionIndex);
        assertEquals(1, saved.source);

        screens.current = detail;
        Dialog back = ShadowDialog.getLatestDialog();
        assertTrue(screens.press("开始练习"));
        // A second start finds the saved history and offers to resume; in this dialog login_cancel
        // is the continue button, which returns to question 2 with the earlier choice C kept.
        Dialog resume = nextDialog(back, R.id.login_dialog_content);
        assertTrue(texts(resume.getWindow().getDecorView()).containsAll(List.of("本套试题您上次已经做到了2题!\n重新开始答题记录将会丢失", "继续答题", "重新开始")));
        press(resume, R.id.login_cancel);
        NewTestPaperActivity resumed = (NewTestPaperActivity) screens.next(3000);
        assertEquals("2/4", position(resumed));
        assertEquals("C", NewTestPaperActivity.userTestInfoList.get(0).getUserChoice());

        screens.current = detail;
        assertTrue(screens.press("开始练习"));
        // login_submit in the same dialog restarts: question 1, an empty choice, the saved index
        // reset to 0 and no stored answers.
        press(nextDialog(resume, R.id.login_submit), R.id.login_submit);
        NewTestPaperActivity restarted = (NewTestPaperActivity) screens.next(3000);
        assertEquals("1/4", position(restarted));
        assertEquals("", NewTestPaperActivity.userTestInfoList.get(0).getUserChoice());
        assertEquals(0, saved.lastQuestionIndex);
        assertTrue(marks().isEmpty());

        screens.current = detail;
        assertTrue(screens.press("开始考试"));
        NewTestPaperActivity exam = (NewTestPaperActivity) screens.next(3000);
        assertTrue(screens.texts().contains("考试模式"));
        // Exam mode shows the countdown, which practice does not.
        assertEquals(View.VISIBLE, exam.findViewById(R.id.newtest_time_countdown).getVisibility());
        assertEquals(0, bank.paperHistories.get(1).source);
        // The start of the exam is counted on the server, and the count for this paper must reach
        // 9.
        assertTrue(Screens.until(() -> bank.paperTestCounts.get("p-m-unit") == 9, 3000));
    }

    @Test
    public void examAnswersMovesCollectsPausesAndSubmits() throws Exception {
        NewTestPaperActivity paper = startPaper("p-m-mid", "开始考试");
        assertEquals("1/5", position(paper));
        answer(paper, "所有的正整数", "2/5");
        // On question 2 (q-m-06) the toolbar's right icon adds the question to the user's
        // collection on the server.
        paper.findViewById(R.id.toolbar_right_image).performClick();
        assertTrue(Screens.until(() -> bank.collections.containsKey(user.username) && bank.collections.get(user.username).containsKey("q-m-06"), 3000));
        answer(paper, "增函数", "3/5");
        // Ticking multiple-choice options does not advance the pager, so a swipe moves on to
        // question 4.
        tap(page(paper), "元素2");
        tap(page(paper), "元素3");
        swipe(paper, true);
        assertEquals("4/5", position(paper));
        answer(paper, "正确", "5/5");
        shortAnswer(paper, "定义域、对应关系、值域", "我答对了");
        // All five answers are stored, one per question.
        assertTrue(Screens.until(() -> marks().size() == 5, 3000));

        NewAnswerSheetActivity sheet = answerSheet(paper);
        // In exam mode every sheet cell keeps the default background, right or wrong.
        for (int n = 1; n <= 5; n++) {
            assertEquals(R.drawable.check_default_bg, cell(sheet, n));
        }
        tap(sheet.findViewById(R.id.new_answersheet_rcv), "2");
        // Robolectric does not pass results between activities by itself, so the sheet's result is
        // handed to the paper by hand; the tap on 2 sends the paper back to question 2.
        shadowOf(paper).receiveResult(shadowOf(paper).getNextStartedActivityForResult().intent, shadowOf(sheet).getResultCode(), shadowOf(sheet).getResultIntent());
        settle(paper);
        assertEquals("2/5", position(paper));

        paper.findViewById(R.id.newtest_time_countdown).performClick();
        Dialog pause = ShadowDialog.getLatestDialog();
        // The pause dialog shows the time used as 00:00:ss, so this part must run within the first
        // minute.
        assertTrue(((TextView) pause.findViewById(R.id.pause_dialog_content)).getText().toString().matches("已用时00:00:\\d\\d,休息一下"));
        press(pause, R.id.countinue_test);
        assertFalse(pause.isShowing());

        screens.current = paper;
        assertTrue(screens.press("交卷"));
        press(ShadowDialog.getLatestDialog(), R.id.submit_submit);
        assertTrue(screens.next(3000) instanceof TestResultActivity);
        // Submitting stores the score the screen shows, 80, on the history and sets its status to
        // 1.
        assertTrue(screens.texts().contains("80.0"));
        assertEquals(80, bank.paperHistories.get(0).userScore);
        assertEquals(1, bank.paperHistories.get(0).status);
    }

    @Test
    public void themeAndTextSizeCarryOverTheAnswers() throws Exception {
        NewTestPaperActivity paper = startPaper("p-m-unit", "开始练习");
        // The popup's up_select enlarges the option text, which must measure 18sp converted to
        // pixels with the display metrics.
        paper.findViewById(R.id.toolbar_right_left_image).performClick();
        PopupWindow modes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        modes.getContentView().findViewById(R.id.up_select).performClick();
        settle(paper);
        TextView option = (TextView) find(page(paper), "所有的正整数");
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, paper.getResources().getDisplayMetrics()), option.getTextSize(), 0.01);
        // A wrong answer is ticked before the theme changes, to check it survives the switch.
        tap(page(paper), "著名的数学家");

        // Night mode is saved in preferences and starts a new question screen with the night
        // theme, whose colorPrimary resolves to textColor3; the answer A and its wrong-answer
        // message carry over.
        modes.getContentView().findViewById(R.id.night_select).performClick();
        assertEquals("night", SharedPreferencesUtil.getData("night", "day"));
        NewTestPaperActivity night = (NewTestPaperActivity) screens.next(1000);
        TypedValue primary = new TypedValue();
        night.getTheme().resolveAttribute(android.support.v7.appcompat.R.attr.colorPrimary, primary, true);
        assertEquals(night.getResources().getColor(R.color.textColor3), primary.data);
        assertTrue(shown(night).contains("不要灰心，继续努力哦！"));
        assertEquals("A", NewTestPaperActivity.userTestInfoList.get(0).getUserChoice());
    }

    @Test
    public void resultShowsScoreReviewsAnalysisAndRedoes() throws Exception {
        NewTestPaperActivity paper = startPaper("p-m-unit", "开始考试");
        answer(paper, "所有的正整数", "2/4");
        answer(paper, "2个", "3/4");
        answer(paper, "正确", "4/4");
        // On the last page an answer cannot advance, so it brings up the dialog asking to submit.
        tap(page(paper), "正确");
        assertTrue(Screens.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 3000));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您已翻至最后一题\n确定提交？"));
        press(ShadowDialog.getLatestDialog(), R.id.submit_submit);
        TestResultActivity result = (TestResultActivity) screens.next(3000);
        assertTrue(Screens.until(() -> screens.texts().contains("第二章 函数"), 3000));
        // 75 of 100 means three of the four answers were right at 25 points each; the chapter
        // names list where the questions came from.
        assertTrue(screens.texts().containsAll(List.of("75.0", "总分   100分", "75", "0.0%", "第一章 集合")));

        assertTrue(screens.press("查看解析"));
        NewTestPaperActivity review = (NewTestPaperActivity) screens.next(1000);
        // Review shows the right-answer message on question 1 and the wrong-answer message on
        // question 2, and hides the submit button.
        assertTrue(shown(review).contains("太棒了，您答对了哦！"));
        swipe(review, true);
        assertTrue(shown(review).contains("不要灰心，继续努力哦！"));
        assertEquals(View.GONE, review.findViewById(R.id.newtest_submit).getVisibility());

        screens.current = result;
        assertTrue(screens.press("重新测试"));
        // A redo starts again at question 1 with empty choices and the submit button shown.
        NewTestPaperActivity redo = (NewTestPaperActivity) screens.next(1000);
        assertEquals("1/4", position(redo));
        assertEquals("", NewTestPaperActivity.userTestInfoList.get(0).getUserChoice());
        assertEquals(View.VISIBLE, redo.findViewById(R.id.newtest_submit).getVisibility());
    }

    @Test
    public void errorReportNeedsTextAndIsStored() throws Exception {
        NewTestPaperActivity paper = startPaper("p-m-unit", "开始练习");
        assertTrue(screens.press("纠错"));
        Intent report = Screens.nextStarted(1000);
        assertEquals("q-m-01", ((Questions) report.getSerializableExtra("questions")).ID);
        ErrorCheckActivity check = (ErrorCheckActivity) screens.open(report);
        assertTrue(screens.press("提交"));
        // Submitting without text only shows a toast and keeps the screen open.
        assertEquals("请输入纠错内容...", toast());

        View wrongAnswer = check.findViewById(R.id.rb2);
        // A single ACTION_DOWN on the second radio button picks the wrong-answer type, which is
        // stored with brackets as the type name.
        wrongAnswer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        ((EditText) check.findViewById(R.id.input_error_check)).setText("正确答案应为C");
        assertTrue(screens.press("提交"));
        assertTrue(Screens.until(check::isFinishing, 3000));
        assertEquals(1, bank.corrections.size());
        QuestionBankApi.Correction correction = bank.corrections.get(0);
        assertEquals("q-m-01", correction.questionId);
        assertEquals("[答案不正确]", correction.typeName);
        assertEquals("正确答案应为C", correction.content);
        assertEquals(user.username, correction.username);
    }

    @Test
    public void eachQuestionTypeIsMarkedAndTheSheetAndResultShowIt() throws Exception {
        NewTestPaperActivity paper = startPaper("p-m-mid", "开始练习");
        // In practice a wrong single choice shows the encouragement message and stays on the page,
        // so a swipe is needed to move on.
        tap(page(paper), "著名的数学家");
        assertTrue(shown(paper).contains("不要灰心，继续努力哦！"));
        swipe(paper, true);
        answer(paper, "减函数", "3/5");
        // With one option ticked, asking to see the answer shows the almost-right message, and the
        // question is stored as wrong (q-m-03 maps to 0).
        tap(page(paper), "元素2");
        paper.findViewById(R.id.newtest_look_answer).performClick();
        assertTrue(shown(paper).contains("就差一点了，继续努力！"));
        swipe(paper, true);
        answer(paper, "正确", "5/5");
        shortAnswer(paper, "定义域和值域", "我答错了");
        assertTrue(Screens.until(() -> marks().size() == 5, 3000));
        // Questions in page order are q-m-01, q-m-06, q-m-03, q-m-04 and q-m-05, so the marks give
        // wrong, right, wrong, right, wrong, the order the sheet's cells must show.
        assertEquals(Map.of("q-m-01", 0, "q-m-03", 0, "q-m-04", 1, "q-m-05", 0, "q-m-06", 1), marks());
        assertEquals(List.of("q-m-01", "q-m-03", "q-m-05"), new ArrayList<>(bank.wrongAnswers.get(user.username).keySet()));

        NewAnswerSheetActivity sheet = answerSheet(paper);
        assertEquals(List.of(R.drawable.check_false_bg, R.drawable.check_true_bg, R.drawable.check_false_bg, R.drawable.check_true_bg, R.drawable.check_false_bg),
                List.of(cell(sheet, 1), cell(sheet, 2), cell(sheet, 3), cell(sheet, 4), cell(sheet, 5)));
        tap(sheet.getWindow().getDecorView(), "交卷");
        // The sheet's submit goes back through its result, handed over by hand as above, and the
        // paper then asks for confirmation.
        shadowOf(paper).receiveResult(shadowOf(paper).getNextStartedActivityForResult().intent, shadowOf(sheet).getResultCode(), shadowOf(sheet).getResultIntent());
        press(ShadowDialog.getLatestDialog(), R.id.submit_submit);
        assertTrue(screens.next(3000) instanceof ExeciseResultActivity);
        assertTrue(screens.texts().containsAll(List.of("1/2", "0/1", "1/1", "20.0%")));
        // A volume key must not finish the result screen, and the static answer list still holds
        // all five entries.
        screens.current.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertFalse(screens.current.isFinishing());
        assertEquals(5, NewTestPaperActivity.userTestInfoList.size());
    }

    @Test
    public void usedUpQuotaPinsThePage() throws Exception {
        // With nine other questions marked as answered, the paper info has scoring started and a
        // test count of 1.
        answeredBefore("q-m-02", "q-m-07", "q-c-01", "q-c-02", "q-c-03", "q-e-01", "q-e-02", "q-e-03", "q-p-01");
        NewTestPaperActivity paper = startPaper("p-m-mid", "开始考试");
        GetPaperRuleQuestionsInfo info = (GetPaperRuleQuestionsInfo) paper.getIntent().getSerializableExtra("questionsInfo");
        assertTrue(info.IsStartUpGrades);
        assertEquals(1, info.TestCount);
        // Before question 1 is answered, swiping forward and back works as usual.
        swipe(paper, true);
        assertEquals("2/5", position(paper));
        swipe(paper, false);
        answer(paper, "所有的正整数", "2/5");
        // After the answer, the pager stays pinned at question 2 (item 1) in both swipe
        // directions.
        swipe(paper, true);
        assertEquals("2/5", position(paper));
        assertEquals(1, pager(paper).getCurrentItem());
        swipe(paper, false);
        assertEquals("2/5", position(paper));
    }

    @Test
    public void timeUpOrSubmitStoresTheScoreTheAppComputed() throws Exception {
        // Two other users' finished histories, scoring 0 and 100, are added first, so this user's
        // history is at index 2.
        for (int score : new int[]{0, 100}) {
            QuestionBankApi.PaperHistory other = new QuestionBankApi.PaperHistory();
            other.id = "ph-other-" + score;
            other.username = "1390000000" + (score == 0 ? 2 : 3);
            other.paperId = "p-m-unit";
            other.status = 1;
            other.userScore = score;
            bank.paperHistories.add(other);
        }
        NewTestPaperActivity paper = startPaper("p-m-unit", "开始考试");
        answer(paper, "所有的正整数", "2/4");
        answer(paper, "3个", "3/4");
        assertTrue(Screens.until(() -> marks().size() == 2, 3000));
        // Twenty minutes of frames run the exam countdown out, and the screen then submits by
        // itself.
        frames(20 * 60 * 1000);
        assertTrue(screens.next(3000) instanceof TestResultActivity);
        assertTrue(screens.texts().containsAll(List.of("25.0", "42", "50.0%")));
        QuestionBankApi.PaperHistory mine = bank.paperHistories.get(2);
        // One right answer at 25 points gives 25, and the time used is the full 1200 seconds.
        assertEquals(25, mine.userScore);
        assertEquals(1200, mine.usedSeconds);

        // All right, submitted straight after ticking the last multiple-choice answer (sent to the server only on a page turn).
        for (String mode : new String[]{"开始考试", "开始练习"}) {
            NewTestPaperActivity chinese = startPaper("p-c-unit", mode);
            answer(chinese, "李白", "2/2");
            tap(page(chinese), "苏轼");
            tap(page(chinese), "辛弃疾");
            assertTrue(screens.press("交卷"));
            press(ShadowDialog.getLatestDialog(), R.id.submit_submit);
            Activity result = screens.next(3000);
            // Both modes store 100 for the all-right answers; practice opens the exercise result
            // screen, while the exam result shows 100.0.
            assertEquals(100, bank.paperHistories.get(bank.paperHistories.size() - 1).userScore);
            assertTrue(mode.equals("开始练习") ? result instanceof ExeciseResultActivity : screens.texts().contains("100.0"));
        }
    }
}
