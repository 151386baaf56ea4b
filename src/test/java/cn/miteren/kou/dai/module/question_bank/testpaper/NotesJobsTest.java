/*
 * Robolectric tests that drive the question-bank screens for a signed-in user: analyses on a
 * question page, collected and wrong questions, exam history, and the user's own and liked notes.
 * Each test first writes records straight into the server's question-bank and notes stores through
 * the small seeding helpers. It then opens a screen, waits for rows to appear, and checks both the
 * texts on screen and what the server stored after taps. Pager pages are reached through their
 * fragment tags. Helpers that wait call frames so that pending layout passes run before views are
 * read.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import backend.NotesApi;
import backend.QuestionBankApi;
import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.SignedIn;
import cn.miteren.kou.dai.StandInJobs;
import cn.miteren.kou.dai.bean.GetExeciseAllTest;
import cn.miteren.kou.dai.bean.Questions;
import cn.miteren.kou.dai.enumstatus.TestQuestionStatus;
import cn.miteren.kou.dai.module.question_bank.activity.TestPaperDetailActivity;
import cn.miteren.kou.dai.start.Screens;

import static cn.miteren.kou.dai.start.Screens.click;
import static cn.miteren.kou.dai.start.Screens.find;
import static cn.miteren.kou.dai.start.Screens.frames;
import static cn.miteren.kou.dai.start.Screens.row;
import static cn.miteren.kou.dai.start.Screens.tap;
import static cn.miteren.kou.dai.start.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Analyses on the question page, collected and wrong questions, exam history, my notes; empty records. */
@RunWith(RobolectricTestRunner.class)
public class NotesJobsTest extends StandInJobs {

    /**
     * The server's question-bank records, written directly to seed a test and read back to check
     * what the screens sent.
     */
    private QuestionBankApi bank;
    private NotesApi notes;

    /**
     * The user must be set here before any seeding helper runs, because every helper stamps
     * records with user.username.
     */
    @Before
    public void start() throws Exception {
        user = SignedIn.user(server);
        bank = server.questionBank;
        notes = server.notes;
        SignedIn.newProcess();
    }

    /** The texts of a list's row at this position (a RecyclerView's, scrolled to); none while it has no such row. */
    private static List<String> rowAt(View list, int position) {
        // A RecyclerView only lays out rows near its viewport, so it is scrolled first;
        // findViewByPosition returns null for a position that has no laid-out view.
        if (list instanceof RecyclerView) {
            ((RecyclerView) list).scrollToPosition(position);
        }
        // Lets the scroll and layout settle before the row is looked up.
        frames(50);
        // For a plain ViewGroup the position is taken as the child index, not an adapter position.
        View row = list instanceof RecyclerView ? ((RecyclerView) list).getLayoutManager().findViewByPosition(position) : ((ViewGroup) list).getChildAt(position);
        // An empty list makes a caller's contains check fail, so Screens.until keeps retrying
        // until the row exists.
        return row == null ? List.of() : texts(row);
    }

    /** Whether the texts show under root, once the layout passes due have run. */
    private static boolean shows(View root, String... shown) {
        // Every given text must appear somewhere under root, in any order; with no texts given the
        // result is true.
        frames(50);
        return texts(root).containsAll(List.of(shown));
    }

    /** The records screen as the subject list (SelectSubjectActivity) opens it, for the maths subject. */
    private AllUserRecordActivity records() throws Exception {
        return (AllUserRecordActivity) screens.open(AllUserRecordActivity.class, "subjectID", "s-h1-math");
    }

    /** The view of a pager page (a tab of the records, a question of a paper). */
    private static View page(FragmentActivity activity, int pagerId, int position) {
        // The pager must already have created the page, or pageFragment returns null and getView
        // throws.
        return pageFragment(activity, pagerId, position).getView();
    }

