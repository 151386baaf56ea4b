/*
 * A flat record of one user answer. It holds subject, exam, paper-history and question IDs, a
 * right flag, a time, the chosen option ID and name, a source and a username.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.bean;

public class UpdateUserQuestionData {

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

    public String SubjectID;
    public String ExamID;
    /**
     * An int flag; the sample in the comment above uses 1.
     */
    public int IsRight;
    public String CreateTime;
    public String PaperHistoryID;
    public String QuestionID;
    /**
     * The two option fields start as empty strings rather than null, unlike the other string
     * fields.
     */
    public String UserOptionsID = "";
    public String UserOptionsName = "";
    public String Source;
    public String Username;
}
