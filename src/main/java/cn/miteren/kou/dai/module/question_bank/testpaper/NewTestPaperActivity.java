/*
 * Runs one question paper at a time, either a timed mock exam (questionsInfo, optionally merged
 * with a saved history record) or a paged chapter practice set (execiseAllTest plus a query for
 * loading more). The static start methods pack the inputs into an Intent, initBundle reads them
 * back, and initNetData has the presenter turn them into the static userTestInfoList, keyed by
 * zero-based page position, whose size drives the fragment adapter. Each page selection goes
 * through updateScrollData, and swipes are gated by the pager's isPageTurn callback. Network work,
 * the countdown and dialogs sit in NewTestPaperPresenter, which calls back into the View methods
 * here. The static maps and testStatus/syncTestStatus are shared with other classes, are kept
 * across reload(), and are cleared when the paper ends.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.base.BaseActivity;
import cn.miteren.kou.dai.bean.GetExeciseAllTest;
import cn.miteren.kou.dai.bean.GetLastDetail;
import cn.miteren.kou.dai.bean.GetPaperRuleQuestionsInfo;
import cn.miteren.kou.dai.bean.GetResultInfo;
import cn.miteren.kou.dai.bean.NewTestPaPerMapBean;
import cn.miteren.kou.dai.bean.NewTestPaperUserBean;
import cn.miteren.kou.dai.bean.Questions;
import cn.miteren.kou.dai.bean.ThreeShareVersionBean;
import cn.miteren.kou.dai.dialog.SubmitDialog;
import cn.miteren.kou.dai.enumstatus.TestQuestionStatus;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.GsonTurnStringBean;
import cn.miteren.kou.dai.module.question_bank.testpaper.inter.OnIsCanPageTurnListener;
import cn.miteren.kou.dai.utils.InviteFriendUtils;
import cn.miteren.kou.dai.utils.LogUtils;
import cn.miteren.kou.dai.utils.ProjectToolbar;
import cn.miteren.kou.dai.utils.RxBus;
import cn.miteren.kou.dai.utils.SharedPreferencesUtil;
import cn.miteren.kou.dai.utils.UIUtils;

import com.umeng.socialize.UMShareAPI;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 新试卷界面--问题比较多
 * 模拟考试试卷使用 GetPaperRuleQuestionsInfo  questionsInfo  记录历史 GetLastDetail  getLastDetail，用于存储个主页面数据
 * <p>
 * 章节练习使用   GetExeciseAllTest execiseAllTest， query  以便分页加载
 */
public class NewTestPaperActivity extends BaseActivity implements NewTestPaperContract.View, View.OnClickListener {


    @BindView(R.id.toolbar_right_image)
    ImageView imageView_title_right;
    @BindView(R.id.toolbar_right_left_image)
    ImageView imageview_title_right_left;
    @BindView(R.id.newtest_item_title)
    TextView newtest_item_title;
    @BindView(R.id.newtest_currentitem)
    TextView newtest_currentitem;
    @BindView(R.id.newtest_viewpager)
    NewTestViewPager newtest_viewpager;
    @BindView(R.id.newtest_look_answer)
    RadioButton newtest_look_answer;
    @BindView(R.id.newtest_submit)
    RadioButton newtest_submit;
    @BindView(R.id.newtest_appeal_friend)
    RadioButton newtest_appeal_friend;
    @BindView(R.id.newtest_recovery_test)
    RadioButton newtest_recovery_test;//纠错
    @BindView(R.id.newtest_answersheet)
    RadioButton newtest_answersheet;
    @BindView(R.id.newtest_radiogroup)
    RadioGroup newtest_radiogroup;
    @BindView(R.id.newtest_time_countdown)
    TextView newtest_time_countdown;

    private NewTestPaperPresenter mPresenter;
    private GetPaperRuleQuestionsInfo questionsInfo;
    /**
     * Stored 1-based: reload() writes the current item + 1, and initNetData subtracts 1 before
     * selecting the page.
     */
    private int lastIndex;//最后一次浏览的位置
    private int source;//数据从哪里而来，比如模拟考试，章节练习等等，下一个界面需用
    /**
     * Can be changed while the screen is open: lookAllAnswer forces PRACTICE and keeps the old
     * value in temporaryStatus, and initNetData switches the sync and subject banks to EXAMINE
     * after saving the real value in syncTestStatus.
     */
    public static TestQuestionStatus testStatus;//试卷的状态，主要研究试卷是在考试还是在在看解析，还是在解析状态下的考试

    /**
     * Keys are zero-based page positions. Being static, the map outlives an instance, so reload()
     * can restart the activity without rebuilding it; finishThisClearData and initNetData clear
     * it.
     */
    public static Map<Integer, NewTestPaperUserBean> userTestInfoList = new HashMap<>();//此试卷题目列表新
    //用户做答数据列表
    public static Map<Integer, Integer> userAlreadyDoQuestion = new HashMap<>();//用户做了多少道题

    private GetLastDetail getLastDetail;

    private String historyId;
    private NewTestPaperAdapter newTestPaperAdapter;
    private int showGradeOrLimitType;//升级或者贡献在什么情况下弹（答案解析后再做一次）
    private boolean lookAll;//此模式用于查看所有答案
    private String title;//顶部标题
    public static TestQuestionStatus syncTestStatus;//副本保存一份sync模拟考试

    private boolean isStartUpGrades;
    private int upGradesType;//升级 //升级暂停 //升级购买vip
    private int upGradesUserType;//1.用户可浏览 2.不可浏览 3.限制答题时长
    private int testCount;

    /**
     * Both counters are in seconds; totalCountDownCount minus countDownCount gives the seconds
     * used, which feed the record save, the final submit and the pause dialog.
     */
    private int countDownCount;//倒计时
    private int totalCountDownCount;//倒计时
    private int totalTestCount;//总题目数

    private boolean isNeedResetData;//从夜间模式切过来 记录一下

    /**
     * -1 means no page is pinned by the upgrade/limit check; otherwise it holds the page the user
     * is held on once the free question count is used up.
     */
    private int questionPosition = -1;

    //模拟考试每次只能看一个答案解析视频
    public Set<Integer> userAlreadyLookVideo = new HashSet<>();

    private String queryString, queryUrl;//章节练习需要

    public int videoAnalysisUpGradeLimitCount;//视频答案解析什么时候收费

    public long videoAnalysisUpGradeLimitTime;//视频时间上限，此过期之下可看

    public boolean isStartVideoAnalysisUpGrade;

    private GetExeciseAllTest execiseAllTest;

