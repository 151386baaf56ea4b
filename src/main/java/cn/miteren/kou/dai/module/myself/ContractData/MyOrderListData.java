/*
 * Fetches one page of the user's orders and delivers the list to the view's getOrderListBean, or
 * delivers null after an error code.
 */
package cn.miteren.kou.dai.module.myself.ContractData;

import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.base.BaseConsumer;
import cn.miteren.kou.dai.bean.BaseBean;
import cn.miteren.kou.dai.bean.MyOrderZikaoBean;
import cn.miteren.kou.dai.http.network.SubmitHelper;
import cn.miteren.kou.dai.module.myself.ContractInter.ClassCodeContract;
import cn.miteren.kou.dai.utils.LogUtils;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MyOrderListData extends BaseAbstractPresenter<ClassCodeContract.GetOrderList> {


    public MyOrderListData(ClassCodeContract.GetOrderList view) {
        super(view);
    }

    /**
     * page is passed unchanged to SubmitHelper.getOrderList, and loading is shown before the
     * request starts.
     */
    public void orderList(int page) {

        mView.showLoading();

        // throttleFirst keeps the first emission and drops any other within 500 ms.
        Disposable disposable = SubmitHelper.getOrderList(page)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new BaseConsumer<BaseBean<List<MyOrderZikaoBean>>>(mView) {

                    @Override
                    protected void onSuccessData(BaseBean<List<MyOrderZikaoBean>> bean) {
                        mView.getOrderListBean(bean.Data);
                    }

                    @Override
                    protected void onCodeError(int code) {
                        // The base handling runs first, then null tells the view that the page
                        // failed, so getOrderListBean must accept it.
                        super.onCodeError(code);
                        LogUtils.i("我的订单数据："+code);
                        mView.getOrderListBean(null);
                    }
                });


        disposableList.add(disposable);

    }


}
