/*
 * Callback delivering one QuestionModuleBean to its implementer through clickItem.
 */
package cn.miteren.kou.dai.inter;

import cn.miteren.kou.dai.bean.QuestionModuleBean;

public interface OnQuestionBankListDetailsListener {

    public void clickItem(QuestionModuleBean moduleData);
}
