/*
 * Callback after a cart deletion. Both cart fragments refetch the cart here.
 */
package cn.miteren.kou.dai.module.orderfrom.contract;

import cn.miteren.kou.dai.base.BaseView;

public interface ShopCarInfromContract extends BaseView {

    //删除后回调
    void getCarInform();
}
