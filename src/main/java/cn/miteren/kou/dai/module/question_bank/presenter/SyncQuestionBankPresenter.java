/*
 * Fetches the question bank list for a course module by its id and a token, and passes the
 * response's Data to the view only when the wrapper reports success.
 */
package cn.miteren.kou.dai.module.question_bank.presenter;

import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.base.BaseConsumer;
import cn.miteren.kou.dai.bean.BaseBean;
import cn.miteren.kou.dai.bean.MainCourseTopModuleData;
import cn.miteren.kou.dai.bean.QuestionBankListData;
import cn.miteren.kou.dai.http.network.BaseUrlServiceHelper;
import cn.miteren.kou.dai.module.question_bank.contract.SyncQuestionBankContract;

public class SyncQuestionBankPresenter extends BaseAbstractPresenter<SyncQuestionBankContract.View> {

    public SyncQuestionBankPresenter(SyncQuestionBankContract.View view) {
        super(view);
    }

    /**
     * data must be non-null, since its id is read before the request starts.
     */
    public void requestQuestionBankList(MainCourseTopModuleData data,String token) {
        mView.showLoading();
        disposableList.add(
                BaseUrlServiceHelper.requestQuestionBankList(data.getId(),token)
                        .subscribe(new BaseConsumer<BaseBean<QuestionBankListData>>(mView) {

                            @Override
                            protected void onSuccessData(BaseBean<QuestionBankListData> bean) {
                                // An unsuccessful response is dropped here, with no toast and no
                                // view callback.
                                if (bean.isSuccess()) {
                                    mView.dealQuestionBankList(bean.Data);
                                }
                            }
                        }));
    }
}
