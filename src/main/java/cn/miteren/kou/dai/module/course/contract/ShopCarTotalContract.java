/*
 * Lets a view receive the total item count shown on its cart badge.
 */
package cn.miteren.kou.dai.module.course.contract;

import cn.miteren.kou.dai.base.BaseView;

public interface ShopCarTotalContract {
    interface View extends BaseView{
        void showShopCarNum(int totalNum);
    }
}
