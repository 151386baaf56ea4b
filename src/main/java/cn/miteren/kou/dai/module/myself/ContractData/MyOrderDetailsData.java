/*
 * Fetches one order's details by order number and delivers them to the view's getOrderListBean, or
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

import java.util.concurrent.TimeUnit;

public class MyOrderDetailsData extends BaseAbstractPresenter<ClassCodeContract.GetOrderDetails> {


    public MyOrderDetailsData(ClassCodeContract.GetOrderDetails view) {
        super(view);
    }

    public void orderList(String orderNum) {

        mView.showLoading();

        // throttleFirst keeps the first emission and drops any other within 500 ms.
        Disposable disposable = SubmitHelper.getOrderDetalis(orderNum)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new BaseConsumer<BaseBean<MyOrderZikaoBean>>(mView) {

                    @Override
                    protected void onSuccessData(BaseBean<MyOrderZikaoBean> bean) {
                        // There is no isSuccess check: the response's Data is passed on as it is.
                        mView.getOrderListBean(bean.Data);
                    }

                    @Override
                    protected void onCodeError(int code) {
                        // The base handling runs first and then the view receives null, so
                        // getOrderListBean must treat null as the failure case.
                        super.onCodeError(code);
                        LogUtils.i("我的订单数据："+code);
                        mView.getOrderListBean(null);
                    }
                });


        disposableList.add(disposable);

    }


}
