/*
 * Lets the user filter a random practice set by question type, answered state and question count,
 * then requests that set and opens the answering screen. Three radio groups share one change
 * listener. It records each choice in QuestionType, DoState or QuestionCount and restyles the
 * buttons in code. The start button sends the current values to the presenter, and
 * dealRandomQuestionList opens NewTestPaperActivity when questions come back. Launching goes
 * through startTestPointDetailActivity, and initBundle reads its extras back.
 */
package cn.miteren.kou.dai.module.question_bank.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.SysApplication;
import cn.miteren.kou.dai.base.BaseAbstractActivity;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.bean.GetExeciseAllTest;
import cn.miteren.kou.dai.bean.QuestionBankInfiniteBean;
import cn.miteren.kou.dai.enumstatus.TestQuestionStatus;
import cn.miteren.kou.dai.module.question_bank.contract.QuestionBankListDetailsContract;
import cn.miteren.kou.dai.module.question_bank.presenter.QuestionBankListDetailsPresenter;
import cn.miteren.kou.dai.module.question_bank.testpaper.NewTestPaperActivity;
import cn.miteren.kou.dai.utils.LogUtils;
import cn.miteren.kou.dai.utils.ProjectToolbar;
import cn.miteren.kou.dai.utils.UIUtils;

public class TestPointDetailActivity extends BaseAbstractActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener, QuestionBankListDetailsContract.View {

    private RadioGroup testtype_rg;
    private RadioButton ten_rb, twenty_rb, three_rb;
    private RadioGroup detail_choice_rg;
    private RadioButton already_do_rb, undo_rb, error_rb,choice_all;
    private RadioGroup detail_question_types_rg;
    private RadioButton all_rb, only_choice_rb, mul_choice_rb;
    private QuestionBankListDetailsPresenter mPresenter;
    private String subjectId;
    private QuestionBankInfiniteBean infiniteBean;
    private LinearLayout testpoint_detail_start;
    /**
     * Filter values sent with the request. These defaults (DoState 0, QuestionType -1, 30
     * questions) apply until the user changes the matching group, even though no button is styled
     * as selected at first.
     */
    private int DoState = 0, QuestionType = -1, QuestionCount = 30;
    private String tagID;
    private String title;

    /**
     * Writes the four extras under the same keys that initBundle reads. The intent is built with
     * the application context but started from the given activity.
     */
    public static void startTestPointDetailActivity(Activity context, String subjectId, QuestionBankInfiniteBean infiniteBean, String tagID, String title) {
        Intent intent = new Intent(UIUtils.getContext(), TestPointDetailActivity.class);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("infiniteBean", infiniteBean);
        intent.putExtra("tagID", tagID);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }


    @Override
    protected void initBundle() {
        Intent intent = getIntent();
        // With no intent, all four fields stay null and are passed to the presenter as null when
        // the user starts.
        if (intent != null) {
            subjectId = intent.getStringExtra("subjectId");
            infiniteBean = (QuestionBankInfiniteBean) intent.getSerializableExtra("infiniteBean");
            tagID = intent.getStringExtra("tagID");
            title = intent.getStringExtra("title");
        }
    }

    @Override
    public void initUiAndListener() {
        mPresenter = new QuestionBankListDetailsPresenter(this);

        ProjectToolbar projectToolbar = new ProjectToolbar(this);
        projectToolbar.setTitle("筛选");
        projectToolbar.getmBackToolbar().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        detail_question_types_rg = (RadioGroup) findViewById(R.id.detail_question_types_rg);
        all_rb = (RadioButton) findViewById(R.id.all_rb);
        only_choice_rb = (RadioButton) findViewById(R.id.only_choice_rb);
        mul_choice_rb = (RadioButton) findViewById(R.id.mul_choice_rb);

        detail_choice_rg = (RadioGroup) findViewById(R.id.detail_choice_rg);
        already_do_rb = (RadioButton) findViewById(R.id.already_do_rb);
        undo_rb = (RadioButton) findViewById(R.id.undo_rb);
        error_rb = (RadioButton) findViewById(R.id.error_rb);
        choice_all = (RadioButton) findViewById(R.id.choice_all);


        testtype_rg = (RadioGroup) findViewById(R.id.testtype_rg);
        ten_rb = (RadioButton) findViewById(R.id.ten_rb);
        twenty_rb = (RadioButton) findViewById(R.id.twenty_rb);
        three_rb = (RadioButton) findViewById(R.id.three_rb);

        testpoint_detail_start = (LinearLayout) findViewById(R.id.testpoint_detail_start);

        // One listener serves all three groups, and onCheckedChanged tells them apart by group id.
        detail_question_types_rg.setOnCheckedChangeListener(this);
        detail_choice_rg.setOnCheckedChangeListener(this);
        testtype_rg.setOnCheckedChangeListener(this);

        testpoint_detail_start.setOnClickListener(this);
    }

