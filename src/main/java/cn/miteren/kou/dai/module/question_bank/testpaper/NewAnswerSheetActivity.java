/*
 * Shows the answer sheet as a six-column grid of questions and reports the user's choice to the
 * screen that opened it for a result. startNewAnswerSheetActivity packs the current position,
 * question info, question count and status into the Intent. initBundle reads them back under the
 * same keys, and initUiAndListener hands them to NewAnswerSheetAdapter. The screen finishes with
 * result 1 plus the tapped position, 100 for end test, or 10 for reset, and the toolbar back
 * button finishes without setting a result. The status also picks which of two footer views is
 * shown.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.SysApplication;
import cn.miteren.kou.dai.base.BaseActivity;
import cn.miteren.kou.dai.bean.GetPaperRuleQuestionsInfo;
import cn.miteren.kou.dai.enumstatus.TestQuestionStatus;
import cn.miteren.kou.dai.inter.OnRecyclerViewItemClickListener;
import cn.miteren.kou.dai.utils.ProjectToolbar;
import cn.miteren.kou.dai.utils.SharedPreferencesUtil;
import cn.miteren.kou.dai.utils.UIUtils;

public class NewAnswerSheetActivity extends BaseActivity {

    private int currentPosition;

    private GetPaperRuleQuestionsInfo questionsInfo;

    private Integer listQuestionSize;

    @BindView(R.id.new_answersheet_rcv)
    RecyclerView new_answersheet_rcv;

    //状态判断
    @BindView(R.id.activity_answer_sheet_status_test_view)
    View statusTestRootView;

    @BindView(R.id.activity_answer_sheet_status_exerise_view)
    View statusExeriseRootView;

    private TestQuestionStatus questionStatus;

    private NewAnswerSheetAdapter sheetAdapter;

    /**
     * Does nothing when SysApplication.isExpandNewAnswerSheetActivity() returns true; otherwise it
     * starts with request code 100, so the result reaches the calling activity's onActivityResult.
     */
    public static void startNewAnswerSheetActivity(Activity activity, int currentPosition, GetPaperRuleQuestionsInfo questionsInfo, Integer listQuestionSize, TestQuestionStatus questionStatus) {

        if (SysApplication.isExpandNewAnswerSheetActivity()) {

            return;
        }

        Intent answerSheetToIntent = new Intent(UIUtils.getContext(), NewAnswerSheetActivity.class);

        // These keys must match the ones read in initBundle.
        answerSheetToIntent.putExtra("position", currentPosition);
        answerSheetToIntent.putExtra("questionStatus", questionStatus);
        answerSheetToIntent.putExtra("size", listQuestionSize);

        Bundle bundle = new Bundle();
        bundle.putSerializable("questionInfo", questionsInfo);

        answerSheetToIntent.putExtras(bundle);

        activity.startActivityForResult(answerSheetToIntent, 100);

    }

    @Override
    protected void initNetData() {

    }

    @Override
    protected void initBundle() {

        Intent answerSheetToIntent = getIntent();
        if (answerSheetToIntent != null) {

            // When the extras are absent, position defaults to 0 and size to -1, while
            // questionInfo and questionStatus stay null.
            currentPosition = answerSheetToIntent.getIntExtra("position", 0);

            questionsInfo = (GetPaperRuleQuestionsInfo) answerSheetToIntent.getSerializableExtra("questionInfo");

            listQuestionSize = answerSheetToIntent.getIntExtra("size", -1);

            questionStatus= (TestQuestionStatus) answerSheetToIntent.getSerializableExtra("questionStatus");
        }
    }


    @Override
    protected void setActivityTheme() {
        super.setActivityTheme();
        // Only the exact stored value night selects the night theme; any other value, or a missing
        // entry, falls to the day theme.
        String themeData = (String) SharedPreferencesUtil.getData("night", "");
        if (!TextUtils.isEmpty(themeData) && themeData.equals("night")) {
            setTheme(R.style.MyThemeNight);
        } else {
            setTheme(R.style.MyThemeDay);
        }
    }

    /**
     * Both buttons close the screen, and the caller tells them apart by result code: 100 for end
     * test and 10 for reset, while a grid tap uses 1.
     */
    @OnClick({R.id.reset_test,R.id.end_test})
    public void OnClick(View view){

        switch (view.getId()){
            //交卷
            case R.id.end_test:
                setResult(100);
                finish();
                break;
            //重做试题
            case R.id.reset_test:
                setResult(10);
                finish();
                break;
        }
    }


    @Override
    public void initUiAndListener() {

        //初始化toolbar
        ProjectToolbar projectToolbar = new ProjectToolbar(this);

        projectToolbar.setTitle("答题卡");

        // Back finishes without setResult, so the caller gets the platform default
        // RESULT_CANCELED.
        projectToolbar.getmBackToolbar().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });

        // Six columns, scrolling vertically, not reversed.
        new_answersheet_rcv.setLayoutManager(new GridLayoutManager(this, 6, GridLayoutManager.VERTICAL, false));

        sheetAdapter = new NewAnswerSheetAdapter();

        new_answersheet_rcv.setAdapter(sheetAdapter);

        // Relies on initBundle having filled these fields first; the explicit notify draws the
        // grid with the data just set.
        sheetAdapter.setData(currentPosition, questionsInfo, listQuestionSize,questionStatus);

        sheetAdapter.notifyDataSetChanged();

        sheetAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Object position) {

                Intent intent = new Intent();
                // The cast assumes the adapter passes the tapped position as an Integer; the
                // caller reads it under the key position together with result code 1.
                intent.putExtra("position", ((Integer) position).intValue());
                setResult(1, intent);
                finish();
            }
        });

         // Exactly one of the two status views is visible: the test view for EXAMINE, and the
         // exercise view for any other status, null included.
         statusTestRootView.setVisibility(questionStatus== TestQuestionStatus.EXAMINE?View.VISIBLE:View.GONE);

         statusExeriseRootView.setVisibility(questionStatus== TestQuestionStatus.EXAMINE?View.GONE:View.VISIBLE);

    }

    @Override
    public int initContentView() {
        return R.layout.activity_new_answer_sheet;
    }
}