    private static Fragment pageFragment(FragmentActivity activity, int pagerId, int position) {
        // FragmentPagerAdapter tags each page fragment as "android:switcher:" + pager id + ":" +
        // position, so position 2 of pager X is found under "android:switcher:X:2".
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pagerId + ":" + position);
    }

    /**
     * Waits before reading page 0, because the paper's pager fills its pages after the activity
     * starts.
     */
    private static View question(NewTestPaperActivity paper) {
        frames(1000);
        return page(paper, R.id.newtest_viewpager, 0);
    }

    /** A part of the question page's answer, by its fragment's id. */
    private static View part(NewTestPaperActivity paper, int fragmentId) {
        // The answer parts are child fragments of page 0, so they are looked up in that page's
        // child manager, not the activity's.
        return pageFragment(paper, R.id.newtest_viewpager, 0).getChildFragmentManager().findFragmentById(fragmentId).getView();
    }

    /**
     * Stores the collection under username, then question id, so collecting the same question
     * again replaces the earlier record in place.
     */
    private void collected(String questionId, String time) {
        QuestionBankApi.Collect c = new QuestionBankApi.Collect();
        c.username = user.username;
        c.questionId = questionId;
        c.createTime = time;
        bank.collections.computeIfAbsent(user.username, k -> new LinkedHashMap<>()).put(questionId, c);
    }

    /**
     * An answer with right 0 also goes into the wrong-answer map, keyed by question id; a null
     * historyId marks an answer made outside any paper attempt.
     */
    private void answered(String questionId, String choice, int right, String historyId, String time) {
        QuestionBankApi.Answer a = new QuestionBankApi.Answer();
        a.username = user.username;
        a.questionId = questionId;
        a.userOptionsName = choice;
        a.isRight = right;
        a.paperHistoryId = historyId;
        a.updateTime = time;
        bank.answerHistory.computeIfAbsent(user.username, k -> new ArrayList<>()).add(a);
        if (right == 0) {
            bank.wrongAnswers.computeIfAbsent(user.username, k -> new LinkedHashMap<>()).put(questionId, a);
        }
    }

    /** An attempt of the user at a paper, stored in the stand-in. */
    private QuestionBankApi.PaperHistory attempted(String historyId, String paperId, String time) {
        // Appends to the shared history list and returns the record so callers can set source,
        // status, score and last index afterwards.
        QuestionBankApi.PaperHistory h = new QuestionBankApi.PaperHistory();
        h.id = historyId;
        h.username = user.username;
        h.paperId = paperId;
        h.createTime = time;
        bank.paperHistories.add(h);
        return h;
    }

    /**
     * The id is "mine-" plus the question id, so a later lookup by that id finds this note.
     */
    private void wrote(String questionId, String content, String time) {
        NotesApi.Analysis a = new NotesApi.Analysis();
        a.id = "mine-" + questionId;
        a.username = user.username;
        a.questionId = questionId;
        a.content = content;
        a.createTime = time;
        notes.analyses.add(a);
    }

    private NotesApi.Analysis analysis(String id) {
        // Holds the bank's monitor while scanning the notes list, so reads are serialized with
        // code that synchronizes on the same object; it gives null when no analysis has that id.
        synchronized (bank) {
            return notes.analyses.stream().filter(a -> a.id.equals(id)).findFirst().orElse(null);
        }
    }

    /**
     * Gives null while the user has no vote on the analysis; the tests read 1 as a like and 0 as a
     * dislike. The analysis must exist, or this throws.
     */
    private Integer vote(String analysisId) {
        synchronized (bank) {
            return analysis(analysisId).votes.get(user.username);
        }
    }

    /**
     * Reads the paper passed under "execiseAllTest" and keeps its question ids in list order,
     * which the assertions compare exactly.
     */
    private static List<String> ids(Intent paper) {
        List<String> ids = new ArrayList<>();
        for (Questions q : ((GetExeciseAllTest) paper.getSerializableExtra("execiseAllTest")).Data) {
            ids.add(q.ID);
        }
        return ids;
    }

    @Test
    public void analysesAreReadLikedWrittenEditedAndDeleted() throws Exception {
        screens.open(TestPaperDetailActivity.class, "ProductsId", "p-m-unit", "TagID", "t-sync", "type", "同步题库");
        assertTrue(Screens.until(() -> screens.texts().contains("高一数学集合单元测"), 3000));
        assertTrue(screens.press("开始练习"));
        // The paper is built from the intent the detail screen started, and setup takes it through
        // create, start and resume so its pager fills.
        ActivityController<NewTestPaperActivity> controller = Robolectric.buildActivity(NewTestPaperActivity.class, Screens.nextStarted(3000)).setup();
        NewTestPaperActivity paper = controller.get();
        tap(question(paper), "著名的数学家");
        frames(1000);
        View analyses = part(paper, R.id.new_text_analysis);
        View hot = analyses.findViewById(R.id.hot_analy_lvm);
        View all = analyses.findViewById(R.id.all_analy_lvm);
        String liked = "确定性是集合元素的首要特征，“著名”“很小”“聪明”都没有明确标准。";
        String plain = "判断能否构成集合，就看标准是否明确。";
        // The liked analysis must show in both lists, while the plain one shows only in the full
        // list.
        assertTrue(Screens.until(() -> shows(hot, liked) && shows(all, plain, liked), 3000));
        assertFalse(shows(hot, plain));
        // Another user's analysis shows its source account and a zero count, and offers no edit
        // action.
        assertTrue(shows(row(all, plain), "来源:13900000003", "0"));
        assertFalse(shows(row(all, plain), "修改"));

        // Like, switch to dislike, take the dislike back.
        row(all, plain).findViewById(R.id.approve_test_analy).performClick();
        // The vote moves from 1 (like) to 0 (dislike), with counts showing 0 approvals and 1
        // disapproval; pressing dislike again clears it to null.
        assertTrue(Screens.until(() -> Integer.valueOf(1).equals(vote("an-s2")), 3000));
        row(all, plain).findViewById(R.id.noapprove_test_analy).performClick();
        assertTrue(Screens.until(() -> Integer.valueOf(0).equals(vote("an-s2")), 3000));
        assertEquals(List.of("0", "1"), texts(row(all, plain).findViewById(R.id.text_analysis_approve_rootview)));
        row(all, plain).findViewById(R.id.noapprove_test_analy).performClick();
        assertTrue(Screens.until(() -> vote("an-s2") == null, 3000));

        tap(analyses, "写笔记");
        Intent write = Screens.nextStarted(1000);
        // No text is passed for the first note, so the editor opens empty.
        assertNull(write.getStringExtra("userPreNoteString"));
        Activity own = screens.open(write);
        // Submitting empty text must leave the editor open; only after text is entered does submit
        // finish it.
        assertTrue(screens.press("提交"));
        assertFalse(own.isFinishing());
        ((EditText) own.findViewById(R.id.et_own_analysis)).setText("只有C的标准明确");
        assertTrue(screens.press("提交"));
        assertTrue(Screens.until(own::isFinishing, 3000));
        // The new note is taken as the last element, since the server appends to the notes list.
        NotesApi.Analysis mine = notes.analyses.get(notes.analyses.size() - 1);
        assertEquals(List.of(user.username, "q-m-01", "只有C的标准明确"), List.of(mine.username, mine.questionId, mine.content));

        // After pause and resume, the user's own note must appear first in the hot list with 修改
        // and 删除, which other users' rows lack.
        controller.pause().resume();
        assertTrue(Screens.until(() -> rowAt(hot, 0).containsAll(List.of("只有C的标准明确", "修改", "删除")), 3000));
        tap(analyses, "写笔记");
        Intent edit = Screens.nextStarted(1000);
        // Writing again now passes the existing note's id, and the editor shows 更新 to change that
        // note rather than add another.
        assertEquals(mine.id, edit.getStringExtra("userPreID"));
        own = screens.open(edit);
        ((EditText) own.findViewById(R.id.et_own_analysis)).setText("C：所有的正整数，标准明确");
        assertTrue(screens.press("更新"));
        assertTrue(Screens.until(() -> analysis(mine.id).content.equals("C：所有的正整数，标准明确"), 3000));

        controller.pause().resume();
        assertTrue(Screens.until(() -> shows(hot, "C：所有的正整数，标准明确") && shows(all, "C：所有的正整数，标准明确"), 3000));
        // Deleting the own note must remove it from the server and from both lists.
        row(hot, "C：所有的正整数，标准明确").findViewById(R.id.text_analysis_delete).performClick();
        assertTrue(Screens.until(() -> analysis(mine.id) == null, 3000));
        assertFalse(shows(analyses, "C：所有的正整数，标准明确"));
    }

    @Test
    public void collectedAndWrongQuestionsByLatestAndCategoryThenPracticed() throws Exception {
        // Five collections with rising times, one of them for a Chinese question, plus two wrong
        // answers, one of them with an empty choice.
        collected("q-m-01", "2024-04-01 10:00:01");
        collected("q-m-06", "2024-04-01 10:00:02");
        collected("q-m-02", "2024-04-01 10:00:03");
        collected("q-c-01", "2024-04-01 10:00:04");
        collected("q-m-04", "2024-04-01 10:00:05");
        answered("q-m-03", "B", 0, null, "2024-04-02 09:00:00");
        answered("q-m-05", "", 0, null, "2024-04-02 09:30:00");
        AllUserRecordActivity records = records();
        View collects = page(records, R.id.all_user_record_viewpager, 0);
        View latest = collects.findViewById(R.id.fragment_latest_recycleview);
        assertTrue(Screens.until(() -> rowAt(latest, 0).contains("空集是任何集合的子集。"), 3000));
        // Row 0 is the most recently collected question, q-m-04, with its chapter, type, text,
        // time and practise button.
        assertEquals(List.of("第一章 集合", "判断题", "空集是任何集合的子集。", "2024-04-01 10:00:05", "开始做题"), rowAt(latest, 0));
        assertTrue(rowAt(latest, 1).contains("集合{1,2}的子集个数是"));
        assertTrue(rowAt(latest, 2).containsAll(List.of("函数y=-2x+1在R上是", "第二章 函数")));
        View wrong = page(records, R.id.all_user_record_viewpager, 1);
        assertTrue(Screens.until(() -> shows(wrong, "最新错题", "简述函数的三要素。", "设A={1,2,3}，B={2,3,4}，下列属于A∩B的元素有"), 3000));
        // With two wrong questions the wrong tab shows no 查看全部 entry.
        assertFalse(shows(wrong, "查看全部"));

        // Practising a collected question, with its video analysis.
        row(latest, "集合{1,2}的子集个数是").findViewById(R.id.latest_collect_start_test).performClick();
        Intent one = Screens.nextStarted(3000);
        assertEquals(List.of("q-m-02"), ids(one));
        // Practising from a collected row passes only that question's id, plus the
        // USERNOTEPRACTICE type.
        assertEquals(TestQuestionStatus.USERNOTEPRACTICE, one.getSerializableExtra("type"));
        NewTestPaperActivity paper = (NewTestPaperActivity) screens.open(one);
        assertTrue(screens.texts().containsAll(List.of("我的收藏", "1/1")));
        tap(question(paper), "2个");
        frames(1000);
        // The video view is the first child of the play container in the video analysis part.
        MyUIVodVideoView video = (MyUIVodVideoView) ((ViewGroup) part(paper, R.id.video_anay_frgament).findViewById(R.id.video_analy_play)).getChildAt(0);
        assertTrue(Screens.until(video::isPlaying, 3000));
        // Playback is expected at or past 30000 ms, that is 30 seconds in.
        assertTrue(video.getCurrentPosition() >= 30000);
        // The choice made here is wrong, so q-m-02 must now also be in the user's wrong answers.
        assertTrue(Screens.until(() -> bank.wrongAnswers.get(user.username).containsKey("q-m-02"), 3000));

        // Points the helpers back at the records screen, because opening the paper changed the
        // current screen.
        screens.current = records;
        // After three latest rows, position 3 holds only 查看全部.
        assertEquals(List.of("查看全部"), rowAt(latest, 3));
        tap(collects, "查看全部");
        // The categories count three questions under chapter one (q-m-01, q-m-02, q-m-04) and one
        // under chapter two; the collected Chinese question is counted in neither.
        assertTrue(Screens.until(() -> shows(collects, "第一章 集合", "3道", "第二章 函数", "1道"), 3000));
        ExpandableListView tree = collects.findViewById(R.id.classfi_collect_expandablelistview);
        tree.expandGroup(0);
        assertTrue(Screens.until(() -> shows(tree, "第一节 集合的概念", "2道", "第二节 集合的运算"), 3000));
        row(tree, "第一章 集合").findViewById(R.id.collect_classfi_test).performClick();
        Intent chapter = Screens.nextStarted(3000);
        // Practising the chapter passes its collected ids newest first, along with the collect
        // query URL and the 我的收藏 title.
        assertEquals(List.of("q-m-04", "q-m-02", "q-m-01"), ids(chapter));
        assertEquals("http://question-bank.example/api/Pocket/GetPageQuestion_Collect", chapter.getStringExtra("queryUrl"));
        assertEquals("我的收藏", chapter.getStringExtra("title"));
    }

    @Test
    public void examHistoryListsAttemptsContinuesOneAndShowsAResult() throws Exception {
        // Each row is history id, paper id, source, status and score: one finished with 75, one in
        // progress, and one for a Chinese paper.
        String[][] attempts = {{"h-done", "p-m-unit", "0", "1", "75"}, {"h-going", "p-m-mid", "1", "0", "0"}, {"h-chinese", "p-c-unit", "1", "0", "0"}};
        for (int i = 0; i < attempts.length; i++) {
            // Day i + 1 gives each attempt a later time than the one before it.
            QuestionBankApi.PaperHistory h = attempted(attempts[i][0], attempts[i][1], "2024-05-0" + (i + 1) + " 08:00:00");
            h.source = Integer.parseInt(attempts[i][2]);
            h.status = Integer.parseInt(attempts[i][3]);
            h.userScore = Integer.parseInt(attempts[i][4]);
            h.lastQuestionIndex = 2;
        }
        // One right answer inside the in-progress attempt, which its row later reports as 已答题1.
        answered("q-m-01", "C", 1, "h-going", "2024-05-02 08:01:00");
        // Closed before the attempt arrives, the records screen opens no paper.
        ActivityController<AllUserRecordActivity> closed = Robolectric.buildActivity(AllUserRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AllUserRecordActivity.class).putExtra("subjectID", "s-h1-math")).setup();
        View closedList = page(closed.get(), R.id.all_user_record_viewpager, 2).findViewById(R.id.histor_main_recy);
        assertTrue(Screens.until(() -> shows(closedList, "高一数学期中模拟卷"), 3000));
        find(row(closedList, "高一数学期中模拟卷"), "继续答题").performClick();
        closed.pause().stop().destroy();
        assertNull(Screens.startedClass(1000));

        AllUserRecordActivity records = records();
        View history = page(records, R.id.all_user_record_viewpager, 2);
        View list = history.findViewById(R.id.histor_main_recy);
        assertTrue(Screens.until(() -> shows(list, "高一数学期中模拟卷", "高一数学集合单元测"), 3000));
        // Rows come newest first; the Chinese attempt is left out, so the list holds exactly two
        // rows.
        assertEquals(List.of("高一数学期中模拟卷", "2024-05-02 08:00:00", "已答题1", "继续答题"), texts(((ViewGroup) list).getChildAt(0)));
        assertEquals(List.of("高一数学集合单元测", "75分", "2024-05-01 08:00:00", "共4道", "查看测评"), texts(((ViewGroup) list).getChildAt(1)));
        assertEquals(2, ((ViewGroup) list).getChildCount());

        tap(row(list, "高一数学期中模拟卷"), "继续答题");
        NewTestPaperActivity paper = (NewTestPaperActivity) screens.next(3000);
        // The continued paper opens at question 2 of 5, in 练习模式, with the earlier answer C
        // restored in the static answer list.
        assertEquals("2/5", ((TextView) paper.findViewById(R.id.newtest_currentitem)).getText().toString());
        assertTrue(screens.texts().contains("练习模式"));
        assertEquals("C", NewTestPaperActivity.userTestInfoList.get(0).getUserChoice());
        frames(1000);
        // Answering on page 1 must store an answer for q-m-06 tied to the resumed attempt h-going.
        tap(page(paper, R.id.newtest_viewpager, 1), "减函数");
        assertTrue(Screens.until(() -> bank.answerHistory.get(user.username).stream()
                .anyMatch(a -> a.questionId.equals("q-m-06") && "h-going".equals(a.paperHistoryId)), 3000));

        screens.current = records;
        tap(row(list, "高一数学集合单元测"), "查看测评");
        assertTrue(screens.next(3000) instanceof TestResultActivity);
        // The finished attempt's result screen shows its score of 75 as 75.0.
        assertTrue(Screens.until(() -> screens.texts().contains("75.0"), 3000));
    }

    @Test
    public void examHistoryLoadsEveryPageAsTheListScrolls() throws Exception {
        // 100 finished attempts; the list is expected to grow by 10 per load, so ten rounds reach
        // 10, 20, … 100 rows.
        for (int i = 0; i < 100; i++) {
            attempted("h-" + i, "p-m-unit", "2024-05-01 08:00:00").status = 1;
        }
        RecyclerView list = page(records(), R.id.all_user_record_viewpager, 2).findViewById(R.id.histor_main_recy);
        for (int shown = 10; shown <= 100; shown += 10) {
            // The lambda needs an effectively final copy of the loop counter.
            int loaded = shown;
            assertTrue(Screens.until(() -> list.getAdapter().getItemCount() == loaded, 3000));
            frames(50);
            // A large scroll reaches the bottom of the list, which must trigger the next page.
            list.scrollBy(0, 100000);
        }
    }

    @Test
    public void myNotesByLatestCategoryAndLikes() throws Exception {
        // Five own notes on different days, one of them on a Chinese question.
        wrote("q-m-01", "笔记一", "2024-06-01 08:00:00");
        wrote("q-m-02", "笔记二", "2024-06-02 08:00:00");
        wrote("q-c-01", "语文笔记", "2024-06-03 08:00:00");
        wrote("q-m-04", "笔记四", "2024-06-04 08:00:00");
        wrote("q-m-06", "笔记六", "2024-06-05 08:00:00");
        // Marks the user as liking three analyses written by others.
        for (String liked : new String[]{"an-s1", "an-s3", "an-s4"}) {
            analysis(liked).votes.put(user.username, 1);
        }
        AllUserRecordActivity records = records();
        View mine = page(records, R.id.all_user_record_viewpager, 3);
        View latest = mine.findViewById(R.id.latest_notes_recycleview);
        assertTrue(Screens.until(() -> rowAt(latest, 0).contains("笔记六"), 3000));
        // The newest note comes first, showing its question, content, time and zero like and
        // dislike counts.
        assertEquals(List.of("函数y=-2x+1在R上是", "我的笔记:", "笔记六", "2024-06-05 08:00:00", "赞过  0", "踩过  0"), rowAt(latest, 0));
        assertTrue(rowAt(latest, 1).contains("笔记四"));
        assertTrue(rowAt(latest, 2).contains("笔记二"));
        assertEquals(List.of("查看全部"), rowAt(latest, 3));

        tap(mine, "查看全部");
        // The note categories count three notes under chapter one and one under chapter two; the
        // Chinese note is counted in neither.
        assertTrue(Screens.until(() -> shows(mine, "第一章 集合", "3道", "第二章 函数", "1道"), 3000));
        tap(row(mine.findViewById(R.id.classfi_collect_expandablelistview), "第一章 集合"), "查看");
        UserNoteListActivity chapter = (UserNoteListActivity) screens.next(1000);
        View chapterNotes = chapter.findViewById(R.id.user_notes_recycler);
        assertTrue(Screens.until(() -> shows(chapterNotes, "笔记四", "笔记二", "笔记一"), 3000));
        tap(row(chapterNotes, "笔记二"), "笔记二");
        Intent practice = Screens.nextStarted(3000);
        // Tapping a note opens practice for only that note's question, titled 我的笔记.
        assertEquals(List.of("q-m-02"), ids(practice));
        assertEquals("我的笔记", practice.getStringExtra("title"));

        screens.current = records;
        click(find(mine, "点赞笔记"));
        // The liked-notes tab is the third child of the notes frame layout.
        View likedTab = ((ViewGroup) mine.findViewById(R.id.user_notes_framelayout)).getChildAt(2);
        // Of the three liked analyses, two fall under chapter one and one under chapter two.
        assertTrue(Screens.until(() -> shows(likedTab, "第一章 集合", "2道", "第二章 函数", "1道"), 3000));
        tap(row(likedTab.findViewById(R.id.classfi_collect_expandablelistview), "第一章 集合"), "查看");
        UserNoteListActivity liked = (UserNoteListActivity) screens.next(1000);
        View likedNotes = liked.findViewById(R.id.user_notes_recycler);
        String notLiked = "判断能否构成集合，就看标准是否明确。";
        String first = "确定性是集合元素的首要特征，“著名”“很小”“聪明”都没有明确标准。";
        assertTrue(Screens.until(() -> shows(likedNotes, "学霸小王", "点赞笔记:", first, "先求交集再逐个选项核对。"), 3000));
        // An analysis the user never liked must not appear among the liked notes.
        assertFalse(shows(likedNotes, notLiked));
        // Tapping the like count on a liked note withdraws the vote, and the note then drops out
        // of the list.
        tap(row(likedNotes, first), "赞过  2");
        assertTrue(Screens.until(() -> vote("an-s1") == null, 3000));
        frames(1000);
        assertFalse(shows(likedNotes, first));
        assertTrue(shows(likedNotes, "先求交集再逐个选项核对。"));
    }

    @Test
    public void recordsOfOthersStayTheirsAndNoneShowsPlaceholders() throws Exception {
        // A collection by another account, which must not appear in this user's records.
        QuestionBankApi.Collect other = new QuestionBankApi.Collect();
        other.username = "13900000002";
        other.questionId = "q-m-01";
        bank.collections.computeIfAbsent(other.username, k -> new LinkedHashMap<>()).put("q-m-01", other);
        AllUserRecordActivity records = records();
        View collects = page(records, R.id.all_user_record_viewpager, 0);
        View mine = page(records, R.id.all_user_record_viewpager, 3);
        // Waits until both latest lists are hidden and the history request has been served, so
        // every tab has loaded.
        assertTrue(Screens.until(() -> collects.findViewById(R.id.fragment_latest_recycleview).getVisibility() == View.GONE
                && mine.findViewById(R.id.latest_notes_recycleview).getVisibility() == View.GONE
                && server.served.contains("api/Pocket/GetPaperHistory"), 3000));
        assertTrue(shows(collects, "暂无数据") && shows(mine, "暂无笔记"));
        // The history tab shows its empty view while the user has no attempts.
        assertEquals(View.VISIBLE, page(records, R.id.all_user_record_viewpager, 2).findViewById(R.id.histor_null_show).getVisibility());
        click(find(collects, "收藏分类"));
        // The category tab also hides its tree when there is nothing to group.
        assertTrue(Screens.until(() -> collects.findViewById(R.id.classfi_collect_expandablelistview).getVisibility() == View.GONE, 3000));
        assertFalse(shows(collects, "第一章 集合"));
    }
}
