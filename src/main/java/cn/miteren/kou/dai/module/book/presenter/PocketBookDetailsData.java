/*
 * Loads one book's details by id and hands them to the PocketBookDetailsInter view. It shows
 * loading, subscribes to SubmitHelper.getFindBooksDetails and stores the subscription in
 * disposableList; BaseConsumer receives the response, and only a successful one is passed to the
 * view.
 */
package cn.miteren.kou.dai.module.book.presenter;

import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.base.BaseConsumer;
import cn.miteren.kou.dai.bean.BaseBean;
import cn.miteren.kou.dai.bean.FindBooksBean;
import cn.miteren.kou.dai.http.network.SubmitHelper;
import cn.miteren.kou.dai.module.book.contract.PocketBookDetailsInter;

/**
 * Describe: 口袋书详情（数据处理层）
 */
public class PocketBookDetailsData extends BaseAbstractPresenter<PocketBookDetailsInter> {

    public PocketBookDetailsData(PocketBookDetailsInter mView) {
        super(mView);
    }

    public void getData(String bookId){
        mView.showLoading();
        disposableList.add(SubmitHelper.getFindBooksDetails(bookId).subscribe(new BaseConsumer<BaseBean<FindBooksBean>>(mView) {
            @Override
            protected void onSuccessData(BaseBean<FindBooksBean> data) {
                if (data.isSuccess()){
                     // Delivers the single FindBooksBean from the response body.
                     mView.getPocketBookData(data.Data);
                }
            }
        }));
    }
}
