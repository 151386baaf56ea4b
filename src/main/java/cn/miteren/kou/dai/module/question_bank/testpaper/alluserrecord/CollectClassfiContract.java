/*
 * Declares empty View and Presenter interfaces on the base MVP types; CollectClassfiFragment
 * implements the View.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.alluserrecord;

import cn.miteren.kou.dai.base.BasePresenter;
import cn.miteren.kou.dai.base.BaseView;

public interface CollectClassfiContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter {


    }

}
