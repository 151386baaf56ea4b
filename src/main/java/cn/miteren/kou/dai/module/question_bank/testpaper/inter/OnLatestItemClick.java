/*
 * One method serves both row clicks and button clicks, so handlers should branch on showAll first.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.inter;

/**
 * Click in the latest collections / notes lists: a question (showAll false, its id) or the
 * "show all" button (showAll true, id null).
 */
public interface OnLatestItemClick {
    void latestItemClick(boolean showAll, String questionId);
}
