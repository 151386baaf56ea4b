/*
 * Chains two requests for one history attempt: first the attempt's last detail, then the question
 * structure of its paper. The detail reaches the view through setLastQuestion before the second
 * request starts. By the time setHistoryJiXu receives the structure, the view already holds the
 * resume index, the scores and the detail. Both results are delivered on the main thread.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper;

import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.base.BaseConsumer;
import cn.miteren.kou.dai.base.BasePresenter;
import cn.miteren.kou.dai.bean.GetLastDetail;
import cn.miteren.kou.dai.bean.GetPaperRuleQuestionsInfo;
import cn.miteren.kou.dai.http.network.BaseUrlServiceHelper;
import cn.miteren.kou.dai.module.question_bank.testpaper.inter.UserHistoryExamRecordInter;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class UserHistoryExamRecordJiXuData extends BaseAbstractPresenter<UserHistoryExamRecordInter.ViewJiXuStud> implements BasePresenter {

    public UserHistoryExamRecordJiXuData(UserHistoryExamRecordInter.ViewJiXuStud mView) {
        super(mView);
    }

    public void getHistoryJiXuData(String paperHistoryID, final String subjectId) {
        mView.showLoading();
        // Both requests go into disposableList, so detachView cancels whichever is still running.
        disposableList.add(BaseUrlServiceHelper.getHistoryJiXu(paperHistoryID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseConsumer<GetLastDetail>(mView) {
                    @Override
                    protected void onSuccessData(GetLastDetail data) {
                        UserHistoryExamRecordJiXuData.this.mView.setLastQuestion(data, data.Data.LastQuestionIndex);
                        // The paper id comes from the first response, so the structure request can
                        // start only after the detail succeeds; it reuses the subjectId given to
                        // getHistoryJiXuData.
                        getPaperRuleQuestions(data.Data.PaperID, subjectId);
                    }
                }));
    }


    public void getPaperRuleQuestions(String paperId, final String subjectId) {
        mView.showLoading();
        disposableList.add(BaseUrlServiceHelper.getHistoryPaperRuleQuestions(paperId, subjectId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseConsumer<GetPaperRuleQuestionsInfo>(mView) {
                    @Override
                    protected void onSuccessData(GetPaperRuleQuestionsInfo data) {
                        UserHistoryExamRecordJiXuData.this.mView.setHistoryJiXu(data);
                    }
                }));
    }

}
