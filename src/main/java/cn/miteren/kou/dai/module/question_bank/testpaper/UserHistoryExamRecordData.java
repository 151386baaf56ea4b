/*
 * Loads one page of the user's paper history for a subject and hands it to the view.
 * getHistoryData shows the loading state, requests the page and switches to the main thread, then
 * passes a successful result to setHistory. The subscription goes into disposableList, held by the
 * base presenter, and BaseConsumer also receives the view.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper;

import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.base.BaseConsumer;
import cn.miteren.kou.dai.http.network.BaseUrlServiceHelper;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.UserHistoryExamRecordBean;
import cn.miteren.kou.dai.module.question_bank.testpaper.inter.UserHistoryExamRecordInter;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class UserHistoryExamRecordData extends BaseAbstractPresenter<UserHistoryExamRecordInter.View> {

    public UserHistoryExamRecordData(UserHistoryExamRecordInter.View mView) {
        super(mView);
    }

    public void getHistoryData(String subjectId, int PageIndex, int PageSize) {
        mView.showLoading();
        disposableList.add(BaseUrlServiceHelper.getPaperHistory(subjectId, PageIndex, PageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseConsumer<UserHistoryExamRecordBean>(mView) {
                    @Override
                    protected void onSuccessData(UserHistoryExamRecordBean data) {
                        UserHistoryExamRecordData.this.mView.setHistory(data);
                    }
                }));
    }
}
