/*
 * Pairs a Presenter interface of test-paper operations with a View interface of screen callbacks,
 * both built on the project's base MVP types. The Presenter side covers loading and merging
 * question data, answering, submitting, timing, collecting and saving progress. The View side
 * covers navigation, dialogs, refreshes and mode changes.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper;

import android.app.Activity;

import cn.miteren.kou.dai.base.BasePresenter;
import cn.miteren.kou.dai.base.BaseView;
import cn.miteren.kou.dai.bean.GetExeciseAllTest;
import cn.miteren.kou.dai.bean.GetLastDetail;
import cn.miteren.kou.dai.bean.GetPaperRuleQuestionsInfo;
import cn.miteren.kou.dai.bean.GetResultInfo;
import cn.miteren.kou.dai.bean.NewTestPaPerMapBean;
import cn.miteren.kou.dai.bean.NewTestPaperUserBean;
import cn.miteren.kou.dai.bean.Questions;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.GetLastDetailAndSubmit;

import java.util.List;
import java.util.Map;

public interface NewTestPaperContract {
    interface Presenter extends BasePresenter {

        void resetData(String subjectId);

        void changeActivityMode(Activity mActivity);

        void startCountDownTask(int totalSec);

        void showQuestionResult(int question_size);

        /**
         * Combines the paper rules with the full test data into one NewTestPaPerMapBean.
         */
        NewTestPaPerMapBean calculateQuestionTotal(GetPaperRuleQuestionsInfo paper_info, GetExeciseAllTest getExeciseAllTest);

        /**
         * Returns a map from Integer keys to per-question user beans built from the map bean and
         * the last saved detail.
         */
        Map<Integer, NewTestPaperUserBean> mergeHistoryRecord(NewTestPaPerMapBean mapBean, GetLastDetail getLastDetail);

        void submitAllTest(GetLastDetailAndSubmit getLastDetailAndSubmit);

        void submitUserAnswer(int position);

        void lookAnswer(int potion, boolean showAnswer);

        void dealQuestionCollect(int clickPosition, NewTestPaperUserBean newTestPaperUserBean);

        void appealFriend(Activity mActivity, Questions currentQuestionBean);

        void initPopWindowAndDialog(Activity mActivity);

        void isShowGradeOrLimitDialog(int upGradesType, int upGradesUserType);

        /**
         * Takes the last detail, the index of the last question and the seconds used so far.
         */
        void saveUserThisRecord(GetLastDetail lastDetail, int lastQuestionIndex, int usedSeconds);

    }

    interface View extends BaseView {

        void changeUserCollectStatus(int currentPosition, int status);

        void showImagePopUpWindow(String realPath);

        void setShowGradeOrLimitType(int flag);

        void resetUpGradeInfo(boolean upgradeState, int upGradesType, int upGradesUserType, int upGradeCount);

        void turnToExamineResult(GetResultInfo getResultInfo);

        void turnUpGrade();

        void finishThisActivity(int code);

        void submitAllTest();

        void saveUserThisRecord();

        void turnToMarkChapter(String chapterID);

        void changeDayAndNightMode(boolean isDayMode);

        void dealLookAnswerButton(int currentPosition);

        boolean isSyncTestOrSubjectTest();

        int getCurrentPosition();

        void submitSingleQuestionAnswer();

        void turnToPracticeResult();

        /**
         * Receives the remaining time in milliseconds, while startCountDownTask takes its total in
         * seconds.
         */
        void countDown(int millisLeft);

        /**
         * Takes the question list itself, while notifyAdapter takes no arguments.
         */
        void notifyPageAdapter(List<Questions> questions);

        void notifyAdapter();

        void turnToNextQuestion();

        void lookAnswerSheet();

    }
}
