package cn.miteren.kou.dai.module.question_bank.testpaper.inter;

/**
 * Asked by NewTestViewPager before a swipe turns the page.
 */
public interface OnIsCanPageTurnListener {
    /**
     * Returns whether the current question may be left.
     */
    boolean isPageTurn();

    /**
     * Called on further forward moves of a swipe that was allowed; the host shows the submit
     * dialog when it is on the last question.
     */
    void isNeedShowSubmitDialog();
}
