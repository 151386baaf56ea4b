/*
 * Reply for exercise and mock-test question lists: a test count, several flags and limits, a list
 * of Questions in Data, and paging in PageInfo. ResultCode here is an int, unlike the String code
 * in BaseBean. The nested static class Data is a separate type from the Data field, whose elements
 * are Questions.
 */
package cn.miteren.kou.dai.bean;

import java.io.Serializable;
import java.util.List;

//获取章节模拟试题, 专题试题,章节练习内容接口  ==  获取章节模拟试题, 专题试题  就是调用本接口即可
public class GetExeciseAllTest implements Serializable {

    public PageInfo PageInfo;
    /**
     * ResultCode : 0
     * Message :
     * TestCount : 36
     * IsStartUpGrades : true
     * UpGradesUserType : 0
     * UpGradesType : 0
     * IsStartVideoAnalysisUpGrade : false
     * VideoAnalysisUpGradeLimitCount : 0
     * VideoAnalysisUpGradeLimitTime : 0
     */

    public String Message;
    public int ResultCode;
    public int TestCount;
    public boolean IsStartUpGrades;
    public int UpGradesUserType;
    public int UpGradesType;
    public boolean IsStartVideoAnalysisUpGrade;
    public int VideoAnalysisUpGradeLimitCount;
    public long VideoAnalysisUpGradeLimitTime;

    public List<Questions> Data;


    /**
     * PageInfo is an inner class, so each instance is tied to an enclosing GetExeciseAllTest.
     */
    public class PageInfo implements Serializable {


        /**
         * PageSize : 6
         * CurrentPage : 1
         * RowCount : 6
         * PageCount : 1
         */

        public int PageSize;
        public int CurrentPage;
        public int RowCount;
        public int PageCount;
    }

    /**
     * Question record with counters, flags, answer text, ids, status and video timing values.
     * WrongRate is a boxed Double and can be null, while Source starts as an empty string rather
     * than null.
     */
    public static class Data implements Serializable {
        //总测试次数
        public int TestCount;
        //收藏次数
        public int CollectCount;
        //该题用户解析次数
        public int AnalysisCount;
        //是否包含用户解析
        public int IsHaveAnalysis;

        public String oldid;    //题目指定的老编号  (存在即是老题 powerBuilder
        public int qyear;   // 所属年份
        public String video;    //解析
        //是否是真题
        public int isReal;
        public int WrongCount;
        public int CorrectCount;
        public int RightCount;
        public Double WrongRate;
        public int Num;
        public int QuestionType;
        public String TextAnalysis;
        public String Source = "";
        public int IsDifficult;
        public String Answers;
        public String ID;
        public int Sort;
        public int MaterialsSort;
        public String Content;
        public String SectionID;
        public String SubjectID;
        public String ChapterID;
        public int Status;
        public int IsAnalysis;
        public String CreateTime;
        public String ExamID;
        public String UserUnique;
        public int videoLength;
        public String AudioID;
        public int DealCSStatus;
        public int MarkCSCount;
        public int DealCorrecState;
        public String VideoID;
        public int IsDifficultTestPoint;
        public int VideoStatus;
        public String VideoUnique;
        public String LetvVideoId;
        public long VideoBeginTime;
        public long VideoEndTime;
        public java.util.List<Options> Options;
    }


}
