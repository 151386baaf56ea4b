/*
 * Models a submitted paper's result as an envelope whose Data carries the scores, time used and
 * the share of users beaten.
 */
package cn.miteren.kou.dai.bean;

import java.io.Serializable;

public class GetResultInfo implements Serializable {

    public Data Data;
    public int ResultCode;
    public String Message;


    public class Data implements Serializable {

        public String ID;
        public String PaperID;
        public String PaperTitle;
        public String ExamID;
        public String SubjectID;
        public int PassingScore;
        public int TotalScore;
        public int AverageScore;
        public String SubmitTime;
        public int Source;
        public int Status;
        public String Username;
        public int UsedSeconds;
        public double DefeatPercent;
        /**
         * A double here, while GetLastDetail.Data.UserScore is an int, so a fractional score
         * survives in this class only.
         */
        public double UserScore;
    }
}
