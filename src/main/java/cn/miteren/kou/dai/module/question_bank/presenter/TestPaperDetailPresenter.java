/*
 * Drives a test paper screen through three requests: the paper's rules, its question list and the
 * last attempt history. Each public method shows loading, subscribes to a BaseUrlServiceHelper
 * call and keeps the subscription in the inherited disposableList. It then passes the response
 * unchanged to a matching view callback. Loading the question list also fires
 * addTestPaperPeopleCount, whose response is ignored.
 */
package cn.miteren.kou.dai.module.question_bank.presenter;

import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.base.BaseConsumer;
import cn.miteren.kou.dai.bean.BaseBean;
import cn.miteren.kou.dai.bean.GetLastDetail;
import cn.miteren.kou.dai.bean.GetPaperRuleQuestionsInfo;
import cn.miteren.kou.dai.bean.TestGetPaperRules;
import cn.miteren.kou.dai.http.network.BaseUrlServiceHelper;
import cn.miteren.kou.dai.module.question_bank.contract.TestPaperDetailContract;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.GetLastDetailAndSubmit;

public class TestPaperDetailPresenter extends BaseAbstractPresenter<TestPaperDetailContract.View> {

    public TestPaperDetailPresenter(TestPaperDetailContract.View view) {
        super(view);
    }

    public void getPaperRules(String topicId) {
        mView.showLoading();
        disposableList.add(
                BaseUrlServiceHelper.getTestPaperRules(topicId)
                        .subscribe(new BaseConsumer<TestGetPaperRules>(mView) {
                            @Override
                            protected void onSuccessData(TestGetPaperRules getPaperRules) {
                                // The response is forwarded as delivered, with no ResultCode or
                                // null check of its own.
                                mView.dealTestPaperRules(getPaperRules);
                            }
                        })
        );
    }

    public void requestTestPaperQuestionList(String topicId) {
        // Issued before the list request, but nothing here waits for it, so the two requests run
        // independently.
        addTestPaperPeopleCount(topicId);
        mView.showLoading();
        disposableList.add(
                BaseUrlServiceHelper.requestTestPaperQuestionList(topicId)
                        .subscribe(new BaseConsumer<GetPaperRuleQuestionsInfo>(mView) {
                            @Override
                            protected void onSuccessData(GetPaperRuleQuestionsInfo getPaperRuleQuestionsInfo) {
                                mView.dealTestPaperQuestionList(getPaperRuleQuestionsInfo);
                            }
                        })
        );
    }

    /**
     * Its consumer gets false instead of the view, so the view is not handed to it. onSuccessData
     * is empty, so the response is discarded.
     */
    private void addTestPaperPeopleCount(String topicId){
        disposableList.add(
                BaseUrlServiceHelper.addTestPaperPeopleCount(topicId)
                        .subscribe(new BaseConsumer<BaseBean>(false) {

                            @Override
                            protected void onSuccessData(BaseBean baseBean) {
                            }
                        })
        );
    }

    /**
     * The whole GetLastDetailAndSubmit object is the request input, and its result goes to
     * dealLastHistoryData.
     */
    public void requestLastHistory(GetLastDetailAndSubmit getLastDetailAndSubmit) {
        mView.showLoading();
        disposableList.add(
                BaseUrlServiceHelper.requestTestPaperLastHistory(getLastDetailAndSubmit)
                        .subscribe(new BaseConsumer<GetLastDetail>(mView) {
                            @Override
                            protected void onSuccessData(GetLastDetail getLastDetail) {
                                mView.dealLastHistoryData(getLastDetail);
                            }
                        })
        );
    }
}
