/*
 * Shows the user's past test-paper attempts in a RecyclerView and, from each row, either resumes
 * an unfinished attempt or opens its result screen. setData must run before rows are bound, since
 * it supplies the rows, the Activity, the UserHistoryExamRecordJiXuData loader, the dialog and the
 * toast that the clicks rely on. A click records which button was pressed and the attempt's
 * Source, then asks the loader for the attempt's detail. The loader calls back setLastQuestion and
 * then setHistoryJiXu, which reads those fields to choose the next screen. The answer list it
 * builds is kept in the static NewTestPaperActivity.userTestInfoList, which that activity shares.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.bean.GetLastDetail;
import cn.miteren.kou.dai.bean.GetPaperRuleQuestionsInfo;
import cn.miteren.kou.dai.bean.GetResultInfo;
import cn.miteren.kou.dai.bean.NewTestPaPerMapBean;
import cn.miteren.kou.dai.enumstatus.TestQuestionStatus;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.UserHistoryExamRecordBean;
import cn.miteren.kou.dai.module.question_bank.testpaper.inter.UserHistoryExamRecordInter;
import cn.miteren.kou.dai.utils.LogUtils;
import cn.miteren.kou.dai.utils.UIUtils;
import cn.miteren.kou.dai.view.DialogLoad;
import cn.miteren.kou.dai.view.MyToast;

import java.util.List;

public class UserHistoryExamRecordAdapter extends RecyclerView.Adapter implements UserHistoryExamRecordInter.ViewJiXuStud {

    /**
     * 1 after a continue-answering click, 2 after a view-evaluation click; setHistoryJiXu treats
     * any value other than 1 as the result path.
     */
    private int selectBut;
    /**
     * Source of the clicked attempt: setHistoryJiXu treats 0 as exam mode and any other value as
     * practice mode.
     */
    private int Source;
    //存储做题详情后的结果
    private GetResultInfo getResultInfo;
    //存储做题记录信息
    private List<UserHistoryExamRecordBean.Data> bean;
    public DialogLoad dialogLoad;
    public MyToast myToast;
    /**
     * Question index to resume at, copied from the last-detail response in setLastQuestion.
     */
    private int LastQuestionIndex = 0;
    private String subjectId;
    private UserHistoryExamRecordJiXuData data;
    private Activity activity;
    /**
     * Sent as pageCount; it is recomputed only when the shared answer list is empty, and otherwise
     * keeps the value from an earlier result click.
     */
    private int totalTestCount;
    /**
     * Last-detail response of the clicked attempt, kept so setHistoryJiXu can merge its answers
     * and pass it on to the next screen.
     */
    private GetLastDetail detailBean;

    public UserHistoryExamRecordAdapter(String subjectId) {
        this.subjectId = subjectId;
    }

    /**
     * The click listeners and response callbacks use activity, data, dialogLoad and myToast, and
     * only this method sets them.
     */
    public void setData(Activity activity,List<UserHistoryExamRecordBean.Data> bean) {
        this.bean = bean;
        this.activity = activity;
        data = new UserHistoryExamRecordJiXuData(this);
        dialogLoad = new DialogLoad(activity);
        myToast = new MyToast(activity);
    }

    /**
     * Cancels a continue or result request still running, when the list's screen goes away.
     */
    public void detachView() {
        if (data != null) data.detachView();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HistoryQuestions(UIUtils.inflate(R.layout.item_userhistor));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HistoryQuestionsData((HistoryQuestions) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        if (bean != null && bean.size() > 0) return bean.size();
        return 0;
    }

    @Override
    public void setLastQuestion(GetLastDetail bean, int LastQuestionIndex) {
        // The result screens receive only the average score, defeat percentage and user score,
        // copied here into a new GetResultInfo whose inner Data is created through that instance.
        getResultInfo = new GetResultInfo();
        GetResultInfo.Data getResultInfo1 = getResultInfo.new Data();
        this.LastQuestionIndex = LastQuestionIndex;
        this.detailBean = bean;
        getResultInfo1.AverageScore = bean.Data.AverageScore;
        getResultInfo1.DefeatPercent = bean.Data.DefeatPercent;
        getResultInfo1.UserScore = bean.Data.UserScore;
        getResultInfo.Data = getResultInfo1;

    }

    @Override
    public void setHistoryJiXu(GetPaperRuleQuestionsInfo bean) {
        // A non-zero ResultCode shows the server message instead of navigating.
        if (bean.ResultCode == 0) {
            if (selectBut == 1) {

                TestQuestionStatus status = null;
                String title;
                if (Source == 0) {
                    status = TestQuestionStatus.EXAMINE;
                    title = "考试模式";
                } else {
                    title = "练习模式";
                    status = TestQuestionStatus.PRACTICE;
                }
                //继续答题跳转处理
                NewTestPaperActivity.startNewTestPaperActivity(activity, bean, detailBean, Source, null,status,false, LastQuestionIndex,title);

            } else {
                /**
                 * 查看测评,结果推算分页数
                 */
                if (NewTestPaperActivity.userTestInfoList == null || NewTestPaperActivity.userTestInfoList.size() <= 0) {
                    //由试卷结构生成答题列表
                    NewTestPaPerMapBean newTestPaPerMapBean = UIUtils.calculateQuestionTotal(bean);
                    // The list is rebuilt only when it is absent or empty, which is why the
                    // view-evaluation click clears it first.
                    if (newTestPaPerMapBean != null)
                        NewTestPaperActivity.userTestInfoList = newTestPaPerMapBean.getUserTestInfoList();

                    if (detailBean != null) {
                        //将试卷结构与detailBean中的答题记录合并后传递给NewTestPaperActivity
                        NewTestPaperActivity.userTestInfoList = UIUtils.mergeHistoryRecord(newTestPaPerMapBean, detailBean);
                    }

                    // For example, a paper whose answer list has 25 entries sends pageCount 25 to
                    // the result screen.
                    totalTestCount = NewTestPaperActivity.userTestInfoList.size();
                }
                /**
                 *  将转换好的相关答题数据返回给结果界面
                 */
                if (Source == 0) {
                    // Exam results open TestResultActivity. Both result intents carry the same six
                    // extras, and result holds computeQuestionCount's value for the shared answer
                    // list.
                    Intent intent = new Intent(UIUtils.getContext(), TestResultActivity.class);
                    intent.putExtra("pageCount", totalTestCount);
                    intent.putExtra("questionInfo", bean);
                    intent.putExtra("getResultInfo", getResultInfo);
                    intent.putExtra("getLastDetail", detailBean);
                    intent.putExtra("result", UIUtils.computeQuestionCount(NewTestPaperActivity.userTestInfoList));
                    intent.putExtra("source", Source);
                    activity.startActivity(intent);
                } else {
                    //练习模式结果界面
                    Intent intent = new Intent(UIUtils.getContext(), ExeciseResultActivity.class);
                    intent.putExtra("pageCount", totalTestCount);
                    intent.putExtra("questionInfo", bean);
                    intent.putExtra("getResultInfo", getResultInfo);
                    intent.putExtra("getLastDetail", detailBean);
                    intent.putExtra("source", Source);
                    intent.putExtra("result", UIUtils.computeQuestionCount(NewTestPaperActivity.userTestInfoList));
                    activity.startActivity(intent);
                }
            }
        } else {
            // Concatenating with an empty string turns a null Message into the text "null" rather
            // than passing null to the toast.
            myToast.showToast(bean.Message + "");
        }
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
        myToast.showToast(msg);

    }

    /**
     * Fills one row from bean at postion. Status 1 marks a finished attempt, shown with the
     * view-evaluation button and a score; any other Status marks an unfinished one, shown with the
     * continue button and the answered count. Both listeners are replaced on every bind and
     * capture the position that was bound.
     */
    public void HistoryQuestionsData(HistoryQuestions vh, final int postion) {
        vh.historTitle.setText(bean.get(postion).PaperTitle);
        vh.historTime.setText(bean.get(postion).TestTime);
        if (bean.get(postion).Status == 1) {
            //完成
            vh.historCompleteLabel.setImageDrawable(UIUtils.getDrawable(R.drawable.history_yeswancheng));
            vh.historChakanEvaluation.setVisibility(View.VISIBLE);
            vh.historJixuAnswer.setVisibility(View.GONE);
            vh.historTinum.setText("共" + bean.get(postion).QuestionStastics + "道");
            vh.historFenshu.setVisibility(View.VISIBLE);
            // Practice attempts show Progress as a percentage and exam attempts show UserScore in
            // points; any other Source value sets no score text here.
            if (bean.get(postion).Source == 1) {//练习
                vh.historFenshu.setText(bean.get(postion).Progress + "%");
            } else if (bean.get(postion).Source == 0) {//考试
                vh.historFenshu.setText(bean.get(postion).UserScore + "分");
            }
        } else {
            //未完成
            vh.historCompleteLabel.setImageDrawable(UIUtils.getDrawable(R.drawable.history_nowancheng));
            vh.historJixuAnswer.setVisibility(View.VISIBLE);
            vh.historChakanEvaluation.setVisibility(View.GONE);
            // Html.fromHtml renders the answered count inside a font tag coloured from
            // colorAccount.
            vh.historTinum.setText(Html.fromHtml("已答题" + "<font color=" + activity.getResources().getColor(R.color.colorAccount) + ">" + bean.get(postion).QuestionStastics + "</font>"));
            vh.historFenshu.setVisibility(View.GONE);
        }
        vh.historChakanEvaluation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("查看测评");
                // selectBut and Source must be set before the request, because setHistoryJiXu
                // reads them only when the response arrives.
                selectBut = 2;
                Source = bean.get(postion).Source;
                // Emptying the shared list makes setHistoryJiXu rebuild it for this attempt
                // instead of reusing one left from an earlier attempt.
                NewTestPaperActivity.userTestInfoList.clear();
                data.getHistoryJiXuData(bean.get(postion).PaperHistoryID, subjectId);
            }
        });
        vh.historJixuAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("继续答题");
                selectBut = 1;
                Source = bean.get(postion).Source;
                data.getHistoryJiXuData(bean.get(postion).PaperHistoryID, subjectId);
            }
        });
    }

    /**
     * Holder for one item_userhistor row; ButterKnife.bind fills the seven annotated fields
     * through the matching ViewBinding class.
     */
    public class HistoryQuestions extends RecyclerView.ViewHolder {

        @BindView(R.id.histor_complete_label)
        ImageView historCompleteLabel;
        @BindView(R.id.histor_title)
        TextView historTitle;
        @BindView(R.id.histor_fenshu)
        TextView historFenshu;
        @BindView(R.id.histor_time)
        TextView historTime;
        @BindView(R.id.histor_tinum)
        TextView historTinum;
        @BindView(R.id.histor_jixu_answer)
        TextView historJixuAnswer;
        @BindView(R.id.histor_chakan_evaluation)
        TextView historChakanEvaluation;

        public HistoryQuestions(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
