/*
 * Declares the view callback that receives a randomly drawn question set.
 */
package cn.miteren.kou.dai.module.question_bank.contract;

import cn.miteren.kou.dai.base.BaseView;
import cn.miteren.kou.dai.bean.GetExeciseAllTest;

public interface QuestionBankListDetailsContract {
    interface View extends BaseView{
        void dealRandomQuestionList(GetExeciseAllTest questionData);
    }
}