    private SubmitDialog submitDialog;

    /**
     * 跳转到模拟考试界面
     *
     * @param activity
     * @param questionsInfo
     * @param getLastDetail
     * @param source
     * @param type
     * @param title
     * @param lookAll
     * @param lastIndex
     */
    public static void startNewTestPaperActivity(Activity activity, GetPaperRuleQuestionsInfo questionsInfo,
                                                 GetLastDetail getLastDetail, int source, String title, TestQuestionStatus type, boolean lookAll,
                                                 int lastIndex, String... params) {
        // Exam papers and history records travel as Serializable extras under the same keys
        // initBundle reads; the title goes in only when a first vararg is given.
        Intent intent = new Intent(UIUtils.getContext(), NewTestPaperActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("questionsInfo", questionsInfo);
        bundle.putSerializable("getLastDetail", getLastDetail);
        intent.putExtras(bundle);
        intent.putExtra("source", source);
        intent.putExtra("type", type);
        intent.putExtra("lookAll", lookAll);
        intent.putExtra("lastIndex", lastIndex);

        if (params != null && params.length > 0) {
            intent.putExtra("title", params[0]);
        }

        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * 跳转到章节练习界面
     *
     * @param type
     */
    public static void startNewTestQuestionActivity(Activity activity, GetExeciseAllTest execiseAllTest, String query, String queryUrl,
                                                    int source, TestQuestionStatus type, String... params) {
        // Same as the overload below with lookAll fixed to false.
        startNewTestQuestionActivity(activity, execiseAllTest, query, queryUrl, source, type, false, params);
    }

    /**
     * 跳转到章节练习界面  带看所有答案
     *
     * @param activity
     * @param execiseAllTest
     * @param query
     * @param source
     * @param type
     * @param params
     */
    public static void startNewTestQuestionActivity(Activity activity, GetExeciseAllTest execiseAllTest, String query, String queryUrl,
                                                    int source, TestQuestionStatus type, boolean lookAll, String... params) {
        // Chapter practice passes no questionsInfo, so initBundle leaves it null; that null is
        // what later code uses to tell practice from an exam.
        Intent intent = new Intent(UIUtils.getContext(), NewTestPaperActivity.class);
        intent.putExtra("execiseAllTest", execiseAllTest);
        intent.putExtra("queryString", query);
        intent.putExtra("source", source);
        intent.putExtra("queryUrl", queryUrl);
        intent.putExtra("type", type);
        intent.putExtra("lookAll", lookAll);

        if (params != null && params.length > 0) {
            intent.putExtra("title", params[0]);
        }

        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void setActivityTheme() {
        super.setActivityTheme();
    }

    @Override
    public int initContentView() {
        // The theme is set before the layout id is returned, so the views inflated from it pick up
        // the day or night theme.
        ThemeUtils.changeTheme(this);//设置主题
        return R.layout.activity_new_test_paper;
    }

    @Override
    protected void initBundle() {
        //获取跳转过来暂时用serializable 后期用parcable
        Intent intent = getIntent();
        // Any extra missing from the Intent comes back as null, 0 or false; the mode-specific code
        // checks questionsInfo and execiseAllTest for null to choose its path.
        questionsInfo = (GetPaperRuleQuestionsInfo) intent.getSerializableExtra("questionsInfo");
        getLastDetail = (GetLastDetail) intent.getSerializableExtra("getLastDetail");
        source = intent.getIntExtra("source", 0);
        lookAll = intent.getBooleanExtra("lookAll", false);
        lastIndex = intent.getIntExtra("lastIndex", 0);
        testStatus = (TestQuestionStatus) intent.getSerializableExtra("type");
        title = intent.getStringExtra("title");
        execiseAllTest = (GetExeciseAllTest) intent.getSerializableExtra("execiseAllTest");

        queryString = intent.getStringExtra("queryString");
        queryUrl = intent.getStringExtra("queryUrl");

        // When an answer map is passed in, it replaces the static one, so this screen shows those
        // answers instead of building fresh ones.
        Serializable userTestAnswerList = intent.getSerializableExtra("userTestInfoList");     //获取用户答案列表
        if (userTestAnswerList != null)
            userTestInfoList = ((NewTestPaPerMapBean) userTestAnswerList).getUserTestInfoList();

        countDownCount = intent.getIntExtra("countDownCount", 0);
        totalCountDownCount = intent.getIntExtra("totalCountDownCount", 0);
        totalTestCount = intent.getIntExtra("totalTestCount", 0);
        // Defaults to true so a normal launch rebuilds the data; only reload() passes false to
        // keep the answers already in the static map.
        isNeedResetData = intent.getBooleanExtra("isNeedResetData", true);
    }

    @Override
    public void initUiAndListener() {

        mPresenter = new NewTestPaperPresenter(this);
        newTestPaperAdapter = new NewTestPaperAdapter(getSupportFragmentManager());

        ProjectToolbar projectToolbar = new ProjectToolbar(this);
        // With no title extra, the heading comes from the mode: EXAMINE gets the exam label and
        // every other status gets the practice label.
        projectToolbar.setTitle(TextUtils.isEmpty(title) ? (testStatus == TestQuestionStatus.EXAMINE ? "考试模式" : "练习模式") : title);
        projectToolbar.getRightImageToolbar().setImageResource(R.drawable.collection);
        projectToolbar.getmBackToolbar().setOnClickListener(this);

        imageView_title_right.setOnClickListener(this);
        imageview_title_right_left.setVisibility(View.VISIBLE);
        imageview_title_right_left.setImageResource(R.drawable.changedayandnight);
        imageview_title_right_left.setOnClickListener(this);

        Drawable drawable = UIUtils.getDrawable(R.drawable.choice_only);
        newtest_item_title.setCompoundDrawables(drawable, null, null, null);
        newtest_viewpager.setAdapter(newTestPaperAdapter);
        newtest_viewpager.addOnPageChangeListener(onPageChangeListener);
        // historyId is set only when the saved record has a non-empty ID, and it must be set
        // before registerRxBus, which receives it.
        if (getLastDetail != null && getLastDetail.Data != null && !TextUtils.isEmpty(getLastDetail.Data.ID))
            historyId = getLastDetail.Data.ID;

        mPresenter.initPopWindowAndDialog(this);//初始化下拉框和dialog
        mPresenter.registerRxBus(source, historyId);

        newtest_look_answer.setOnClickListener(this);
        newtest_submit.setOnClickListener(this);
        newtest_appeal_friend.setOnClickListener(this);
        newtest_recovery_test.setOnClickListener(this);
        newtest_answersheet.setOnClickListener(this);
        newtest_time_countdown.setOnClickListener(this);

        // Called before a page turn. For question types 2 and 3 (single and multiple choice, per
        // the inline note) that are answered but not yet revealed, the answer is sent to the
        // server. Outside EXAMINE the analysis is revealed and the swipe is refused, so the user
        // sees the result first; in EXAMINE the turn goes ahead with the answer still hidden.
        newtest_viewpager.setOnIsCanPageTurnListener(new OnIsCanPageTurnListener() {
            @Override
            public boolean isPageTurn() {    //此处判断该怎么处理
                NewTestPaperUserBean newTestPaperUserBean = userTestInfoList.get(getCurrentPosition());
                Questions questions = newTestPaperUserBean == null ? null : newTestPaperUserBean.getQuestions();

                //不在考试模式下，既可以算分，又可以显示答案解析
                if (newTestPaperUserBean != null
                        && newTestPaperUserBean.getQuestions() != null
                        && !newTestPaperUserBean.isShowAnswer()//没看解析
                        && !TextUtils.isEmpty(newTestPaperUserBean.getUserChoice())//有答案
                        && (questions.QuestionType == 2 || questions.QuestionType == 3)) {//单选、多选
                    //提交答案和看答案，手动翻页自动翻页都走 滑动事件，可总感觉不合适~~   自己手动翻页时同时翻页
                    mPresenter.submitSingleQuestionAnswer(questions.ExamID, questions.SubjectID
                            , userTestInfoList.get(getCurrentPosition()), source, historyId);

                    if (testStatus != TestQuestionStatus.EXAMINE) {
                        //认为用户在看解析 改一下按钮样式
                        newTestPaperUserBean.setShowAnswer(true);
                        // The fragment at this position listens on a tag built from its position,
                        // so this post makes only that page redraw with the analysis showing.
                        RxBus.get().post("NewTestPaPerFragment" + getCurrentPosition());
                        dealLookAnswerButton(getCurrentPosition());
                        return false;//不能翻页
                    }
                }
                // Unanswered, already revealed or other question types never block the swipe.
                return true;
            }

            @Override
            public void isNeedShowSubmitDialog() {
                // Only on the last loaded page; isSubmitThisTest(2) then chooses between the
                // answer sheet, the result dialog or submitting.
                if (getCurrentPosition() == userTestInfoList.size() - 1) {
                    isSubmitThisTest(2);
                }
            }
        });
    }

    @Override
    protected void initNetData() {

        // && binds tighter than ||, so the data is rebuilt when the map is empty, or when
        // isNeedResetData is true and lookAll is false. A reload (isNeedResetData false) keeps the
        // existing answers.
        if (userTestInfoList == null || userTestInfoList.size() <= 0 || isNeedResetData && !lookAll) {//避免重新加载
            userTestInfoList.clear();
            userAlreadyDoQuestion.clear();
            //处理题目结构
            NewTestPaPerMapBean testPaPerMapBean = mPresenter.calculateQuestionTotal(questionsInfo, execiseAllTest);
            if (testPaPerMapBean != null)
                userTestInfoList = testPaPerMapBean.getUserTestInfoList();

            if (questionsInfo != null) {
                // The time limit is converted to seconds; for example a 90-minute paper gives
                // 5400.
                totalCountDownCount = questionsInfo.Data.TestPaper.TestMinutes * 60;
                countDownCount = totalCountDownCount;

                // A saved record is merged into the fresh question map, and its used seconds come
                // off the limit, so with 600 already used a 5400-second paper resumes at 4800.
                if (getLastDetail != null) {//做过历史记录 现在要合并
                    userTestInfoList = mPresenter.mergeHistoryRecord(testPaPerMapBean, getLastDetail);
                    totalCountDownCount -= getLastDetail.Data.UsedSeconds;
                    countDownCount = totalCountDownCount;
                }
                totalTestCount = userTestInfoList.size();
            } else {
                // In practice mode the total shown is the server's row count when paging info
                // exists, for example 55 even if only 20 are loaded; without it, the number of
                // loaded questions is used.
                if (execiseAllTest.PageInfo != null) {
                    totalTestCount = execiseAllTest.PageInfo.RowCount;
                } else {
                    totalTestCount = execiseAllTest.Data == null ? 0 : execiseAllTest.Data.size();
                }
            }
        } else {
            // Reusing the kept answers: the total is the map size, and only the time limit is read
            // again, while countDownCount keeps the value passed in through the Intent.
            totalTestCount = userTestInfoList.size();
            if (questionsInfo != null && questionsInfo.Data != null && questionsInfo.Data.TestPaper != null) {
                totalCountDownCount = questionsInfo.Data.TestPaper.TestMinutes * 60;
            }
        }


        //设置题目
        newTestPaperAdapter.setDataList(userTestInfoList.size());
        // The adapter count is only the size of userTestInfoList, so the map must be filled before
        // this call.
        newTestPaperAdapter.notifyDataSetChanged();
        // This runs before the sync/subject switch at the end of this method, so for those banks
        // the countdown is not started by this call.
        dealTestStatus();

        dealUpGradeLimit();

        // lastIndex 5 selects page 4. For lastIndex 0 or 1, selecting page 0 while page 0 is
        // already showing would not fire onPageSelected, so page 0 is refreshed directly instead.
        if (lastIndex - 1 > 0 && lastIndex - 1 < newTestPaperAdapter.getCount()) {
            newtest_viewpager.setCurrentItem(lastIndex - 1);
        } else {
            //刷新现在应该在的题
            updateScrollData(0);
        }

        // Look-all mode reveals every answer and stops the timer, overriding what dealTestStatus
        // just set up.
        if (lookAll) lookAllAnswer();

        // Sync and subject question banks run as EXAMINE from here on, with the real status kept
        // in syncTestStatus for isSyncTestOrSubjectTest. In look-all mode and for every other
        // status, syncTestStatus is cleared.
        if (lookAll || testStatus != TestQuestionStatus.SyncQuestionBank && testStatus != TestQuestionStatus.SubjectQuestionBank) {
            syncTestStatus = null;
        } else {
            syncTestStatus = testStatus;
            testStatus = TestQuestionStatus.EXAMINE;
            newtest_look_answer.setVisibility(View.GONE);
        }
    }

    /**
     * 处理模拟考试继续练习或者考试状态等UI
     */
    private void dealTestStatus() {
        // Exam mode hides the answer, help and error report buttons, and the timer starts only
        // when answers are not all being viewed. Every other mode hides the timer.
        if (testStatus != TestQuestionStatus.EXAMINE) {//非考试模式
            newtest_time_countdown.setVisibility(View.GONE);
        } else {//考试模式
            if (!lookAll) {
                mPresenter.startCountDownTask(countDownCount);
                newtest_time_countdown.setVisibility(View.VISIBLE);
            }
            newtest_look_answer.setVisibility(View.GONE);
            newtest_appeal_friend.setVisibility(View.GONE);
            newtest_recovery_test.setVisibility(View.GONE);
        }

        // Without exam paper data there is nothing to submit, so the submit button is hidden for
        // chapter practice.
        if (questionsInfo == null) {
            //章节练习
            newtest_submit.setVisibility(View.GONE);
        }
    }

    /**
     * 处理升级及升级限制相关数据
     */
    private void dealUpGradeLimit() {
        // Copies the upgrade and video-analysis limits from whichever source started the screen;
        // chapter practice reads execiseAllTest, which must then be non-null.
        if (questionsInfo != null) {
            isStartUpGrades = questionsInfo.IsStartUpGrades;
            upGradesType = questionsInfo.UpGradesType;
            upGradesUserType = questionsInfo.UpGradesUserType;
            testCount = questionsInfo.TestCount;

            isStartVideoAnalysisUpGrade = questionsInfo.IsStartVideoAnalysisUpGrade;
            videoAnalysisUpGradeLimitTime = questionsInfo.VideoAnalysisUpGradeLimitTime;
            videoAnalysisUpGradeLimitCount = questionsInfo.VideoAnalysisUpGradeLimitCount;
        } else {
            isStartUpGrades = execiseAllTest.IsStartUpGrades;
            upGradesType = execiseAllTest.UpGradesType;
            upGradesUserType = execiseAllTest.UpGradesUserType;
            testCount = execiseAllTest.TestCount;

            isStartVideoAnalysisUpGrade = execiseAllTest.IsStartVideoAnalysisUpGrade;
            videoAnalysisUpGradeLimitTime = execiseAllTest.VideoAnalysisUpGradeLimitTime;
            videoAnalysisUpGradeLimitCount = execiseAllTest.VideoAnalysisUpGradeLimitCount;
        }
    }

    /**
     * Once upgrades are on and the number of distinct answered keys reaches testCount, for example
     * 20 answered with testCount 20, the current page is pinned and the presenter is asked to show
     * its dialog. Moving to any other page snaps back to the pinned one and asks again. Below the
     * limit, the pin is released.
     */
    public void isShowGradeOrLimitDialog() {
        LogUtils.i("是否开启:" + isStartUpGrades + ";做了多少题:" + userAlreadyDoQuestion.size() + ";testCount:" + testCount);
        if (isStartUpGrades && userAlreadyDoQuestion.size() >= testCount) {
            if (getCurrentPosition() >= 0 && questionPosition == -1) {
                questionPosition = getCurrentPosition();
                // Jumping without animation fires onPageSelected again, but the current page then
                // equals questionPosition, so neither branch runs a second time.
                newtest_viewpager.setCurrentItem(questionPosition, false);
                mPresenter.isShowGradeOrLimitDialog(upGradesType, upGradesUserType);
            } else if (getCurrentPosition() != questionPosition) {
                newtest_viewpager.setCurrentItem(questionPosition, false);

                mPresenter.isShowGradeOrLimitDialog(upGradesType, upGradesUserType);
            }
        } else {
            // Dropping under the limit, for example after upgradeState or testCount change,
            // releases the pin.
            questionPosition = -1;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 非正常方式退出，有可能resetDialog的升级回调不调
     */
    @Override
    protected void onRestart() {
        // Coming back to this screen re-checks the limit, since leaving another way may skip the
        // reset callback.
        super.onRestart();
        resetThisData();
    }

    private void resetThisData() {
        // The flag on the source object decides the branch, and the stored fields decide whether
        // the user is over the limit.
        if (questionsInfo != null && questionsInfo.IsStartUpGrades) {
            if (isStartUpGrades && userAlreadyDoQuestion.size() >= testCount) {//升级后重置数据(去重置)
                mPresenter.resetData(questionsInfo.Data.TestPaper.SubjectID);
            }
        } else if (execiseAllTest != null && execiseAllTest.IsStartUpGrades) {
            if (isStartUpGrades && userAlreadyDoQuestion.size() >= testCount) {//升级后重置数据(去重置)
                // The subject id comes from the first loaded question, so this needs at least one
                // question in execiseAllTest.Data.
                mPresenter.resetData(execiseAllTest.Data.get(0).SubjectID);
            }
        }
    }

    /**
     * 更新数据
     *
     * @param position
     */
    private void updateScrollData(int position) {
        // Runs on each page selection. It sets the question type label, the answer button, the
        // position counter and the collect icon, checks marks and limits, and may request the next
        // page.
        NewTestPaperUserBean newTestPaperUserBean = userTestInfoList.get(position);
        if (newTestPaperUserBean == null) return;
        Questions questions = newTestPaperUserBean.getQuestions();

        if (questions == null) return;
        // Pages without a user bean or question leave the header unchanged.
        newtest_item_title.setText(mPresenter.getQuestionTypeText(questions.QuestionType));

        dealLookAnswerButton(position);

        // The counter shows the 1-based position against the full total, so in paged practice it
        // can read 20/55 while only 20 questions are loaded.
        newtest_currentitem.setText(Html.fromHtml("<font><big>" + (position + 1) + "</big>/" + totalTestCount + "<font>"));
        mPresenter.checkCurrentQuestionCollectStatus(getCurrentPosition());
        // The mark lookup runs only for test-point practice questions that have no chapter or
        // section and are not yet marked.
        if (testStatus == TestQuestionStatus.TESTPOINTPRACTICE
                && TextUtils.isEmpty(questions.ChapterID)
                && TextUtils.isEmpty(questions.SectionID)
                && newTestPaperUserBean.getIsMarkQuestion() == 0) {
            mPresenter.checkCurrentQuestionIsMark(questions.ID, getCurrentPosition());
        }

        // This runs on every page change, so it is the check that keeps the user pinned after the
        // limit.
        isShowGradeOrLimitDialog();

        // Paging starts when the last loaded page is reached, a query exists and the presenter
        // status is not 1 (per the inline note, a request still in progress). With 20 loaded and
        // RowCount 55, reaching position 19 requests more; at 55 loaded nothing is requested.
        if (mPresenter.getStatus() != 1 && !TextUtils.isEmpty(queryString) && !TextUtils.isEmpty(queryUrl)//还在请求中跳过 具体暂时不考虑
                && position >= userTestInfoList.size() - 1) {//已经到最后一道予分页
            //获得当前页码和总页码
            if (execiseAllTest.PageInfo != null && execiseAllTest.PageInfo.RowCount > 0) {
                if (userTestInfoList.size() < execiseAllTest.PageInfo.RowCount) {
                    mPresenter.getNextPageQuestionList(queryString, queryUrl, source);
                }
            }
        }
    }

    /**
     * 处理看解析按钮样式
     *
     * @param currentPosition
     */
    @Override
    public void dealLookAnswerButton(int currentPosition) {
        // The answer button is hidden in exam mode, so its look is updated only in the other
        // modes; look-all counts as showing.
        if (testStatus != TestQuestionStatus.EXAMINE) {
            if (userTestInfoList.get(currentPosition).isShowAnswer() || lookAll) {
                newtest_look_answer.setText("取消查看");
                newtest_look_answer.setCompoundDrawables(null, UIUtils.getDrawable(R.drawable.look_answer_already), null, null);
            } else {
                newtest_look_answer.setText("答案");
                newtest_look_answer.setCompoundDrawables(null, UIUtils.getDrawable(R.drawable.look_answer), null, null);
            }
        }
    }

    /**
     * 显示看大图
     *
     * @param s 图片链接
     */
    @Override
    public void showImagePopUpWindow(String s) {
        mPresenter.showImagePopUpWindow(s, findViewById(R.id.newtestpaper_title));
    }

    /**
     * 返回当前显示的列表页码
     *
     * @return
     */
    @Override
    public int getCurrentPosition() {
        // Falls back to 0 while the pager is not bound, so callers index userTestInfoList with
        // page 0.
        return newtest_viewpager == null ? 0 : newtest_viewpager.getCurrentItem();
    }

    /**
     * 自动跳转到下一题
     */
    @Override
    public void turnToNextQuestion() {
        if (newtest_viewpager != null) {
            // On the last page, sync/subject banks open the answer sheet and exam papers go
            // through the submit check; practice without questionsInfo does neither.
            if (newtest_viewpager.getCurrentItem() >= newtest_viewpager.getAdapter().getCount() - 1) {
                //已经是最后一个
                if (isSyncTestOrSubjectTest()) {
                    lookAnswerSheet();
                } else if (questionsInfo != null && questionsInfo.Data != null) {
                    //不在考试模式下，最后一页递交结果
                    isSubmitThisTest(2);
                }

            }
            // On the last page this asks for a page past the end, which the pager does not move
            // to.
            newtest_viewpager.setCurrentItem(newtest_viewpager.getCurrentItem() + 1, true);
        }

    }

    @Override
    public void saveUserThisRecord() {
        // Saves a 1-based position and the seconds used in this run, for example 4800 − 4500 =
        // 300.
        mPresenter.saveUserThisRecord(getLastDetail, newtest_viewpager.getCurrentItem() + 1, totalCountDownCount - countDownCount);
    }

    /**
     * 提交答案
     */
    @Override
    public void submitAllTest() {
        // The practice flag is 1 only for PRACTICE and 0 for every other status, and the history
        // ID is sent only when a record exists; questionsInfo must be non-null here.
        mPresenter.submitAllTest(GsonTurnStringBean.getTestPaperInfo(questionsInfo.Data.TestPaper, totalCountDownCount - countDownCount,//answertime
                mPresenter.computeScore(), testStatus == TestQuestionStatus.PRACTICE ? 1 : 0, getLastDetail != null && getLastDetail.Data != null ? getLastDetail.Data.ID : null));
    }


    /**
     * 设置主题更换夜间模式
     *
     * @param isDayMode
     */
    @Override
    public void changeDayAndNightMode(boolean isDayMode) {
        // The stored preference defaults to "day". A reload happens only when the requested mode
        // differs, and asking for the current mode just shows a toast.
        if (((String) SharedPreferencesUtil.getData("night", "day")).equals("day")) {
            //日间
            if (!isDayMode) {
                SharedPreferencesUtil.saveData("night", "night");
                reload();
            } else {
                showToast("已经是日间模式啦");
            }
        } else {
            //夜间
            //如果夜间模式，就切到白天
            if (isDayMode) {
                SharedPreferencesUtil.saveData("night", "day");
                reload();
            } else {
                showToast("已经是夜间模式咯");
            }
        }
    }

    @Override
    public void resetUpGradeInfo(boolean upgradeState, int upGradesType, int upGradesUserType, int upGradeCount) {
        // The incoming count is added to testCount, raising the number of questions allowed before
        // the next limit check.
        isStartUpGrades = upgradeState;
        this.upGradesType = upGradesType;
        this.upGradesUserType = upGradesUserType;
        testCount += upGradeCount;
        if (questionsInfo != null) {
            questionsInfo.IsStartUpGrades = upgradeState;
            questionsInfo.UpGradesType = upGradesType;
            questionsInfo.UpGradesUserType = upGradesUserType;
            questionsInfo.TestCount = upGradeCount;
        } else {
            execiseAllTest.IsStartUpGrades = upgradeState;
            execiseAllTest.UpGradesType = upGradesType;
            execiseAllTest.UpGradesUserType = upGradesUserType;
            execiseAllTest.TestCount = upGradeCount;
        }

    }

    /**
     * 查看答题卡
     */
    @Override
    public void lookAnswerSheet() {
        // The question count is passed only for chapter practice; exam papers pass -1 and let the
        // sheet use questionsInfo.
        NewAnswerSheetActivity.startNewAnswerSheetActivity(this, getCurrentPosition(), questionsInfo,
                execiseAllTest == null ? -1 : userTestInfoList.size(), testStatus);
    }

    /**
     * 去查看考试结果
     */
    @Override
    public void turnToExamineResult(GetResultInfo getResultInfo) {
        // The static status and answered count are reset before finishing, so a later launch does
        // not see this paper's exam state.
        Intent intent = new Intent(UIUtils.getContext(), TestResultActivity.class);
        intent.putExtra("pageCount", totalTestCount);
        intent.putExtra("questionInfo", questionsInfo);
        intent.putExtra("getResultInfo", getResultInfo);
        intent.putExtra("getLastDetail", getLastDetail);
        intent.putExtra("result", mPresenter.computeQuestionCount());
        intent.putExtra("source", source);
        startActivity(intent);
        testStatus = null;//结束测试 这个变量重置一下，用于本页销毁时的判断
        userAlreadyDoQuestion.clear();
        finish();
    }

    /**
     * 去看练习结果
     */
    @Override
    public void turnToPracticeResult() {
        Intent intent = new Intent(UIUtils.getContext(), ExeciseResultActivity.class);
        intent.putExtra("pageCount", totalTestCount);
        intent.putExtra("questionInfo", questionsInfo);
        intent.putExtra("result", mPresenter.computeQuestionCount());
        intent.putExtra("getLastDetail", getLastDetail);
        intent.putExtra("source", source);
        startActivity(intent);
        testStatus = null;//结束测试 这个变量重置一下，用于本页销毁时的判断
        userAlreadyDoQuestion.clear();
        finish();
    }

    /**
     * 重置UI
     */
    @Override
    public void notifyAdapter() {
        // Posting 1 to the current page and its neighbours refreshes the pages the pager keeps
        // alive, checking the bounds at both ends.
        RxBus.get().post("NewTestPaPerFragment" + getCurrentPosition(), 1);
        if (getCurrentPosition() - 1 >= 0) {
            RxBus.get().post("NewTestPaPerFragment" + (getCurrentPosition() - 1), 1);
        }
        if (getCurrentPosition() + 1 < userTestInfoList.size()) {
            RxBus.get().post("NewTestPaPerFragment" + (getCurrentPosition() + 1), 1);
        }
    }

    /**
     * 有分页重置UI
     *
     * @param list
     */
    @Override
    public void notifyPageAdapter(List<Questions> list) {
        //有分页重置UI 并且强制子集相应变化
        if (execiseAllTest != null)
            execiseAllTest.Data.addAll(list);
        // New questions are appended to execiseAllTest, but the page count still comes from
        // userTestInfoList, so new pages appear only once that map has grown.
        newTestPaperAdapter.setDataList(userTestInfoList.size());
        newTestPaperAdapter.notifyDataSetChanged();
    }

    @Override
    public void submitSingleQuestionAnswer() {
        int currentPosition = getCurrentPosition();
        NewTestPaperUserBean newTestPaperUserBean = userTestInfoList.get(currentPosition);
        if (newTestPaperUserBean == null || newTestPaperUserBean.getQuestions() == null)
            return;

        Questions questions = newTestPaperUserBean.getQuestions();
        // Only question types outside 1 to 4 that have a non-zero right/wrong state are sent from
        // here; the choice types are sent from the swipe check and the answer button.
        if (questions.QuestionType != 1
                && questions.QuestionType != 2
                && questions.QuestionType != 3
                && questions.QuestionType != 4
                && userTestInfoList.get(currentPosition).getIsRight() != 0) {
            mPresenter.submitSingleQuestionAnswer(questions.ExamID,
                    questions.SubjectID,
                    userTestInfoList.get(currentPosition),
                    source, historyId);
        }
    }


    /**
     * 倒计时
     *
     * @param millisLeft 倒计时
     */
    @Override
    public void countDown(int millisLeft) {
        // millisLeft is in milliseconds and countDownCount in seconds. For example, 125000 becomes
        // 125. Once it reaches 0 the paper is submitted automatically.
        countDownCount = millisLeft / 1000;
        // The text is updated before the zero check, so the last tick shows no time left while the
        // paper is submitted.
        newtest_time_countdown.setText(UIUtils.length2time(millisLeft));
        if (millisLeft <= 0) {
            LogUtils.i("时间到了拉！！！！！");
            showToast("时间到，正在提交试卷...");
            submitAllTest();
        }
    }

    @Override
    public void changeUserCollectStatus(int currentPosition, int status) {
        // Status 2 shows the collected icon and any other value shows the plain one; the status is
        // also stored on the page's bean so it is kept.
        if (status == 2) {
            imageView_title_right.setImageResource(R.drawable.collection_already);
        } else {
            imageView_title_right.setImageResource(R.drawable.collection);
        }
        userTestInfoList.get(currentPosition).setUserCollectStatus(status);   //收藏或取消收藏
    }

    /**
     * 响应UI点击事件集中处理地
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Both the toolbar back arrow and the hardware back key go to the presenter's back dialog,
        // which takes the look-all flag.
        switch (view.getId()) {
            case R.id.toolbar_back_arrow://返回
                mPresenter.showBackDialog(lookAll);
                break;
            // Tapping the timer pauses it; the continue button inside the pause dialog comes back
            // here and restarts from the last remaining seconds.
            case R.id.newtest_time_countdown://暂停
                newtest_time_countdown.setCompoundDrawables(null, null, UIUtils.getDrawable(R.drawable.pause_time), null);
                showPauseDialog();
                break;
            case R.id.countinue_test://重新开始计时
                mPresenter.startCountDownTask(countDownCount);
                if (submitDialog != null && submitDialog.isShowing())
                    submitDialog.dismiss();
                newtest_time_countdown.setCompoundDrawables(null, null, UIUtils.getDrawable(R.drawable.play_time), null);
                break;
            case R.id.toolbar_right_image: //收藏
                // Guards the lookup so a page the map does not yet have is not collected.
                if (userTestInfoList.size() > getCurrentPosition())//避免越界
                    mPresenter.dealQuestionCollect(getCurrentPosition(), userTestInfoList.get(getCurrentPosition()));
                break;
            case R.id.newtest_look_answer: //查看答案
                //在考试模式下，不能查看答案
                NewTestPaperUserBean newTestPaperUserBean = userTestInfoList.get(newtest_viewpager.getCurrentItem());
                if (newTestPaperUserBean == null) return;
                // The presenter toggles the reveal state first, so the check below sees the new
                // state.
                mPresenter.lookAnswer(newtest_viewpager.getCurrentItem(), lookAll);

                //从答案到取消看答案要提交答案
                if (newTestPaperUserBean.isShowAnswer() && !TextUtils.isEmpty(newTestPaperUserBean.getUserChoice())) {
                    // The answer is sent only after revealing, and only if the user picked
                    // something.
                    mPresenter.submitSingleQuestionAnswer(newTestPaperUserBean.getQuestions().ExamID,
                            newTestPaperUserBean.getQuestions().SubjectID,
                            userTestInfoList.get(newtest_viewpager.getCurrentItem()),
                            source, historyId);
                }
                break;
            case R.id.toolbar_right_left_image: //下拉按钮 主要是夜间模式切换
                mPresenter.showPopWindow(findViewById(R.id.newtestpaper_title));
                break;
            case R.id.newtest_submit://交卷
                isSubmitThisTest(1);
                break;
            case R.id.newtest_appeal_friend://申请好友帮助
                // The share link includes the paper id when one exists, and falls back to a
                // general question link for chapter practice.
                String paperId = "";
                if (questionsInfo != null && questionsInfo.Data != null && questionsInfo.Data.TestPaper != null)
                    paperId = questionsInfo.Data.TestPaper.ID;
                String questionUrl = (TextUtils.isEmpty(paperId) ? "http://api.quizapp.example/" + "share/question"
                        : "http://api.quizapp.example/share/exam?paperId=" + paperId);
                InviteFriendUtils.threeShareVersion(new ThreeShareVersionBean(this, 0, "我正在「学习宝」刷题，快来帮我看看这道题吧~", questionUrl));
                break;
            case R.id.newtest_recovery_test: //纠错

                // Pages without a bean are ignored; otherwise the current question is passed to
                // the error report screen.
                NewTestPaperUserBean newTestPaperUserBean1 = userTestInfoList.get(getCurrentPosition());
                if (newTestPaperUserBean1 == null) return;
                Intent intent = new Intent(this, ErrorCheckActivity.class);
                intent.putExtra("questions", userTestInfoList.get(getCurrentPosition()).getQuestions());
                startActivity(intent);
                break;
            case R.id.newtest_answersheet://查看答题卡
                lookAnswerSheet();
                break;
        }
    }

    /**
     * 暂停dialog
     */
    private void showPauseDialog() {
        // The timer is cancelled first, so countDownCount holds the seconds left when the dialog
        // opens.
        mPresenter.cancelCountDownTask();
        View view = UIUtils.inflate(R.layout.pause_dialog);
        ((TextView) view.findViewById(R.id.pause_dialog_content)).setText("已用时" + UIUtils.length2time((totalCountDownCount - countDownCount) * 1000) + ",休息一下");
        view.findViewById(R.id.countinue_test).setOnClickListener(this);
        submitDialog = new SubmitDialog(this, R.style.customDialog, view);
        // The dialog cannot be cancelled, so the continue button is the only way to dismiss it and
        // restart the timer.
        submitDialog.setCancelable(false);
        submitDialog.show();
    }

    @Override
    public void showLoading() {
        dialogLoad.showDialog();
    }

    @Override
    public void hideLoading() {
        UIUtils.isDismissDialog(dialogLoad);
    }

    @Override
    public void showToast(String msg) {
        myToast.showToast("" + msg);
    }

    /**
     * @param code 404时结束本页并清空数据
     */
    @Override
    public void finishThisActivity(int code) {
        // Only code 404 is handled; any other code leaves the screen open.
        switch (code) {
            case 404:
                finishThisClearData();
                break;
        }
    }


    /**
     * Setting testStatus to null here follows the same convention as the two result screens.
     */
    public void finishThisClearData() {
        testStatus = null;//结束测试 这个变量重置一下，用于本页销毁时的判断
        if (!lookAll) {//查看所有答案时，说明此时数据可能在外面
            userTestInfoList.clear();//但凡结束，数据清空
            userAlreadyDoQuestion.clear();
        }
        finish();
    }

    /**
     * 重写返回键事件响应
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Consuming the back key stops the activity from closing without the confirm
                // dialog.
                mPresenter.showBackDialog(lookAll);
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Every selection resets the collect icon to plain before the presenter reports the real
     * status for the new question.
     */
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override //页面选择响应函数
        public void onPageSelected(int position) {
            imageView_title_right.setImageResource(R.drawable.collection);
            //存在按钮为看过答案的情况
            updateScrollData(position);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * 忽略掉sync和SubjectQuestionBank
     *
     * @return
     */
    @Override
    public boolean isSyncTestOrSubjectTest() {
        // True only when initNetData switched a sync or subject bank to EXAMINE; it stays false in
        // look-all mode.
        return (syncTestStatus != null && (syncTestStatus == TestQuestionStatus.SyncQuestionBank || syncTestStatus == TestQuestionStatus.SubjectQuestionBank));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK must get the result too, so that share callbacks are delivered.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {//答案解析页面返回
            // While the user is over the limit, any result from the analysis screen is ignored and
            // the limit dialog is shown again.
            if (isStartUpGrades && userAlreadyDoQuestion.size() >= testCount) {
                isShowGradeOrLimitDialog();
                return;
            }

            // Result 1 moves to the page returned by the analysis screen, defaulting to the first.
            if (resultCode == 1) { //1到下一题
                int position = data.getIntExtra("position", 0);
                newtest_viewpager.setCurrentItem(position, true);
            } else if (resultCode == 10) {
                // Leaving look-all mode restores the status saved by lookAllAnswer before the
                // answers are cleared.
                if (lookAll) {
                    lookAll = false;
                    testStatus = temporaryStatus;//写入正确状态
                }
                clearData();
            } else if (resultCode == 100) {
                //同步练习 取消提交。。。
                if (isSyncTestOrSubjectTest()) {
                    // The subject bank shows the result dialog with the loaded question count; the
                    // sync bank relaunches this screen below.
                    if (syncTestStatus == TestQuestionStatus.SubjectQuestionBank) {
                        mPresenter.showQuestionResult(execiseAllTest != null ? execiseAllTest.Data.size() : 0);
                    } else {
                        // The sync bank is reopened as an exam in look-all mode with source 3 and
                        // the same title, and the statics are reset so the new instance starts
                        // clean.
                        startNewTestQuestionActivity(this, execiseAllTest, null, null,
                                3, TestQuestionStatus.EXAMINE, true, title);

                        /**
                         *  用户数据清空，因为execiseAllTest是同一个黏力，此步不加，进新页面时可能异常题库作答的数据
                         */
                        NewTestPaperActivity.testStatus = null;
                        NewTestPaperActivity.syncTestStatus = null;
                        this.finish();
                    }

                } else {
                    isSubmitThisTest(1);
                }


            }
        }


        // Request 133 always closes the screen and clears the data, whatever the result.
        if (requestCode == 133) {
            finishThisClearData();
        }

        // Requests 200 and 300 take the same analysis result handling.
        if (requestCode == 200) {
            lookAnswerAnalysis(resultCode, data);
        }

        if (requestCode == 300) {
            lookAnswerAnalysis(resultCode, data);
        }

        // A successful mark updates the bean and redraws only the current page.
        if (requestCode == 88 && resultCode == 1) {
            userTestInfoList.get(getCurrentPosition()).setIsMarkQuestion(1);
            RxBus.get().post("NewTestPaPerFragment" + getCurrentPosition());
            showToast("标记成功");
        }
    }

    /**
     * Result 1 switches to look-all mode and can jump to a returned page, 10 restarts with empty
     * answers, and every other result, including cancel, closes the screen and clears the data.
     */
    public void lookAnswerAnalysis(int resultCode, Intent data) {
        if (resultCode == 1) {//查看答案
            lookAll = true;
            lookAllAnswer();

            if (data != null) {
                int position = data.getIntExtra("position", -1);
                if (position != -1) {
                    newtest_viewpager.setCurrentItem(position);
                    RxBus.get().post("NewTestPaPerFragment" + position);
                }
            }
            notifyAdapter();

        } else if (resultCode == 10) {
            clearData();
        } else {
            finishThisClearData();
        }
    }

    /**
     * 最特殊的是看所有答案这事儿
     */
    private void lookAllAnswer() {
        // The submit and answer sheet buttons are hidden and the timer stops, since nothing can be
        // answered in this mode.
        newtest_submit.setVisibility(View.GONE);
        newtest_answersheet.setVisibility(View.GONE);
        //保存原始状态
        temporaryStatus = testStatus;
        // Forcing PRACTICE makes dealLookAnswerButton and the swipe check treat every page as
        // reviewable; the real status is kept for onActivityResult result 10.
        testStatus = TestQuestionStatus.PRACTICE;
        newtest_time_countdown.setVisibility(View.GONE);
        mPresenter.cancelCountDownTask();
        // Marks each loaded bean as revealed; pages loaded later by paging are not changed here.
        for (int i = 0; i < userTestInfoList.size(); i++) {
            userTestInfoList.get(i).setShowAnswer(true);
        }
    }

    /**
     * Holds the status from before look-all mode, so it can be put back when the user restarts the
     * paper.
     */
    private TestQuestionStatus temporaryStatus;

    /**
     * Wipes the choice, choice id, right/wrong state, short answer text and reveal flag on every
     * loaded page, then returns to the first page.
     */
    private void clearData() {
        for (int i = 0; i < userTestInfoList.size(); i++) {
            NewTestPaperUserBean newTestPaperUserBean = userTestInfoList.get(i);
            newTestPaperUserBean.setShowAnswer(false);
            newTestPaperUserBean.setUserChoice("");
            newTestPaperUserBean.setUserChoiceID("");
            newTestPaperUserBean.setIsRight(0);
            newTestPaperUserBean.setShortAnswerString("");
        }
        // Only pages 0 and 1 are told to redraw, because those are the pages the pager keeps
        // around page 0 after the jump below.
        RxBus.get().post("NewTestPaPerFragment" + 0);
        RxBus.get().post("NewTestPaPerFragment" + 1);

        // The submit button comes back only for exam or practice papers that are not sync/subject
        // banks.
        if (!isSyncTestOrSubjectTest() && (testStatus == TestQuestionStatus.EXAMINE || testStatus == TestQuestionStatus.PRACTICE)) {
            newtest_submit.setVisibility(View.VISIBLE);
            if (testStatus == TestQuestionStatus.EXAMINE) {//考试模式
                // The exam clock restarts from its full limit; the old task is cancelled first so
                // two countdowns don't run at once.
                countDownCount = totalCountDownCount;
                mPresenter.cancelCountDownTask();
                mPresenter.startCountDownTask(countDownCount);
                newtest_time_countdown.setVisibility(View.VISIBLE);
            }
        } else {
            newtest_submit.setVisibility(View.GONE);
        }


        newTestPaperAdapter.notifyDataSetChanged();
        newtest_viewpager.setCurrentItem(0);
    }

    /**
     * 重置
     */
    @Override
    public void reload() {
        // Reuses the launching Intent, so the original paper extras stay, and adds the current
        // page, timer and total.
        Intent intent = getIntent();
        intent.putExtra("lastIndex", newtest_viewpager.getCurrentItem() + 1);
        intent.putExtra("lookAll", lookAll);
        intent.putExtra("countDownCount", countDownCount);
        intent.putExtra("totalCountDownCount", totalCountDownCount);
        intent.putExtra("totalTestCount", totalTestCount);
        // False keeps initNetData from rebuilding, so the answers in the static map carry over to
        // the new instance.
        intent.putExtra("isNeedResetData", false);

        // The activity finishes and then starts again from the same Intent, which is how the
        // day/night theme change takes effect.
        finish();
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is removed so the pager no longer calls back into this destroyed activity.
        if (newtest_viewpager != null) {
            newtest_viewpager.removeOnPageChangeListener(onPageChangeListener);
            newtest_viewpager.removeAllViews();
        }
        mPresenter.detachView();
    }


    /**
     * 合集逻辑 取出
     *
     * @param type
     */
    public void isSubmitThisTest(int type) {
        // Type 1 comes from the submit button or the answer-sheet return, and 2 from reaching the
        // last page. Sync/subject banks always open the answer sheet; statuses other than exam and
        // practice show the result dialog.
        if (isSyncTestOrSubjectTest()) {
            lookAnswerSheet();//忽略类型
        } else if (testStatus != TestQuestionStatus.EXAMINE && testStatus != TestQuestionStatus.PRACTICE) {
            mPresenter.showQuestionResult(execiseAllTest != null ? execiseAllTest.Data.size() : 0);
        } else if (!lookAll) {
            // A normal exam or practice paper is submitted through the presenter with the type.
            mPresenter.submitUserAnswer(type);
        } else if (type == 1) {
            // In look-all mode only an explicit submit tap shows this toast; reaching the last
            // page does nothing.
            myToast.showToast("正在查看答案，不要重复提交咯~~");
        }
    }

    /**
     * 做题时用户记录视频个数
     *
     * @param currentPosition
     */
    public void setUserAlreadyLookVideo(int currentPosition) {
        // A set, so viewing the same page's video again adds no new entry.
        userAlreadyLookVideo.add(currentPosition);
    }

    public Set<Integer> getUserAlreadyLookVideo() {
        return userAlreadyLookVideo;
    }

    /**
     * 看完视频答案是否弹升级弹出升级或者限制
     */
    public void showVideoUpGrade() {
        // Uses fixed arguments instead of the stored upgrade fields, so the dialog does not depend
        // on this paper's limit settings.
        mPresenter.isShowGradeOrLimitDialog(0, 999);
    }

    /**
     * 保存是哪种弹出方式
     *
     * @param count
     */
    @Override
    public void setShowGradeOrLimitType(int count) {
        this.showGradeOrLimitType = count;
    }

    public void submitUserLookVideoAnalysis() {
        mPresenter.submitUserLookVideoAnalysis(getCurrentPosition());
    }

    @Override
    public void turnToMarkChapter(String subjectID) {

    }

    @Override
    public void turnUpGrade() {

    }
}
