/*
 * Carries one test-paper attempt under Data: paper, scores, time used and status.
 * GsonTurnStringBean.getTestPaperInfo fills it.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.bean;

public class GetLastDetailAndSubmit {
    /**
     * Data : {"PassingScore":0,"PaperTitle":"","UsedSeconds":0,"CreateTime":"","SubmitTime":"","ExamID":"","SubjectID":"","TotalScore":0,"PaperID":"","Username":"","UserScore":0,"Status":0}
     */
    public GetLastDetailAndSubmitData Data;

    public GetLastDetailAndSubmit(GetLastDetailAndSubmitData data) {
        this.Data = data;
    }

    public static class GetLastDetailAndSubmitData {
        /**
         * PassingScore : 0
         * PaperTitle :
         * UsedSeconds : 0
         * CreateTime :
         * SubmitTime :
         * ExamID :
         * SubjectID :
         * TotalScore : 0
         * PaperID :
         * Username :
         * UserScore : 0
         * Status : 0
         */
        public int PassingScore;
        public String PaperTitle;
        /**
         * Seconds as a long; getTestPaperInfo widens its int duration into it.
         */
        public long UsedSeconds;
        /**
         * These two default to empty strings, so an unfilled bean carries them as "" instead of
         * null.
         */
        public String CreateTime = "";
        public String SubmitTime = "";
        public String ExamID;
        public String SubjectID;
        public int TotalScore;
        public String PaperID;
        public String Username;
        public int UserScore;
        public int Status;
        /**
         * Source and ID are not in the sample; getTestPaperInfo sets Source from its argument and
         * ID from its first extra argument.
         */
        public int Source;
        public String ID;
        public int  IsEmpty;// 考试空卷
    }
}
