/*
 * Two view contracts for exam history. View receives pages of the history list. ViewJiXuStud
 * receives what is needed to resume a paper: first the last answered question and its index, then
 * the paper's questions.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.inter;

import cn.miteren.kou.dai.base.BaseView;
import cn.miteren.kou.dai.bean.GetLastDetail;
import cn.miteren.kou.dai.bean.GetPaperRuleQuestionsInfo;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.UserHistoryExamRecordBean;

/**
 * Views of the exam history: the history list and "continue studying" a paper.
 */
public interface UserHistoryExamRecordInter {

    interface View extends BaseView {
        /**
         * Receives one page of the exam history.
         */
        void setHistory(UserHistoryExamRecordBean bean);
    }

    /**
     * The last question arrives before the questions, so an implementer has to keep it until
     * setHistoryJiXu is called.
     */
    interface ViewJiXuStud extends BaseView {
        /**
         * Receives the last answered question of the paper; called before setHistoryJiXu.
         */
        void setLastQuestion(GetLastDetail bean, int lastQuestionIndex);

        /**
         * Receives the paper's questions.
         */
        void setHistoryJiXu(GetPaperRuleQuestionsInfo bean);
    }
}
