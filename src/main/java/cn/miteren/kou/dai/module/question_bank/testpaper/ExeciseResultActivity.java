/*
 * Shows the result of a finished practice paper. It shows right and wrong counts per question
 * type, an overall correct ratio with a matching image and share prompt, an answer-card grid, and
 * a per-chapter tally of the questions answered. The data comes in the launching Intent: initView
 * fills the fixed parts and opens the share dialog, then getNet asks for the subject's chapter and
 * section tree, whose reply reaches getKnowledges through handler. getKnowledges joins that tree
 * with NewTestPaperActivity.userTestInfoList, the static answer list shared with the test screen,
 * and passes the grouped counts to InvolveExpandAdapter. Retest, analysis and back either go
 * through NewTestPaperActivity or clear its shared list.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.SysApplication;
import cn.miteren.kou.dai.base.BaseAbstractActivity;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.bean.GetLastDetail;
import cn.miteren.kou.dai.bean.GetPaperRuleQuestionsInfo;
import cn.miteren.kou.dai.bean.NewTestPaperUserBean;
import cn.miteren.kou.dai.enumstatus.TestQuestionStatus;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.GetSectionAndChapter;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.NewTestPaperTestCountStatusBean;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.SaveInvolve;
import cn.miteren.kou.dai.inter.OnRecyclerViewItemClickListener;
import cn.miteren.kou.dai.module.question_bank.testpaper.view.ExpandListViewOnMeasure;
import cn.miteren.kou.dai.utils.LogUtils;
import cn.miteren.kou.dai.utils.ProjectToolbar;
import cn.miteren.kou.dai.utils.UIUtils;

import com.google.gson.Gson;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 说明： 测试结果
 */
public class ExeciseResultActivity extends BaseAbstractActivity implements View.OnClickListener {

    private ImageView exe_result_img;
    private RecyclerView answer_execise_result;
    private Button reset_test;
    private Button look_answer_ana_exe;
    private ExpandListViewOnMeasure exe_result_elv;//考点扩展型ListView
    private TextView shareResult;

    private TextView single_choice_true;
    private TextView single_choice_false;
    private TextView mul_choice_true;
    private TextView mul_choice_false;
    private TextView test_result_score;
    private TextView shejizhishi;

    private RecyclerView answer_execise_tuijian;//推荐课程列表

    private static final int WEB_SETCTION = 1;//考点接口
    private static final int WEB_TUIJIANKECHEN = 6;//推荐课程接口

    private GetPaperRuleQuestionsInfo questionsInfo;   //构建试卷返回的数据
    private NewTestPaperTestCountStatusBean resultBean; //考试结果数据
    /**
     * Total question count from the Intent, used as the divisor for score; it is 0 when the extra
     * is missing.
     */
    private int pageCount;             //总计试题题
    /**
     * Fraction of all questions answered right across single, multiple and short-answer types,
     * kept in a field so the share button can reuse it.
     */
    double score;
    private TextView short_choice_true;//简答对
    private TextView short_choice_false;//简答错
    private LinearLayout llanswer_execise_tuijian;//推荐课程
    /**
     * Passed back unchanged to NewTestPaperActivity on retest and analysis; it is 6 when the extra
     * is absent.
     */
    private int source;
    /**
     * Previous attempt details; may be null, and a retest clears its history and timer before
     * passing it on.
     */
    private GetLastDetail getLastDetail;

    @Override
    public int initContentView() {
        return R.layout.activity_execise_result;
    }

    @Override
    public BaseAbstractPresenter getPresenter() {
        return null;
    }

    @Override
    public void initUiAndListener() {
        Intent intent = getIntent();
        pageCount = intent.getIntExtra("pageCount", 0);
        questionsInfo = (GetPaperRuleQuestionsInfo) intent.getSerializableExtra("questionInfo");
        resultBean = (NewTestPaperTestCountStatusBean) intent.getSerializableExtra("result");
        source = getIntent().getIntExtra("source", 6);
        getLastDetail = (GetLastDetail) intent.getSerializableExtra("getLastDetail");
        // initView must run before getNet, because the chapter reply handled in getKnowledges
        // writes to views that initView looks up.
        initView();
        getNet();
    }

