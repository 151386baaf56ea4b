/*
 * Drives the order-confirmation screen: each method shows loading, starts one network call, keeps
 * its subscription in disposableList and hands the reply's Data to a matching view callback.
 * getOrderOk and requestBookDetailsOrder both fill the screen through getOrderAffirmY.
 * getOrderBuild and createSingleBookOrder both report the created order through getOrderResult.
 * Protocol text and postage are fetched separately and passed to dealLookProtocol and
 * dealExpressPriceShow.
 */
package cn.miteren.kou.dai.module.orderfrom.presenter;

import android.text.TextUtils;

import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.base.BaseConsumer;
import cn.miteren.kou.dai.bean.BaseBean;
import cn.miteren.kou.dai.bean.OrderAffirmBean;
import cn.miteren.kou.dai.bean.OrderAffirmRequestBean;
import cn.miteren.kou.dai.bean.OrderAffirmYesBean;
import cn.miteren.kou.dai.bean.ProtocolDetailData;
import cn.miteren.kou.dai.http.network.BaseUrlServiceHelper;
import cn.miteren.kou.dai.http.network.SubmitHelper;
import cn.miteren.kou.dai.module.orderfrom.contract.OrderAffirmYesContract;

public class OrderAffirmYesPresenter extends BaseAbstractPresenter<OrderAffirmYesContract> {
    public OrderAffirmYesPresenter(OrderAffirmYesContract mView) {
        super(mView);
    }

    /**
     * 进行支付前的准备
     */
    public void getOrderOk(int addressId) {
        mView.showLoading();
        // The address id goes to SubmitHelper, and Data is passed on without an isSuccess check.
        disposableList.add(SubmitHelper.orderOk(addressId).subscribe(new BaseConsumer<BaseBean<OrderAffirmYesBean>>(mView) {
            @Override
            protected void onSuccessData(BaseBean<OrderAffirmYesBean> data) {
                mView.getOrderAffirmY(data.Data);
            }
        }));
    }

    /**
     * 生成订单
     */
    public void getOrderBuild(int addressId, OrderAffirmRequestBean parameters) {
        mView.showLoading();
        disposableList.add(SubmitHelper.orderAffirm(addressId, parameters).subscribe(new BaseConsumer<BaseBean<OrderAffirmBean>>(mView) {
            @Override
            protected void onSuccessData(BaseBean<OrderAffirmBean> data) {
                mView.getOrderResult(data.Data);
            }
        }));
    }

    /**
     * 查看对应课程或者教材
     */
    public void requestBookDetailsOrder(String productId) {
        mView.showLoading();
        // This uses the same view callback as getOrderOk, so a single product's details fill the
        // screen the same way as the cart flow.
        disposableList.add(BaseUrlServiceHelper.requestBookDetailsOrder(productId).subscribe(new BaseConsumer<BaseBean<OrderAffirmYesBean>>(mView) {
            @Override
            protected void onSuccessData(BaseBean<OrderAffirmYesBean> data) {
                mView.getOrderAffirmY(data.Data);
            }
        }));
    }

    /**提交单独的教材订单
     * 生成订单
     * **/
    public void createSingleBookOrder(String addressId, OrderAffirmRequestBean parameters){
        mView.showLoading();
        // The address id is a String here, unlike the int taken by getOrderBuild. The reply goes
        // to the same getOrderResult callback.
        disposableList.add(BaseUrlServiceHelper.createSingleBookOrder(addressId, parameters).subscribe(new BaseConsumer<BaseBean<OrderAffirmBean>>(mView) {
            @Override
            protected void onSuccessData(BaseBean<OrderAffirmBean> data) {
                mView.getOrderResult(data.Data);
            }
        }));
    }

    /**
     * 查看走此协议
     */
    public void lookProtocol(String productId,String dealCode) {
        // Returns only when both ids are empty; TextUtils.isEmpty also treats null as empty. With
        // productId "" and dealCode "", nothing is sent. With productId "" and a non-empty
        // dealCode, the request still goes out with both values.
        if (TextUtils.isEmpty(productId)&&TextUtils.isEmpty(dealCode))return;
        mView.showLoading();
        disposableList.add(BaseUrlServiceHelper.lookGoodsProtocol(productId,dealCode).subscribe(new BaseConsumer<BaseBean<ProtocolDetailData>>(mView) {
            @Override
            protected void onSuccessData(BaseBean<ProtocolDetailData> data) {
                // Unlike the other callbacks in this presenter, the title and content reach the
                // view only when isSuccess is true.
                if(data.isSuccess()) {
                    mView.dealLookProtocol(data.Data.dealTitle, data.Data.dealContent);
                }
            }
        }));
    }

    /**
     * 教材查询邮费
     */
    public void requestExpressPrice(String goodsId,String count,String regionId){
        mView.showLoading();
        // Count and region are sent as strings. Data is typed Object, so the view decides how to
        // present the postage.
        disposableList.add(BaseUrlServiceHelper.requestExpressPrice(goodsId,count,regionId).subscribe(new BaseConsumer<BaseBean<Object>>(mView) {
            @Override
            protected void onSuccessData(BaseBean<Object> result) {
                mView.dealExpressPriceShow(result.Data);
            }
        }));
    }
}
