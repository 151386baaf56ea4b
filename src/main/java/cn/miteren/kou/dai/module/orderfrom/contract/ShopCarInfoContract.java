/*
 * View callback that receives the whole cart payload. Each cart fragment reads only its own list
 * from it.
 */
package cn.miteren.kou.dai.module.orderfrom.contract;

import cn.miteren.kou.dai.base.BaseView;
import cn.miteren.kou.dai.bean.ShopCarInfoBean;

public interface ShopCarInfoContract extends BaseView {

    //获取车内全部数据
    void getShopCarInfo(ShopCarInfoBean shopCarInfoBean);
}
