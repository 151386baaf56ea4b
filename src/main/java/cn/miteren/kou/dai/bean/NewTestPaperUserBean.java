/*
 * Holds the answer state for one question in a paper session: the question, its Materials group
 * from GetPaperRuleQuestionsInfo if any, the chosen and correct options, flags, position and
 * scores. Every accessor only reads or writes its field, with no checks and no derived values, so
 * any caller that needs these values kept consistent must keep them so itself.
 */
package cn.miteren.kou.dai.bean;

import java.io.Serializable;

public class NewTestPaperUserBean implements Serializable {

    private GetPaperRuleQuestionsInfo.Data.PaperRuleQuestions.Materials materials;
    private Questions questions;

    /**
     * An int flag, not a boolean; nothing here ties it to userChoice or rightChoice.
     */
    private int isRight;
    /**
     * userChoice and userChoiceID start as "", so they are never null before a setter runs, while
     * rightChoice and shortAnswerString start null.
     */
    private String userChoice = "";//选择项
    private String rightChoice;//正确选项
    private boolean isShowAnswer;//是否显示答案
    private int isMarkQuestion;//是否标记题
    private int userCollectStatus;//收藏状态
    private String shortAnswerString;
    /**
     * Starts at 0; no range is enforced on it.
     */
    private int currentPosition;
    private String userChoiceID = "";
    private float score;  //题分值
    /**
     * Starts at 0 and never changes unless setEveryOptionScore is called; score is not divided
     * into it.
     */
    private float everyOptionScore = 0;//每个选项的分值
    public int getIsMarkQuestion() {
         return isMarkQuestion;
     }

    public void setIsMarkQuestion(int isMarkQuestion) {
        this.isMarkQuestion = isMarkQuestion;
    }

    public Questions getQuestions() {
        return questions;
    }

    public void setQuestions(Questions questions) {
        this.questions = questions;
    }

    public GetPaperRuleQuestionsInfo.Data.PaperRuleQuestions.Materials getMaterials() {
        return materials;
    }

    public void setMaterials(GetPaperRuleQuestionsInfo.Data.PaperRuleQuestions.Materials materials) {
        this.materials = materials;
    }

    public int getIsRight() {
        return isRight;
    }

    public void setIsRight(int isRight) {
        this.isRight = isRight;
    }

    public String getUserChoice() {
        return userChoice;
    }

    public void setUserChoice(String userChoice) {
        this.userChoice = userChoice;
    }

    public String getRightChoice() {
        return rightChoice;
    }

    public void setRightChoice(String rightChoice) {
        this.rightChoice = rightChoice;
    }

    public boolean isShowAnswer() {
        return isShowAnswer;
    }

    /**
     * Bean-style pair: the property is exposed as showAnswer, although the field is isShowAnswer.
     */
    public void setShowAnswer(boolean showAnswer) {
        isShowAnswer = showAnswer;
    }

    public String getShortAnswerString() {
        return shortAnswerString;
    }

    public void setShortAnswerString(String shortAnswerString) {
        this.shortAnswerString = shortAnswerString;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public String getUserChoiceID() {
        return userChoiceID;
    }

    public void setUserChoiceID(String userChoiceID) {
        this.userChoiceID = userChoiceID;
    }

    public int getUserCollectStatus() {
        return userCollectStatus;
    }

    public void setUserCollectStatus(int userCollectStatus) {
        this.userCollectStatus = userCollectStatus;
    }


    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public float getEveryOptionScore() {
        return everyOptionScore;
    }

    public void setEveryOptionScore(float everyOptionScore) {
        this.everyOptionScore = everyOptionScore;
    }
}
