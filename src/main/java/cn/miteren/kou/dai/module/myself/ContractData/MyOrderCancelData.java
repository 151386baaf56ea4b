/*
 * Sends an order-cancel request by order id and tells the view through cancelOrder once a response
 * reaches onSuccessData.
 */
package cn.miteren.kou.dai.module.myself.ContractData;

import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.base.BaseConsumer;
import cn.miteren.kou.dai.bean.BaseBean;
import cn.miteren.kou.dai.http.network.SubmitHelper;
import cn.miteren.kou.dai.module.myself.ContractInter.ClassCodeContract;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class MyOrderCancelData extends BaseAbstractPresenter<ClassCodeContract.GetOrderCancel> {


    public MyOrderCancelData(ClassCodeContract.GetOrderCancel view) {
        super(view);
    }

    public void orderList(String orderId) {

        mView.showLoading();

        // throttleFirst passes the first emission and drops any other that arrives within 500 ms
        // of it.
        Disposable disposable = SubmitHelper.getOrderCancel(orderId)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new BaseConsumer<BaseBean>(mView) {

                    @Override
                    protected void onSuccessData(BaseBean bean) {
                        // Unlike most handlers in these presenters, there is no isSuccess check
                        // here: any response delivered to onSuccessData triggers cancelOrder.
                        mView.cancelOrder();
                    }
                });


        disposableList.add(disposable);

    }


}
