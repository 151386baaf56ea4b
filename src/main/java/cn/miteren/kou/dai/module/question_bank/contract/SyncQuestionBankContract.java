/*
 * Declares the view callbacks for a synchronized question bank: one receives the catalog and paper
 * lists, the other a drawn question set.
 */
package cn.miteren.kou.dai.module.question_bank.contract;

import cn.miteren.kou.dai.base.BaseView;
import cn.miteren.kou.dai.bean.GetExeciseAllTest;
import cn.miteren.kou.dai.bean.QuestionBankListData;

public interface SyncQuestionBankContract {
  interface View extends BaseView {
    void dealQuestionBankList(QuestionBankListData questionBankList);

    void dealRandomQuestionList(GetExeciseAllTest questionData);
  }
}
