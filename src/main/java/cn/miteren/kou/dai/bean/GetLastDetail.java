/*
 * Models the last-attempt record of one paper as a response envelope: a result code and message,
 * plus a Data object holding the attempt's paper, scores and timing. Data also holds one
 * QuestionHistorys entry per stored answer. The field named Data shares its name with the inner
 * type Data; where either could be meant, Java picks the field.
 */
package cn.miteren.kou.dai.bean;

import java.io.Serializable;
import java.util.List;

public class GetLastDetail implements Serializable {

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
        public String CreateTime;
        public int Source;
        public int Status;
        public String Username;
        public int UsedSeconds;
        public double DefeatPercent;
        public int UserScore;
        public int LastQuestionIndex;
        /**
         * Per-question answer rows; IsRight is an int flag here rather than a boolean, and each
         * row repeats ExamID and SubjectID from its parent.
         */
        public List<QuestionHistorys> QuestionHistorys;

        public class QuestionHistorys implements Serializable {

            public String PaperHistoryID;
            public String UserOptionsID;
            public String UserOptionsName;
            public String Username;
            public String CreateTime;
            public String UpdateTime;
            public String QuestionID;
            public int IsRight;
            public String ID;
            public String ExamID;
            public String SubjectID;
            public int Source;
        }
    }
}
