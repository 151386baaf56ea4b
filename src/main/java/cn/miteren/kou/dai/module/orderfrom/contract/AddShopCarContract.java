/*
 * View callback for refreshing the cart item count. It adds nothing else to BaseView.
 */
package cn.miteren.kou.dai.module.orderfrom.contract;

import cn.miteren.kou.dai.base.BaseView;

public interface AddShopCarContract extends BaseView {

    //购物车数量
    void getShopCarNum();
}
