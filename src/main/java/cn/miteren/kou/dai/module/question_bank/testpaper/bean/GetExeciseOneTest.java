/*
 * Holds a single-question response together with its result code and is Serializable. The Data
 * field is typed as the shared Questions bean, so a parser fills that type. The nested class also
 * named Data is a separate description of the question record, with counters, position fields,
 * video references and a list of answer options. Java keeps field names and type names apart,
 * which is why both can be called Data.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.bean;

import cn.miteren.kou.dai.bean.Questions;

import java.io.Serializable;
import java.util.List;

public class GetExeciseOneTest implements Serializable {

    /**
     * Data : {"oldid":"","year":0,"ID":"","Status":0,"SubjectID":"","ExamID":"","ChapterID":"","SectionID":"","QuestionType":3,"Content":"","TextAnalysis":"","Sort":0,"CreateTime":"","WrongRate":-1,"IsDifficult":0,"AnalysisCount":0,"CollectCount":0,"Num":0,"WrongCount":0,"RightCount":0,"MaterialsSort":0,"video_czzz_qiu":"","LetvVideoId":"","IsDifficultTestPoint":0,"IsHaveAnalysis":1,"IsAnalysis":0,"CorrectCount":0,"TestCount":0,"Options":[{"Name":"为对于静止在真空中电荷量为q的点电荷，周围空间是否形成电场，进而形成电磁波，取决于电荷的运动速度是否变化，跟电荷的电荷量无关，选项D错误。","Content":"sdfds","ID":"","QuestionID":"","IsRight":0,"SelectCount":0}],"Answers":"","video":"","videoLength":"","isReal":"","UserUnique":"","VideoUnique":"","DealCorrecState":0,"ExamName":"","SubjectName":"","ChapterName":"","SectionName":"","HandleUsername":"","oldnum":"","DealCSStatus":0,"MarkCSCount":0,"AudioID":"","VideoID":"","VideoStatus":0}
     */

    public Questions Data;
    public int ResultCode;

    /**
     * Non-static inner class, so every instance is tied to an enclosing GetExeciseOneTest.
     */
    public class Data implements Serializable{

        /**
         * oldid :
         * year : 0
         * ID :
         * Status : 0
         * SubjectID :
         * ExamID :
         * ChapterID :
         * SectionID :
         * QuestionType : 3
         * Content :
         * TextAnalysis :
         * Sort : 0
         * CreateTime :
         * WrongRate : -1
         * IsDifficult : 0
         * AnalysisCount : 0
         * CollectCount : 0
         * Num : 0
         * WrongCount : 0
         * RightCount : 0
         * MaterialsSort : 0
         * video_czzz_qiu :
         * LetvVideoId :
         * IsDifficultTestPoint : 0
         * IsHaveAnalysis : 1
         * IsAnalysis : 0
         * CorrectCount : 0
         * TestCount : 0
         * Options : [{"Name":"为对于静止在真空中电荷量为q的点电荷，周围空间是否形成电场，进而形成电磁波，取决于电荷的运动速度是否变化，跟电荷的电荷量无关，选项D错误。","Content":"sdfds","ID":"","QuestionID":"","IsRight":0,"SelectCount":0}]
         * Answers :
         * video :
         * videoLength :
         * isReal :
         * UserUnique :
         * VideoUnique :
         * DealCorrecState : 0
         * ExamName :
         * SubjectName :
         * ChapterName :
         * SectionName :
         * HandleUsername :
         * oldnum :
         * DealCSStatus : 0
         * MarkCSCount : 0
         * AudioID :
         * VideoID :
         * VideoStatus : 0
         */

        public String ID;
        public String CreateTime;
        public String ExamID;  //考试的ID
        public String SectionID; //节ID
        public String SubjectID; //科目
        public String ChapterID; //章ID
        public String Content; //题干
        public String TextAnalysis;
        public String LetvVideoId; //云凡课ID
        public String AudioID;

        /**
         * Counters and flags arrive as plain numbers; in the sample most are 0, QuestionType is 3
         * and IsHaveAnalysis is 1.
         */
        public int Status;
        public int AnalysisCount;
        public int CollectCount;
        public int Num;  //题目在本章节的位置id
        public int WrongCount;
        public int RightCount;
        public int MaterialsSort;
        public int IsDifficultTestPoint;
        public int IsHaveAnalysis;
        public int IsDifficult;
        public int IsAnalysis;
        public int CorrectCount;
        public int TestCount;
        public int Sort;   //题目在试卷中的位置id
        public int DealCSStatus;
        public int MarkCSCount;
        public int VideoStatus;
        public int QuestionType;
        /**
         * Boxed Double, so it can be null when the key is absent; the sample carries -1 here.
         */
        public Double WrongRate;

        public int videoLength;
        public String video;
        public String VideoID;
        public String VideoUnique;

        public int isReal;
        public String oldid;
        public int qyear;

        public int DealCorrecState;


        /**
         * Resolves to the nested Options class declared just below, because a member type of that
         * name is in scope.
         */
        public List<Options> Options;

        /**
         * Mirrors one entry of the Options array in the sample; ExamID is not in the sample and
         * stays null when absent.
         */
        public class Options {
            public String Name;
            public String Content;
            public String ID;
            public String QuestionID;
            public String ExamID;
            public int IsRight;
            public int SelectCount;
        }
    }
}
