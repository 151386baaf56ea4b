package cn.miteren.kou.dai.module.question_bank.testpaper.bean;

/**
 * Puts one UpdateUserQuestionData under Data. The constructor keeps the same reference, so later
 * changes to that object show here.
 */
public class UpdateUserQuestionHistory {

    /**
     * SubjectID : 3
     * IsRight : 1
     * CreateTime : 2017-04-05 15:08:01
     * PaperHistoryID : 9027d9a0-85a9-4fb0-a864-0f9062fdb64d
     * QuestionID : 88b0888a-9755-417f-b508-5b173bdfb149
     * UserOptionsID :
     * UserOptionsName :
     * Source : 2
     */

    public UpdateUserQuestionData Data;

    public UpdateUserQuestionHistory(UpdateUserQuestionData data) {
        Data = data;
    }
}
