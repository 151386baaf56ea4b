/*
 * Passes both the option's display name and its id, so handlers need no lookup.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.inter;

/**
 * The user picked an option of the question at position.
 */
public interface OnNewTestPaperChoiceClickListener {
    void clickView(int position, String optionName, String optionId);
}
