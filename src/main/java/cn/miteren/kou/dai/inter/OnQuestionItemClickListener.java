/*
 * Callback delivering one QuestionBankInfiniteBean to its implementer through questionClick.
 */
package cn.miteren.kou.dai.inter;

import cn.miteren.kou.dai.bean.QuestionBankInfiniteBean;

public interface OnQuestionItemClickListener {
    public void questionClick(QuestionBankInfiniteBean questionData);
}
