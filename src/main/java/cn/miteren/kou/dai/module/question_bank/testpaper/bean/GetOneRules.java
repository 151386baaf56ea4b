/*
 * Deserialization target for a single question's rule details: a result code and a Data object
 * with names, source, answers, video references, counters and timing values. Every field of
 * GetOneRulesData is private and has no accessors, so only reflection-based code such as a JSON
 * parser can fill or read it.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.bean;

public class GetOneRules {

    /**
     * Message :
     * ResultCode : 0
     * Data : {"ID":"","UserUnique":"","VideoUnique":"","SubjectID":"VEWR8MZ75KtPJweQNxgq2A==","ExamID":"","ChapterID":"","SectionID":"","Answers":"-|1","Source":"5","VideoBeginTime":0,"VideoEndTime":5875,"oldid":"","Sort":23,"CollectCount":0,"AnalysisCount":24,"TestCount":0,"RightCount":4,"WrongCount":0,"MaterialsSort":0,"Num":23,"qyear":2014,"video_czzz_qiu":"","isReal":1,"ExamName":"2014年临床医学综合能力（西医综合）真题","SubjectName":"西医综合","ChapterName":"第五单元 泌尿生化与分子生物学专题","SectionName":"第三节 泌尿系统生化","VideoUnique":"123456","LetvVideoId":"10101","HandleUsername":"","MarkCSCount":3}
     */

    public int ResultCode;
    public GetOneRulesData Data;


    public static class GetOneRulesData {

        private String ChapterName;  //章节名称
        private String ExamName;  //题目哪一年的名称  （临床医学综合能力（西医综合）真题)
        private String HandleUsername;//老师
        private String SectionName;
        private String Source; //题目来源
        private String UserUnique;
        private String VideoUnique;  //云凡课 可能为空
        private String oldid;  //题目在哪年真题中的id（非实际意义上的id）
        /**
         * Kept as the raw text received.
         */
        private String Answers;
        private String LetvVideoId;  //云凡课 可能为空
        private String SubjectName;

        /**
         * Counters arrive as numbers; in the sample AnalysisCount is 24 and RightCount is 4.
         */
        private int MarkCSCount;
        private int MaterialsSort;
        private int Num;
        private int isReal;
        private int RightCount;
        private int Sort;
        private int WrongCount;
        private int TestCount;
        private String video;
        private int CollectCount;
        private int CorrectCount;
        private int qyear;
        private int AnalysisCount;//解析的总数量（显示该题总共有多少个解析）
        /**
         * Plain integers; the sample gives 0 and 5875.
         */
        private int VideoBeginTime;
        private int VideoEndTime;
        private int videoLength;

    }
}
