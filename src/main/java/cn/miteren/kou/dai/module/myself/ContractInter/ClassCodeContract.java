/*
 * Groups three view callbacks that presenters use to return order results. Each extends BaseView,
 * so a screen implements only the ones it needs.
 */
package cn.miteren.kou.dai.module.myself.ContractInter;

import cn.miteren.kou.dai.base.BaseView;
import cn.miteren.kou.dai.bean.MyOrderZikaoBean;

import java.util.List;

/**
 * Views of the order screens: order list, order details and order cancel.
 */
public interface ClassCodeContract {

    interface GetOrderList extends BaseView {
        /**
         * Receives one page of orders, or null when the request did not succeed.
         */
        void getOrderListBean(List<MyOrderZikaoBean> orderList);
    }

    /**
     * Uses the same method name, getOrderListBean, as GetOrderList but takes a single order, so a
     * class implementing both gets two overloads.
     */
    interface GetOrderDetails extends BaseView {
        /**
         * Receives the order details, or null when the request did not succeed.
         */
        void getOrderListBean(MyOrderZikaoBean orderDetails);
    }

    interface GetOrderCancel extends BaseView {
        /**
         * Called after the server has cancelled the order.
         */
        void cancelOrder();
    }
}
