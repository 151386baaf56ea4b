/*
 * View callback the main screen gets once the order count has been stored.
 */
package cn.miteren.kou.dai.module.main_module.contract;

import cn.miteren.kou.dai.base.BaseView;

public interface MainContract extends BaseView {

    void orderData();

}
