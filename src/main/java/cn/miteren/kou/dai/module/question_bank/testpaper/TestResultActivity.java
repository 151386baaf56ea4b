/*
 * Shows the result of a finished test paper. The intent extras supply the question count, the
 * paper, the server's score result, the last-attempt detail and the per-type correct counts.
 * initView fills the score texts, a six-column answer-sheet grid, and an image and share prompt
 * chosen by accuracy. getNet then fetches the subject's chapters and sections. The Handler parses
 * them, and getKnowledges groups the answers held in the static
 * NewTestPaperActivity.userTestInfoList by chapter and section into an expandable list. That
 * shared list is cleared on back and on retest, so the grouping must run while this screen is
 * still open.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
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
import cn.miteren.kou.dai.bean.GetResultInfo;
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class TestResultActivity extends BaseAbstractActivity implements View.OnClickListener {

    private TextView result_average, yours_accuracy;
    private TextView test_result_score;
    private TextView total_score;
    private TextView result_defeat;
    private ExpandListViewOnMeasure test_result_elv;
    private TextView shareResult;
    private ImageView testResultImg;
    private LinearLayout lltest_result_tuijian;
    private RecyclerView test_result_tuijian;
    private TextView test_result_name;
    /**
     * Number of questions in the attempt. It is the divisor for every accuracy ratio in initView.
     */
    private int pageCount;
    private Button reset_test_test, look_answer_anaylns2;
    private GetPaperRuleQuestionsInfo questionsInfo;
    private GetResultInfo getResultInfo;
    private RecyclerView answer_test_result;
    /**
     * Passed through unchanged to NewTestPaperActivity on retest and review. It defaults to 6 when
     * the extra is absent.
     */
    private int source;
    private GetLastDetail getLastDetail;
    private NewTestPaperTestCountStatusBean resultBean;
    private TextView look_answer_anaylns;
    /**
     * Sum of the single-choice, multiple-choice and short-answer correct counts from the result
     * bean. It stays 0 when no result bean was passed.
     */
    private int trueCount = 0;

    @Override
    public void initUiAndListener() {
        Intent intent = getIntent();
        pageCount = intent.getIntExtra("pageCount",0);
        questionsInfo = (GetPaperRuleQuestionsInfo) intent.getSerializableExtra("questionInfo");
        getResultInfo = (GetResultInfo) intent.getSerializableExtra("getResultInfo");
        source = intent.getIntExtra("source",6);
        getLastDetail = (GetLastDetail) intent.getSerializableExtra("getLastDetail");
        resultBean = (NewTestPaperTestCountStatusBean) intent.getSerializableExtra("result");
        if(resultBean != null){
            // trueCount must be set before initView, because initView reads it for the accuracy
            // text, the image choice and the share dialog.
            trueCount = resultBean.getSingleTrue()+resultBean.getMulTrue()+resultBean.getShortanswerTrue();
        }
        initView();
        // initView runs first because the network reply later fills test_result_elv, which
        // initView looks up.
        getNet();
        tuiJianKeChen();
    }

    private void initView() {
        ProjectToolbar projectToolbar = new ProjectToolbar(this);
        projectToolbar.setTitle("测试结果");
        projectToolbar.getmBackToolbar().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        yours_accuracy = (TextView) findViewById(R.id.yours_accuracy);
        total_score = (TextView) findViewById(R.id.total_score);
        test_result_score = (TextView) findViewById(R.id.test_result_scores);
        result_average = (TextView) findViewById(R.id.result_average);
        result_defeat = (TextView) findViewById(R.id.result_defeat);
        test_result_elv = (ExpandListViewOnMeasure) findViewById(R.id.test_result_elv);
        shareResult = (TextView) findViewById(R.id.exe_share_result);
        testResultImg = (ImageView) findViewById(R.id.test_result_img);
        shareResult.setOnClickListener(this);
        lltest_result_tuijian = (LinearLayout) findViewById(R.id.lltest_result_tuijian);
        test_result_tuijian = (RecyclerView) findViewById(R.id.test_result_tuijian);
        test_result_name = (TextView) findViewById(R.id.test_result_name);
        // Multiplying by 1.0 makes the division floating point. For 7 right out of 10, the ratio
        // 0.7 goes to UIUtils.getDoubleTwo and "%" is appended to whatever it returns.
        yours_accuracy.setText(UIUtils.getDoubleTwo(trueCount * 1.0 / pageCount * 1.0) + "%");
        reset_test_test = (Button) findViewById(R.id.reset_test_test);
        look_answer_anaylns2 = (Button) findViewById(R.id.look_answer_anaylns);
        // questionsInfo is dereferenced here without a check, so the "questionInfo" extra is
        // required.
        total_score.setText("总分   "+questionsInfo.Data.TestPaper.TotalScore+"分");
        reset_test_test.setOnClickListener(this);
        look_answer_anaylns2.setOnClickListener(this);

        // The pattern keeps exactly one decimal digit: a score of 85 shows "85.0" and 72.46 shows
        // "72.5".
        DecimalFormat df = new DecimalFormat("#####0.0");
        // The score, average and defeat texts are set only when a result was passed and its
        // ResultCode is 0. Otherwise the layout's own text stays.
        if (getResultInfo != null && getResultInfo.ResultCode == 0) {
            test_result_score.setText("" + df.format(getResultInfo.Data.UserScore));
            result_average.setText("" + getResultInfo.Data.AverageScore);
            result_defeat.setText(getResultInfo.Data.DefeatPercent + "%");
        }
        answer_test_result = (RecyclerView) findViewById(R.id.answer_test_result);
        // Six answer cells per row, scrolling vertically.
        answer_test_result.setLayoutManager(new GridLayoutManager(this, 6, GridLayoutManager.VERTICAL, false));
        final NewAnswerSheetAdapter newAnswerSheetAdapter = new NewAnswerSheetAdapter();
        newAnswerSheetAdapter.setData(-1, questionsInfo, -1, TestQuestionStatus.PRACTICE);
        answer_test_result.setAdapter(newAnswerSheetAdapter);
        newAnswerSheetAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Object object) {
                // The adapter reports the clicked cell as an Integer object, which is unboxed and
                // opened through lookAnswerAnalysis.
                lookAnswerAnalysis((int) object);
            }
        });
        // The share dialog opens as soon as the result screen is built, when result info was
        // passed, as well as from the share text below.
        if (getResultInfo != null) {
            DialogExaminationTextResultShare dialogExaminationTextResultShare = new DialogExaminationTextResultShare(TestResultActivity.this, pageCount, trueCount, getResultInfo.Data.UserScore, questionsInfo.Data.TestPaper.TotalScore, getResultInfo.Data.DefeatPercent, getResultInfo.Data.AverageScore, "http://wap.example/TikuPaper/Introduce?id=" + questionsInfo.Data.TestPaper.ID, questionsInfo.Data.TestPaper.ID);
            dialogExaminationTextResultShare.showDialogTextResult();
        }
        // The accuracy picks one of three bands: below 0.6, from 0.6 up to below 0.8, and 0.8 or
        // above. For example, 7 of 10 gives 0.7, so the middle image and prompt are shown.
        if (trueCount * 1.0 / pageCount * 1.0 < 0.6) {
            testResultImg.setImageResource(R.drawable.test_result_down);
            shareResult.setText("什么，正确率这么低？赶紧邀请好友来鞭策我吧。");
        } else if (trueCount * 1.0 / pageCount * 1.0 >= 0.6 && trueCount * 1.0 / pageCount * 1.0 < 0.8) {
            testResultImg.setImageResource(R.drawable.test_result_yes);
            shareResult.setText("好像还不错哦！快和好友比比谁对的多");
        } else {
            testResultImg.setImageResource(R.drawable.great_result);
            shareResult.setText("哇喔，正确率这么高，好厉害的样子！赶紧去炫耀一下吧！");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key empties the shared answer list and closes this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Clearing the shared answer list discards this attempt's answers. super.onKeyDown is
            // still called after finish.
            NewTestPaperActivity.userTestInfoList.clear();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    private static final int WEB_TUIJIANKECHEN = 6;


    private void tuiJianKeChen() {
    }

    @Override
    public BaseAbstractPresenter getPresenter() {
        return null;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_test_result;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.reset_test_test) {
            //重新测试
            NewTestPaperActivity.userTestInfoList.clear();
            // Resetting the previous answers and the used time lets the new attempt start empty at
            // zero seconds.
            if (getLastDetail != null&&getLastDetail.Data !=null) {
                if (getLastDetail.Data.QuestionHistorys != null) {
                    getLastDetail.Data.QuestionHistorys.clear();
                }
                getLastDetail.Data.UsedSeconds = 0;
            }
            Intent intent = new Intent(UIUtils.getContext(), NewTestPaperActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("questionsInfo", questionsInfo);
            bundle.putSerializable("getLastDetail", getLastDetail);
            intent.putExtras(bundle);
            intent.putExtra("source", source);
            intent.putExtra("type", TestQuestionStatus.EXAMINE);
            intent.putExtra("lookAll", false);
            intent.putExtra("lastIndex", 0);
            // TestMinutes is converted to seconds; for example, 90 minutes gives 5400. The same
            // value is both the starting remaining time and the total countdown.
            int testMinutes = questionsInfo.Data.TestPaper.TestMinutes * 60;
            intent.putExtra("countDownCount", testMinutes);
            intent.putExtra("totalCountDownCount", testMinutes);
            startActivity(intent);
            // Finishing means back from the new attempt does not return to this result screen.
            finish();
        } else if (id == R.id.look_answer_anaylns) {
            //查看答案解析
            lookAnswerAnalysis(0);
        } else if (id == R.id.exe_share_result && getResultInfo != null) {
            DialogExaminationTextResultShare dialogExaminationTextResultShare = new DialogExaminationTextResultShare(TestResultActivity.this, pageCount, trueCount, getResultInfo.Data.UserScore, questionsInfo.Data.TestPaper.TotalScore, getResultInfo.Data.DefeatPercent, getResultInfo.Data.AverageScore, "http://wap.example/TikuPaper/Introduce?id=" + questionsInfo.Data.TestPaper.ID, questionsInfo.Data.TestPaper.ID);
            dialogExaminationTextResultShare.showDialogTextResult();
        }
    }

    private void lookAnswerAnalysis(int position) {
        // Opens the paper in EXAMINE mode with the review flag set to true. It passes position +
        // 1, so the "look at answers" button, which sends 0, passes 1, and grid cell i passes i +
        // 1.
        NewTestPaperActivity.startNewTestPaperActivity(this, questionsInfo, getLastDetail, source, null, TestQuestionStatus.EXAMINE, true, position + 1);
    }
    private static final int WEB_SETCTION = 1;
    /**
     * The Handler is created during activity construction on the main thread, so handleMessage
     * runs there and may touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WEB_SETCTION:
                    UIUtils.isDismissDialog(dialogLoad);
                    // msg.obj carries the raw JSON response text for this request code.
                    String json = (String) msg.obj;
                    GetSectionAndChapter getSectionAndChapter = new Gson().fromJson(json, GetSectionAndChapter.class);
                    // Only a ResultCode of 0 builds the chapter list. Any other code leaves the
                    // expandable list without an adapter.
                    if (getSectionAndChapter.ResultCode == 0) {
                        getKnowledges(getSectionAndChapter);
                    }
                    break;
                case WEB_TUIJIANKECHEN:
                    String tuijianJosn = (String) msg.obj;
                    break;
            }
        }
    };

    private void getNet() {
        String url = "http://coreapi.example/api/Category/GetSections?id=" + questionsInfo.Data.TestPaper.SubjectID;
        // OKHttpUtils performs the GET and delivers the reply to handler with WEB_SETCTION as the
        // message code.
        OKHttpUtils okHttpUtils = new OKHttpUtils(this, handler, url, WEB_SETCTION);
        okHttpUtils.get();
    }

    /**
     * Flat list of chapter summaries, sorted before it is handed to InvolveExpandAdapter.
     */
    private List<SaveInvolve> involves = new ArrayList<>();

    /**
     * Chapter ID mapped to chapter data. Each entry's position records its index in the server's
     * order, which later sorting can use.
     */
    private Map<String, GetSectionAndChapter.GetSectionAndChapterData> knowledge = new HashMap<>();
    /**
     * Chapter ID mapped to its accumulated counts. A TreeMap iterates in ID order, but the list is
     * re-sorted afterwards.
     */
    private Map<String, SaveInvolve> saveInvolveMap = new TreeMap<>();

    private void getKnowledges(GetSectionAndChapter getSectionAndChapter) {//知识点
        LogUtils.i("ExeciseResultActivity getKnowledges:" + getSectionAndChapter.Data.size());
        try {
            for (int i = 0; i < getSectionAndChapter.Data.size(); i++) {
                GetSectionAndChapter.GetSectionAndChapterData getSectionAndChapterData = getSectionAndChapter.Data.get(i);
                // Stores the server index on the chapter data so dealSectionInvolve can copy it
                // into a new SaveInvolve.
                getSectionAndChapterData.position = i;
                knowledge.put(getSectionAndChapterData.ID, getSectionAndChapterData);
            }
            NewTestPaperUserBean newTestPaperUserBean = null;
            if (NewTestPaperActivity.userTestInfoList != null && NewTestPaperActivity.userTestInfoList.size() > 0) {
                for (int i = 0; i < NewTestPaperActivity.userTestInfoList.size(); i++) {
                    newTestPaperUserBean = NewTestPaperActivity.userTestInfoList.get(i);
                    String chapterId = newTestPaperUserBean.getQuestions().ChapterID;
                    String sectionId = newTestPaperUserBean.getQuestions().SectionID;
                    // Answers whose ChapterID is not among the fetched chapters are skipped and
                    // counted nowhere.
                    GetSectionAndChapter.GetSectionAndChapterData data = knowledge.containsKey(chapterId) ? knowledge.get(chapterId) : null;
                    if (data != null) {
                        if (saveInvolveMap.containsKey(chapterId)) {
                            SaveInvolve saveInvolve = saveInvolveMap.get(chapterId);
                            // dealSectionInvolve updates the existing summary in place and returns
                            // it, so this put stores the same object again.
                            saveInvolveMap.put(chapterId, dealSectionInvolve(saveInvolve, data, sectionId, isTrue(newTestPaperUserBean)));
                        } else {
                            saveInvolveMap.put(chapterId, dealSectionInvolve(null, data, sectionId, isTrue(newTestPaperUserBean)));
                        }
                    }
                }
            }
        } catch (Exception e) {
            // An exception stops the grouping part-way, but the summaries built so far are still
            // listed below.
            e.printStackTrace();
        }
        Set<Map.Entry<String, SaveInvolve>> entries = saveInvolveMap.entrySet();
        Iterator<Map.Entry<String, SaveInvolve>> iterator = entries.iterator();
        while (iterator.hasNext()) {
            SaveInvolve saveInvolve = iterator.next().getValue();
            involves.add(saveInvolve);
        }
        if (involves != null && involves.size() > 0) {
            // Chapters, then each chapter's sections, are ordered by the natural order that
            // SaveInvolve and ChapterChildren define.
            Collections.sort(involves);

            for (int i = 0; i < involves.size(); i++) {
                SaveInvolve involve = involves.get(i);
                Collections.sort(involve.child);
            }
            // The adapter is set only when at least one answer matched a chapter. Otherwise the
            // list stays empty.
            test_result_elv.setAdapter(new InvolveExpandAdapter(TestResultActivity.this, involves));
        }
    }

    /**
     * An IsRight value of 1 counts as correct outright. Any other value falls back to comparing
     * the right choice string with the user's choice: with IsRight 0, "AB" against "AB" is
     * correct, while "AB" against "A" is not. getRightChoice must be non-null for the comparison.
     */
    private boolean isTrue(NewTestPaperUserBean newTestPaperUserBean) {
        if (newTestPaperUserBean.getIsRight() == 1) {
            return true;
        } else {
            if (newTestPaperUserBean.getRightChoice().equals(newTestPaperUserBean.getUserChoice())) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Adds one answer to a chapter summary. For an existing chapter, a matching section child gets
     * its section count and the chapter count raised by one, plus the true counts when correct. A
     * section not yet present is delegated to isAddChildren. A null summary creates a new one
     * carrying the chapter's name and server position.
     */
    private SaveInvolve dealSectionInvolve(SaveInvolve saveInvolve, GetSectionAndChapter.GetSectionAndChapterData data, String sectionId, boolean isTrue) {
        if (saveInvolve != null) {//存在
            boolean isExist = false;
            for (int i = 0; i < saveInvolve.child.size(); i++) {
                SaveInvolve.ChapterChildren children = saveInvolve.child.get(i);
                if (children.getId().equals(sectionId)) {
                    saveInvolve.chapterCount++;
                    isExist = true;
                    children.setSectionCount(children.getSectionCount() + 1);
                    if (isTrue) {
                        children.setTrueSectionCount(children.getTrueSectionCount() + 1);
                        saveInvolve.truechapterCount++;
                    }
                    break;
                }
            }
            if (!isExist) {
                isAddChildren(saveInvolve, data, sectionId, isTrue);
            }
            return saveInvolve;
        } else {
            saveInvolve = new SaveInvolve();
            saveInvolve.chapterName = data.Name;
            saveInvolve.position = data.position;
            isAddChildren(saveInvolve, data, sectionId, isTrue);
            return saveInvolve;
        }
    }

    /**
     * 添加孩子
     *
     * @param saveInvolve
     * @param data
     * @param sectionId
     * @param isTrue
     */
    private void isAddChildren(SaveInvolve saveInvolve, GetSectionAndChapter.GetSectionAndChapterData data, String sectionId, boolean isTrue) {
        // Searches the chapter's own Children for sectionId. When found, it adds a child with a
        // section count of 1, its index as position, and a true count of 1 if correct, and raises
        // the chapter counts to match. When the section is not under this chapter, nothing is
        // counted, so a new chapter summary can stay with zero answers and no children.
        SaveInvolve.ChapterChildren children = null;
        boolean isReturn = false;
        for (int i = 0; i < data.Children.size(); i++) {
            if (data.Children.get(i).ID.equals(sectionId)) {
                saveInvolve.chapterCount++;
                isReturn = true;
                children = new SaveInvolve.ChapterChildren();
                children.setSectionCount(children.getSectionCount() + 1);
                children.setPosition(i);
                children.setSectionName(data.Children.get(i).Name);
                children.setId(data.Children.get(i).ID);

                if (isTrue) {
                    children.setTrueSectionCount(children.getTrueSectionCount() + 1);
                    saveInvolve.truechapterCount++;
                }
                break;
            }
        }
        if (isReturn) {
            saveInvolve.child.add(children);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands activity results to UMShareAPI so the share SDK can complete callbacks from the
        // sharing screens it opened.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this screen from the activity list kept by SysApplication once it is destroyed.
        SysApplication.getInstance().removeActivity(this);
    }

}
