/*
 * Shows a list of question modules handed over through the launching Intent. Tapping a module asks
 * the presenter for random questions for that module. When the reply has at least one question,
 * the activity opens NewTestPaperActivity. The extra keys written by the static starter must match
 * the ones initBundle reads. initUiAndListener depends on the fields initBundle fills.
 */
package cn.miteren.kou.dai.module.question_bank.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.adapter.QuestionBankListDetailsRecyclerAdapter;
import cn.miteren.kou.dai.base.BaseAbstractActivity;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.bean.GetExeciseAllTest;
import cn.miteren.kou.dai.bean.QuestionBankInfiniteBean;
import cn.miteren.kou.dai.bean.QuestionModuleBean;
import cn.miteren.kou.dai.enumstatus.TestQuestionStatus;
import cn.miteren.kou.dai.inter.OnQuestionBankListDetailsListener;
import cn.miteren.kou.dai.module.question_bank.contract.QuestionBankListDetailsContract;
import cn.miteren.kou.dai.module.question_bank.presenter.QuestionBankListDetailsPresenter;
import cn.miteren.kou.dai.module.question_bank.testpaper.NewTestPaperActivity;
import cn.miteren.kou.dai.utils.ProjectToolbar;
import cn.miteren.kou.dai.utils.UIUtils;

import java.io.Serializable;
import java.util.List;

/**
 *         能力测评列表集合页
 */

public class QuestionBankListDetailsActivity extends BaseAbstractActivity implements QuestionBankListDetailsContract.View {

    @BindView(R.id.activity_question_bank_list_details_recycler)
    RecyclerView recyclerView;

    private QuestionBankListDetailsPresenter mPresenter;
    private QuestionBankListDetailsRecyclerAdapter adapter;

    private List<QuestionModuleBean> questionModule;
    private String title;
    private QuestionBankInfiniteBean infiniteBean;
    private String tagID;
    private String subjectID;

    /**
     * At run time, questionModule must be a Serializable list implementation, or the cast throws
     * ClassCastException. infiniteBean is read back with getSerializableExtra.
     */
    public static void startQuestionBankListDetailsActivity(Activity context, List<QuestionModuleBean> questionModule, String title, QuestionBankInfiniteBean infiniteBean, String tagID, String subjectID) {
        // The Intent is built from the application context but started from the caller's activity,
        // so no new-task flag is needed.
        Intent intent = new Intent(UIUtils.getContext(), QuestionBankListDetailsActivity.class);
        intent.putExtra("questionModule", (Serializable) questionModule);
        intent.putExtra("title", title);
        intent.putExtra("infiniteBean", infiniteBean);
        intent.putExtra("tagID", tagID);
        intent.putExtra("subjectID", subjectID);
        context.startActivity(intent);
    }

    @Override
    protected void initBundle() {
        Intent intent = getIntent();
        // Without an Intent every field stays null. The title then falls back to "", and the
        // adapter receives a null list.
        if (intent != null) {
            questionModule = (List<QuestionModuleBean>) intent.getSerializableExtra("questionModule");
            title = intent.getStringExtra("title");
            infiniteBean = (QuestionBankInfiniteBean) intent.getSerializableExtra("infiniteBean");
            tagID = intent.getStringExtra("tagID");
            subjectID = intent.getStringExtra("subjectID");
        }
    }

    @Override
    public void initUiAndListener() {
        ProjectToolbar projectToolbar = new ProjectToolbar(this);
        projectToolbar.setTitle(!TextUtils.isEmpty(title) ? title : "");
        // The presenter only exists from here on, so getPresenter returns null before this method
        // runs.
        mPresenter = new QuestionBankListDetailsPresenter(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new QuestionBankListDetailsRecyclerAdapter();
        recyclerView.setAdapter(adapter);
        // The list is handed over once, and the adapter is refreshed immediately. No network load
        // fills this screen.
        adapter.setDataList(questionModule);
        adapter.notifyDataSetChanged();

        adapter.setOnQuestionBankListDetailsListener(new OnQuestionBankListDetailsListener() {
            @Override
            public void clickItem(QuestionModuleBean questionModuleBean) {
                // Each tap sends the activity's subject, bean and tag, a fixed 10, and the tapped
                // module's Id. The reply comes back through dealRandomQuestionList.
                mPresenter.requestRandomQuestion(subjectID, infiniteBean, tagID, 10, questionModuleBean.Id);
            }
        });
    }


    @Override
    public int initContentView() {
        return R.layout.activity_question_bank_list_details;
    }

    @Override
    public BaseAbstractPresenter getPresenter() {
        return mPresenter;
    }

    @OnClick(R.id.toolbar_back_arrow)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back_arrow:
                this.finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void dealRandomQuestionList(GetExeciseAllTest getExeciseAllTest) {
        // A null or empty question list is silently ignored, and the user gets no feedback.
        if (getExeciseAllTest.Data != null && getExeciseAllTest.Data.size() > 0) {
            lianxiDialogIntent(getExeciseAllTest);
        }
    }

    public void lianxiDialogIntent(GetExeciseAllTest getExeciseAllTest) {
        // The title is wrapped as a one-element array. If the title is null, the array holds a
        // single null.
        NewTestPaperActivity.startNewTestQuestionActivity(this, getExeciseAllTest, null, null, 3, TestQuestionStatus.SyncQuestionBank, new String[]{title});
    }
}