    /**
     * The selected look is applied in code, not by the group. Each branch below must therefore
     * style its own button as selected and every sibling in the same group as unselected, or two
     * buttons would look chosen.
     */
    private void setSelectButton(RadioButton radioButton){
        radioButton.setBackgroundResource(R.drawable.testpoint_detail_choice_bg);
        radioButton.setTextColor(Color.parseColor("#ffffff"));
    }
    private void setUnSelectButton(RadioButton radioButton){
        radioButton.setBackgroundResource(R.drawable.testpoint_detail_bg);
        radioButton.setTextColor(Color.parseColor("#262626"));
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Values sent with the request: for question type, all is -1, single is 1 and multiple is
        // 2; for answered state, done is 1, not done is 0, wrong is 2 and all is -1; the count is
        // 30, 50 or 100.
        switch (group.getId()) {
            case R.id.detail_question_types_rg://题目类型
                if (checkedId == R.id.all_rb) {//全部
                    LogUtils.i("TestPointDetailActivity 全部");
                    QuestionType = -1;
                    setSelectButton(all_rb);
                    setUnSelectButton(only_choice_rb);
                    setUnSelectButton(mul_choice_rb);

                } else if (checkedId == R.id.only_choice_rb) {//单选题
                    LogUtils.i("TestPointDetailActivity 单选题");
                    QuestionType = 1;
                    setSelectButton(only_choice_rb);
                    setUnSelectButton(all_rb);
                    setUnSelectButton(mul_choice_rb);

                } else if (checkedId == R.id.mul_choice_rb) {//多选题
                    LogUtils.i("TestPointDetailActivity 多选题");
                    QuestionType = 2;
                    setSelectButton(mul_choice_rb);
                    setUnSelectButton(only_choice_rb);
                    setUnSelectButton(all_rb);
                }
                break;
            case R.id.detail_choice_rg://选择
                if (checkedId == R.id.already_do_rb) {//已答题
                    LogUtils.i("TestPointDetailActivity 已答题");
                    DoState = 1;
                    setSelectButton(already_do_rb);
                    setUnSelectButton(undo_rb);
                    setUnSelectButton(error_rb);
                    setUnSelectButton(choice_all);
                } else if (checkedId == R.id.undo_rb) {//未答题
                    LogUtils.i("TestPointDetailActivity 未答题");
                    DoState = 0;
                    setSelectButton(undo_rb);
                    setUnSelectButton(already_do_rb);
                    setUnSelectButton(error_rb);
                    setUnSelectButton(choice_all);
                } else if (checkedId == R.id.error_rb) {//错题
                    LogUtils.i("TestPointDetailActivity 错题");
                    DoState = 2;
                    setSelectButton(error_rb);
                    setUnSelectButton(already_do_rb);
                    setUnSelectButton(undo_rb);
                    setUnSelectButton(choice_all);
                } else if (checkedId == R.id.choice_all) {//全部
                    // Unlike the other branches, this one writes no log line.
                    DoState = -1;
                    setSelectButton(choice_all);
                    setUnSelectButton(already_do_rb);
                    setUnSelectButton(undo_rb);
                    setUnSelectButton(error_rb);
                }
                break;
            case R.id.testtype_rg://试题数量
                // Counts follow the code, not the ids: ten_rb sets 30, twenty_rb 50 and three_rb
                // 100, as the log lines show.
                if (checkedId == R.id.ten_rb) {
                    LogUtils.i("TestPointDetailActivity 30题");
                    QuestionCount = 30;
                    setSelectButton(ten_rb);
                    setUnSelectButton(twenty_rb);
                    setUnSelectButton(three_rb);
                } else if (checkedId == R.id.twenty_rb) {
                    LogUtils.i("TestPointDetailActivity 50题");
                    QuestionCount = 50;
                    setSelectButton(twenty_rb);
                    setUnSelectButton(ten_rb);
                    setUnSelectButton(three_rb);
                } else if (checkedId == R.id.three_rb) {
                    LogUtils.i("TestPointDetailActivity 100题");
                    QuestionCount = 100;
                    setSelectButton(three_rb);
                    setUnSelectButton(ten_rb);
                    setUnSelectButton(twenty_rb);
                }
                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.testpoint_detail_start ://开始答题按钮
                //请求随机组卷
                mPresenter.requestRandomQuestion(subjectId, infiniteBean, tagID, QuestionCount, -1, DoState, QuestionType);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public BaseAbstractPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_testpoint_detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After the base teardown, this activity is passed to SysApplication's removeActivity.
        SysApplication.getInstance().removeActivity(this);
    }

    @Override
    public void dealRandomQuestionList(GetExeciseAllTest data) {
        // The answering screen opens only for ResultCode 0 with a non-null, non-empty list;
        // otherwise nothing happens and no message is shown.
        if (data.ResultCode == 0 && data.Data != null && data.Data.size() > 0) {
            // The screen title is wrapped in a one-element array because the starter method takes
            // an array of titles.
            String[] Title = new String[1];
            Title[0] = title;
            // Fixed source 9 and the TESTPOINTPRACTICE mode are passed, with null for the two
            // arguments after the question data.
            NewTestPaperActivity.startNewTestQuestionActivity(TestPointDetailActivity.this, data, null, null, 9,
                    TestQuestionStatus.TESTPOINTPRACTICE, Title);
        }
    }
}
