/*
 * Loads the books for a subject id and hands them to the PocketBookInter view. It shows loading,
 * subscribes to SubmitHelper.getFindBooks and keeps the subscription in disposableList, with
 * BaseConsumer handling the response. Only a response whose isSuccess is true reaches the view.
 */
package cn.miteren.kou.dai.module.book.presenter;

import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.base.BaseConsumer;
import cn.miteren.kou.dai.bean.BaseBean;
import cn.miteren.kou.dai.bean.FindBooksBean;
import cn.miteren.kou.dai.http.network.SubmitHelper;
import cn.miteren.kou.dai.module.book.contract.PocketBookInter;

import java.util.List;

/**
 * Describe: 口袋书列表（数据处理层）
 */
public class PocketBookData extends BaseAbstractPresenter<PocketBookInter> {

    public PocketBookData(PocketBookInter mView) {
        super(mView);
    }

    public void getFindBooksSearch(String subjectId) {
        mView.showLoading();
        disposableList.add(SubmitHelper.getFindBooks(subjectId).subscribe(new BaseConsumer<BaseBean<List<FindBooksBean>>>(mView) {
            @Override
            protected void onSuccessData(BaseBean<List<FindBooksBean>> data) {
                if (data.isSuccess()) {
                    // This request has no paging, so the list is always delivered as page 1.
                    mView.getPocketBookData(data.Data,1);
                }
            }
        }));
    }
}
