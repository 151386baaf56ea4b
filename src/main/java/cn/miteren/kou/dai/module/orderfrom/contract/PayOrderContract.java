/*
 * Groups the payment screen's view callbacks in a nested View interface: it receives payment
 * methods, supplies the activity and order number, and reports payWXSuccess or payWXFail outcomes.
 */
package cn.miteren.kou.dai.module.orderfrom.contract;

import android.app.Activity;

import cn.miteren.kou.dai.base.BaseView;
import cn.miteren.kou.dai.bean.PaySelectMethodData;

/**
 * 支付
 */

public interface PayOrderContract {

    interface View extends BaseView {
        //获取支付方式
        void dealRequestPayMethod(PaySelectMethodData data);

        //上下文
        Activity getActivityContext();

        //获取订单号
        String getOrderNumber();

        //支付成功
        void payWXSuccess();

        //支付失败
        void payWXFail();
    }
}
