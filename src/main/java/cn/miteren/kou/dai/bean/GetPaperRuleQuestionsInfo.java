/*
 * Models a paper and its questions as a serializable response envelope. Data.TestPaper describes
 * the paper itself, and Data.PaperRuleQuestions splits it into rule sections. Each section carries
 * its own rule, its questions, and Materials groups; each group pairs one material with the
 * questions attached to it. The outer fields hold the flags and limits that come with the paper.
 * NewTestPaperUserBean keeps a reference to one Materials group for each question it tracks.
 */
package cn.miteren.kou.dai.bean;

import java.io.Serializable;
import java.util.List;

public class GetPaperRuleQuestionsInfo implements Serializable {

    /**
     * A fixed serialVersionUID keeps the serialized form readable after edits to this class, as
     * long as the fields stay compatible.
     */
    private static final long serialVersionUID = 702931697975614496L;
    public Data Data;
    public long VideoAnalysisUpGradeLimitTime;
    /**
     * 是否开启视频解析答案点赞
     */
    public boolean IsStartVideoAnalysisUpGrade;
    /**
     * 视频解析点赞数限制
     */
    public int VideoAnalysisUpGradeLimitCount;
    /**
     * 是否开启答案点赞
     */
    public boolean IsStartUpGrades;
    public int UpGradesType;
    public int UpGradesUserType;
    /**
     * Separate from TestPaper.TestCount; both count fields are kept and neither is derived from
     * the other.
     */
    public int TestCount;

    public int ResultCode;
    public String Message;


    /**
     * Non-static inner class, so each Data instance is bound to an enclosing
     * GetPaperRuleQuestionsInfo; the nested types below follow the same pattern.
     */
    public class Data implements Serializable {

        public TestPaper TestPaper;

        public List<PaperRuleQuestions> PaperRuleQuestions;

        public class TestPaper implements Serializable {
            public String ID;
            public String Title;
            public int Year;
            public String ExamID;
            public int PaperType;
            public String SubjectID;
            public String CreateTime;
            public int TotalScore;
            public int TestMinutes;
            public int PassingScore;
            public int ContentLevel;
            public int DifficultyLevel;
            public int CollectCount;
            public int PaperStatus;
            public int TestCount;
            public String oldid;

        }

        public class PaperRuleQuestions implements Serializable {

            public PaperRule PaperRule;

            /**
             * Questions listed straight under the section, held apart from those grouped under
             * Materials.
             */
            public List<Questions> Questions;

            public List<Materials> Materials;

            public class PaperRule implements Serializable {
                public String ID;
                public String Title;
                public String Content;
                public String ExamID;
                public String PaperID;
                public int Sort;
                public int TotalScore;
                /**
                 * Held as a String, not a number, so any caller needing a numeric score must parse
                 * it.
                 */
                public String QuestionsScore;
                public String oldid;


            }

            public class Materials implements Serializable {

                public Material Material;

                public List<Questions> Questions;

                public class Material implements Serializable {
                    public String ID;
                    public String Title;
                    public String Content;
                    public String ExamID;
                    public String CreateTime;
                }
            }
        }
    }
}
