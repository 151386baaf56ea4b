/*
 * Callback handing a single test paper id string to clickTestPaper implementers.
 */
package cn.miteren.kou.dai.inter;

public interface OnQBListTestPaperClickListener {

    public void clickTestPaper(String testPaperId);
}
