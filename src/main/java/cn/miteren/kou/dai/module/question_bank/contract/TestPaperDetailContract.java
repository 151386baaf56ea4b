/*
 * Declares the view callbacks for a test paper screen, which receive the paper's rules, the
 * questions for a rule, and the last history record.
 */
package cn.miteren.kou.dai.module.question_bank.contract;

import cn.miteren.kou.dai.base.BaseView;
import cn.miteren.kou.dai.bean.GetLastDetail;
import cn.miteren.kou.dai.bean.GetPaperRuleQuestionsInfo;
import cn.miteren.kou.dai.bean.TestGetPaperRules;

public interface TestPaperDetailContract {
  interface View extends BaseView{
      void  dealTestPaperRules(TestGetPaperRules testGetPaperRules);
      void  dealTestPaperQuestionList(GetPaperRuleQuestionsInfo questionsInfo);
      void  dealLastHistoryData(GetLastDetail getLastDetail);
  }
}
