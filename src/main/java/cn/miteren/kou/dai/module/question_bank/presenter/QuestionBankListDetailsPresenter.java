/*
 * Loads a random set of exercise questions for a paper and hands a good result to the view. The
 * short overload fills the two trailing arguments with -1 and delegates to the full one. The full
 * one shows loading, subscribes to the helper's request and keeps the subscription in the
 * inherited disposableList. Only a non-null response with ResultCode 0 reaches
 * dealRandomQuestionList.
 */
package cn.miteren.kou.dai.module.question_bank.presenter;

import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.base.BaseConsumer;
import cn.miteren.kou.dai.bean.GetExeciseAllTest;
import cn.miteren.kou.dai.bean.QuestionBankInfiniteBean;
import cn.miteren.kou.dai.http.network.BaseUrlServiceHelper;
import cn.miteren.kou.dai.module.question_bank.contract.QuestionBankListDetailsContract;

public class QuestionBankListDetailsPresenter extends BaseAbstractPresenter<QuestionBankListDetailsContract.View> {

    public QuestionBankListDetailsPresenter(QuestionBankListDetailsContract.View view) {
        super(view);
    }

    public void requestRandomQuestion(String paperId, QuestionBankInfiniteBean paperRule, String type,
                                      int screeningMode, int totalCount) {
        // Both qType and justifyModle become -1, so callers that omit them go down the same
        // request path with those two values.
        requestRandomQuestion(paperId, paperRule, type, screeningMode, totalCount, -1, -1);
    }

    public void requestRandomQuestion(String paperId, QuestionBankInfiniteBean paperRule, String type,
                                      int screeningMode, int totalCount, int qType, int justifyModle) {
        mView.showLoading();
        disposableList.add(
                BaseUrlServiceHelper.requestRandomQuestion(paperId, paperRule, type, screeningMode, totalCount, qType, justifyModle)
                        .subscribe(new BaseConsumer<GetExeciseAllTest>(mView) {

                            @Override
                            protected void onSuccessData(GetExeciseAllTest getExeciseAllTest) {
                                // A null response ends with no view callback, and a non-null one
                                // with a non-zero ResultCode shows its Message as a toast; for
                                // example, ResultCode 2 toasts the message and skips
                                // dealRandomQuestionList.
                                if(getExeciseAllTest==null||getExeciseAllTest.ResultCode!=0){
                                    if (getExeciseAllTest != null) {
                                        mView.showToast(getExeciseAllTest.Message);
                                    }
                                    return;
                                }
                                mView.dealRandomQuestionList(getExeciseAllTest);
                            }
                        }));
    }
}
