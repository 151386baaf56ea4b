/*
 * Takes no arguments, so the receiver must already know which analysis was removed.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.inter;

/**
 * Called after the user's own text analysis was deleted.
 */
public interface OnDeleteAnalysisListener {
    void delete();
}
