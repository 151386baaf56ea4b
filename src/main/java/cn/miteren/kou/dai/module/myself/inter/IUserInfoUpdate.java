/*
 * Empty callback contract; its view adds nothing beyond BaseView.
 */
package cn.miteren.kou.dai.module.myself.inter;

import cn.miteren.kou.dai.base.BaseView;

public interface IUserInfoUpdate {
    interface mView extends BaseView{

    }
}