    private void initView() {
        ProjectToolbar toolbar = new ProjectToolbar(this);
        toolbar.setTitle("测试结果");
        toolbar.getmBackToolbar().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExeciseResultActivity.this.finish();
            }
        });


        shejizhishi = (TextView) findViewById(R.id.shejizhishi);

        single_choice_true = (TextView) findViewById(R.id.single_choice_true);
        single_choice_false = (TextView) findViewById(R.id.single_choice_false);
        mul_choice_true = (TextView) findViewById(R.id.mul_choice_true);
        mul_choice_false = (TextView) findViewById(R.id.mul_choice_false);

        test_result_score = (TextView) findViewById(R.id.test_result_score);
        exe_result_img = (ImageView) findViewById(R.id.exe_result_img);
        answer_execise_result = (RecyclerView) findViewById(R.id.answer_execise_result);
        reset_test = (Button) findViewById(R.id.reset_test_exe);
        look_answer_ana_exe = (Button) findViewById(R.id.look_answer_ana_exe);
        exe_result_elv = (ExpandListViewOnMeasure) findViewById(R.id.exe_result_elv);
        shareResult = (TextView) findViewById(R.id.share_result);
        short_choice_true = (TextView) findViewById(R.id.short_choice_true);
        short_choice_false = (TextView) findViewById(R.id.short_choice_false);
        llanswer_execise_tuijian = (LinearLayout) findViewById(R.id.llanswer_execise_tuijian);

        answer_execise_tuijian = (RecyclerView) findViewById(R.id.answer_execise_tuijian);
        answer_execise_tuiname = (TextView) findViewById(R.id.answer_execise_tuiname);

        answer_execise_tuijian.setLayoutManager(new LinearLayoutManager(this));
        answer_execise_tuijian.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        shareResult.setOnClickListener(this);

        reset_test.setOnClickListener(this);
        look_answer_ana_exe.setOnClickListener(this);

        //各种类题正误情况
        single_choice_true.setText(resultBean.getSingleTrue() + "/" + resultBean.getSingleTotal());
        // Each label shows a count over that type's total, e.g. 3 right of 5 single choices shows
        // 3/5.
        single_choice_false.setText(resultBean.getSingleFalse() + "/" + resultBean.getSingleTotal());
        mul_choice_true.setText(resultBean.getMulTrue() + "/" + resultBean.getMulTotal());
        mul_choice_false.setText(resultBean.getMulFalse() + "/" + resultBean.getMulTotal());
        short_choice_true.setText(resultBean.getShortanswerTrue() + "/" + resultBean.getShortanswerTotal());
        short_choice_false.setText(resultBean.getShortanswerFalse() + "/" + resultBean.getShortanswerTotal());


        //百分比
        score = (double) (resultBean.getSingleTrue() + resultBean.getMulTrue()+resultBean.getShortanswerTrue()) / pageCount;
        // Three bands choose the image and share prompt: below 0.6, from 0.6 up to but not
        // including 0.8, and 0.8 or more; 0.7 lands in the middle band.
        if (score < 0.6) {
            exe_result_img.setImageResource(R.drawable.test_result_down);
            shareResult.setText("什么，正确率这么低？赶紧邀请好友来鞭策我吧。");
        } else if (score >= 0.6 && score < 0.8) {
            exe_result_img.setImageResource(R.drawable.test_result_yes);
            shareResult.setText("好像还不错哦！快和好友比比谁对的多");
        } else {
            exe_result_img.setImageResource(R.drawable.great_result);
            shareResult.setText("哇喔，正确率这么高，好厉害的样子！赶紧去炫耀一下吧！");
        }

        test_result_score.setText(UIUtils.getDoubleTwo(score) + "%");

        //答题卡
        answer_execise_result.setLayoutManager(new GridLayoutManager(this, 6, GridLayoutManager.VERTICAL, false));
        NewAnswerSheetAdapter adapterAnswer = new NewAnswerSheetAdapter();
        adapterAnswer.setData(-1, questionsInfo, -1, TestQuestionStatus.PRACTICE);
        answer_execise_result.setAdapter(adapterAnswer);
        adapterAnswer.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Object obj) {
                // The adapter hands over the tapped card index as the click object, so it is cast
                // to int.
                lookAnswerAnalysis((int) obj);
            }
        });

        //弹出分享的窗口
        new DialogTextResultShare(this, resultBean.getSingleTrue(), resultBean.getSingleFalse(),
                resultBean.getSingleTotal(), resultBean.getMulTrue(), resultBean.getMulFalse(),
                resultBean.getMulTotal(), score, "http://wap.exam-portal.example/TikuPaper/Introduce?id="
                + questionsInfo.Data.TestPaper.ID, questionsInfo.Data.TestPaper.ID).showDialogTextResult();

        // Dismisses the base class's loading dialog; getKnowledges dismisses it again once the
        // chapter reply has been handled.
        UIUtils.isDismissDialog(dialogLoad);
    }


    /**
     * 重写返回键方法
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back empties the static answer list shared with NewTestPaperActivity, so a later test
        // starts from an empty list; the default key handling still runs afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            NewTestPaperActivity.userTestInfoList.clear();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reset_test_exe: //重新测试
                // Retest empties the shared answer list and the previous attempt's history and
                // elapsed seconds, so the new NewTestPaperActivity run starts blank; then this
                // screen closes.
                NewTestPaperActivity.userTestInfoList.clear();
                if (getLastDetail != null && getLastDetail.Data != null) {
                    if (getLastDetail.Data.QuestionHistorys != null) {
                        getLastDetail.Data.QuestionHistorys.clear();
                    }
                    getLastDetail.Data.UsedSeconds = 0;
                }

                NewTestPaperActivity.startNewTestPaperActivity(ExeciseResultActivity.this, questionsInfo, getLastDetail, source
                        , null, TestQuestionStatus.PRACTICE, false, 0, null);
                finish();
                break;
            case R.id.look_answer_ana_exe://查看解析
                // Analysis starts from card position 0, the first question.
                lookAnswerAnalysis(0);
                break;
            case R.id.share_result://分享
                // Reopens the same share dialog shown on entry, with the same counts, score and
                // paper ID.
                new DialogTextResultShare(this, resultBean.getSingleTrue(), resultBean.getSingleFalse(),
                        resultBean.getSingleTotal(), resultBean.getMulTrue(), resultBean.getMulFalse(),
                        resultBean.getMulTotal(), score, "http://wap.exam-portal.example/TikuPaper/Introduce?id="
                        + questionsInfo.Data.TestPaper.ID, questionsInfo.Data.TestPaper.ID).showDialogTextResult();
                break;
        }
    }

    /**
     * 查看解析
     *
     * @param position 答题卡中的下标
     */
    private void lookAnswerAnalysis(int position) {
        // Card positions start at 0 but position + 1 is passed, so the first card item is sent as
        // 1; the true flag sets this launch apart from the retest launch, which passes false.
        NewTestPaperActivity.startNewTestPaperActivity(ExeciseResultActivity.this, questionsInfo,
                getLastDetail, source, null, TestQuestionStatus.PRACTICE, true, position + 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK so that a share started from DialogTextResultShare
        // can finish its callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取考点的数据
     */
    private void getNet() {
        // Requests the chapter and section tree for the paper's subject. OKHttpUtils receives
        // handler and WEB_SETCTION so the reply can be matched in handleMessage.
        String urlSection = "http://coreapi.exam-portal.example/api/Category/GetSections?id=" + questionsInfo.Data.TestPaper.SubjectID;
        OKHttpUtils okHttpUtils = new OKHttpUtils(ExeciseResultActivity.this,
                handler, urlSection, WEB_SETCTION);
        okHttpUtils.get();
    }

    /**
     * Created in a field initializer, so it is bound to the activity's main thread and
     * getKnowledges can touch views directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WEB_SETCTION:
                    String str = (String) msg.obj;
                    GetSectionAndChapter getSectionAndChapter = new Gson().fromJson(str, GetSectionAndChapter.class);
                    // A reply is counted only when Message equals the success text and ResultCode
                    // is 0; any other reply is ignored and the chapter list stays empty.
                    if (getSectionAndChapter.Message.equals("成功") && getSectionAndChapter.ResultCode == 0) {
                        getKnowledges(getSectionAndChapter);
                    }
                    break;
            }
        }
    };

    /**
     * 考点列表的数据集
     */
    private List<SaveInvolve> involves = new ArrayList<>();
    /**
     * Chapters from the reply, keyed by chapter ID; a repeated ID keeps the last chapter read.
     */
    private Map<String, GetSectionAndChapter.GetSectionAndChapterData> knowledge = new HashMap<>();
    /**
     * Per-chapter tallies keyed by chapter ID. Before the sort below, the order follows the first
     * answered question seen in each chapter.
     */
    private LinkedHashMap<String, SaveInvolve> saveInvolveMap = new LinkedHashMap<>();


    /**
     * 统计考点
     *
     * @param getSectionAndChapter 章节数据
     */
    private void getKnowledges(GetSectionAndChapter getSectionAndChapter) {
        LogUtils.i("ExeciseResultActivity getKnowledges:" + getSectionAndChapter.Data.size());
        try {
            for (int i = 0; i < getSectionAndChapter.Data.size(); i++) {   //章
                GetSectionAndChapter.GetSectionAndChapterData chapter = getSectionAndChapter.Data.get(i);
                // Stores the chapter's index in the server list so the tally built from it can be
                // ordered by chapter.
                chapter.position = i;
                knowledge.put(chapter.ID, chapter);
            }

            // Each answered question is matched to its chapter by ChapterID; a question whose
            // chapter is not in the reply is skipped.
            if (NewTestPaperActivity.userTestInfoList != null && NewTestPaperActivity.userTestInfoList.size() > 0) {
                for (int i = 0; i < NewTestPaperActivity.userTestInfoList.size(); i++) {  //题
                    NewTestPaperUserBean userBean = NewTestPaperActivity.userTestInfoList.get(i);

                    String chapterID = userBean.getQuestions().ChapterID;
                    String sectionID = userBean.getQuestions().SectionID;
                    GetSectionAndChapter.GetSectionAndChapterData chapter = null;
                    if (knowledge.containsKey(chapterID)) {                 //匹配章
                        chapter = knowledge.get(chapterID);
                        // The first question of a chapter creates its tally and later ones update
                        // the same object. A tally is stored even when the section is not among
                        // the chapter's children, and then it stays at zero questions with no
                        // children.
                        if (saveInvolveMap.containsKey(chapterID)) {
                            saveInvolveMap.put(chapterID, dealSectionInvolve(saveInvolveMap.get(chapterID), chapter, sectionID, isTrue(userBean)));
                        } else {
                            saveInvolveMap.put(chapterID, dealSectionInvolve(null, chapter, sectionID, isTrue(userBean)));
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, such as a null choice reaching isTrue, ends the loop early; the
            // tallies built so far are still shown below.
            e.printStackTrace();
        }

        for (Map.Entry<String, SaveInvolve> saveInvolveEntry : saveInvolveMap.entrySet()) {
            involves.add(saveInvolveEntry.getValue());
        }
        // The shejizhishi view is hidden when no chapter tally was built.
        if (involves.size() < 1) {
            shejizhishi.setVisibility(View.GONE);
        }
        //填充数据,按考点所在试卷的章节排序
        if (involves != null && involves.size() > 0) {
            // Chapters are sorted by SaveInvolve's own ordering and each chapter's sections by
            // ChapterChildren's ordering, before the list is handed to the adapter.
            Collections.sort(involves);

            for (int i = 0; i < involves.size(); i++) {
                Collections.sort(involves.get(i).child);
            }
            exe_result_elv.setAdapter(new InvolveExpandAdapter(ExeciseResultActivity.this, involves));
        }
        UIUtils.isDismissDialog(dialogLoad);
    }

    /**
     * NewTestPaperUserBean 试题是否正确
     */
    private boolean isTrue(NewTestPaperUserBean userBean) {
        // A question counts as right when the server flag is 1 or the chosen answer equals the
        // right one; equals throws if getRightChoice returns null.
        return (userBean.getIsRight() == 1 || userBean.getRightChoice().equals(userBean.getUserChoice()));
    }

    /**
     * 统计考点总正确
     *
     * @param saveInvolve 已有的章统计，为null时新建
     * @param chapter     章数据
     * @param id          节ID
     * @param isTrue      该题是否答对
     * @return 更新后的章统计
     */
    private SaveInvolve dealSectionInvolve(SaveInvolve saveInvolve, GetSectionAndChapter.GetSectionAndChapterData chapter, String id, boolean isTrue) {
        // The new object is used only for a new chapter; an existing tally is updated in place and
        // the same object is returned.
        SaveInvolve involve = new SaveInvolve();
        if (saveInvolve != null) {
            involve = saveInvolve;
            int count = involve.child.size();
            boolean isChild = false;
            for (int i = 0; i < count; i++) {
                // A section already in the tally gets one more question, and one more right answer
                // when isTrue, in both its own and the chapter counts. Example: two questions in
                // one section with one right end at 2 asked and 1 right.
                if (involve.child.get(i).getId().equals(id)) {  //如果参数ID在子列表中存在 isChild为true
                    isChild = true;
                    involve.chapterCount++;
                    SaveInvolve.ChapterChildren saveInvlolveChild = involve.child.get(i);
                    saveInvlolveChild.setSectionCount(saveInvlolveChild.getSectionCount() + 1);
                    if (isTrue) {
                        saveInvlolveChild.setTrueSectionCount(saveInvlolveChild.getTrueSectionCount() + 1);
                        involve.truechapterCount++;
                    }
                    break;
                }
            }
            // A section not yet in the tally is looked up among the chapter's children.
            if (!isChild) { //如果参数ID在子列表中不存在 isChild为false
                isAddChildren(involve, chapter, id, isTrue);
            }
        } else {
            // For a new chapter, the name and server index are copied for display and sorting.
            involve.chapterName = chapter.Name;
            involve.position = chapter.position;
            isAddChildren(involve, chapter, id, isTrue);
        }
        return involve;
    }

    /**
     * 在章的孩子中找到该节并加入统计
     *
     * @param involve 章统计
     * @param chapter 章数据
     * @param id      节ID
     * @param isTrue  该题是否答对
     */
    private void isAddChildren(SaveInvolve involve, GetSectionAndChapter.GetSectionAndChapterData chapter, String id, boolean isTrue) {
        SaveInvolve.ChapterChildren saveInvlolveChild = null;
        int childCount = chapter.Children.size();
        // Linear search of the chapter's children for the section ID; only the first match is
        // used.
        for (int j = 0; j < childCount; j++) {
            if (chapter.Children.get(j).ID.equals(id)) {  //遍历章的孩子，如果参数ID在孩子中存在
                involve.chapterCount++;
                // A new section starts at one question, plus one right answer if isTrue, and keeps
                // its child index j for sorting the sections.
                saveInvlolveChild = new SaveInvolve.ChapterChildren();
                saveInvlolveChild.setSectionCount(saveInvlolveChild.getSectionCount() + 1);
                saveInvlolveChild.setSectionName(chapter.Children.get(j).Name);
                saveInvlolveChild.setPosition(j);
                saveInvlolveChild.setId(chapter.Children.get(j).ID);

                if (isTrue) {
                    saveInvlolveChild.setTrueSectionCount(saveInvlolveChild.getTrueSectionCount() + 1);
                    involve.truechapterCount++;
                }
                break;
            }
        }
        // When no child matches, nothing is added and the chapter counts stay unchanged.
        if (saveInvlolveChild != null)
            involve.child.add(saveInvlolveChild);
    }

    private TextView answer_execise_tuiname;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the application's activity registry.
        SysApplication.getInstance().removeActivity(this);
    }
}
