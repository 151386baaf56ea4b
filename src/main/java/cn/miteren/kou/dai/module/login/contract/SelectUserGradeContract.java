/*
 * Declares the callbacks a grade-selection screen implements: showing the fetched grade list and
 * reacting to a confirmed submission.
 */
package cn.miteren.kou.dai.module.login.contract;

import cn.miteren.kou.dai.base.BaseView;
import cn.miteren.kou.dai.bean.SelectUserGradeData;

import java.util.List;

public interface SelectUserGradeContract {


    interface View extends BaseView {

        void dealUserGradeShow(List<SelectUserGradeData> data);

        void submitGradeSuccess();
    }

}
