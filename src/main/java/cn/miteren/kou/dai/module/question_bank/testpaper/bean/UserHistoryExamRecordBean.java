/*
 * Holds one page of exam history: a list of Data records, a PageInfo, a Message and a ResultCode.
 * Each record describes one attempt at a paper, with its progress, title, IDs, score, test time,
 * status and source.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.bean;

import java.util.List;

public class UserHistoryExamRecordBean {

    /**
     * Data : [{"Progress":100,"QuestionStastics":"我是做过的统计","PaperID":"b277ee99-6e1d-4f1d-b177-d7d45fd9d0c3","PaperTitle":"总则","PaperHistoryID":"2750dc56-1f52-4f77-91b3-d9a7f0dd0da4","UserScore":369,"TestTime":"2017-03-15 18:58:48","Status":1,"source":1}]
     * PageInfo : {"PageCount":1,"CurrentPage":1,"PageSize":10,"RowCount":1}
     * Message : 数据获取成功
     * ResultCode : 1
     */

    public List<Data> Data;
    public PageInfo PageInfo;
    public String Message;
    public int ResultCode;

    /**
     * A non-static inner class, so each record is tied to an enclosing UserHistoryExamRecordBean.
     */
    public class Data {
        /**
         * Progress : 100
         * QuestionStastics : 我是做过的统计
         * PaperID : b277ee99-6e1d-4f1d-b177-d7d45fd9d0c3
         * PaperTitle : 总则
         * PaperHistoryID : 2750dc56-1f52-4f77-91b3-d9a7f0dd0da4
         * UserScore : 369
         * TestTime : 2017-03-15 18:58:48
         * Status : 1
         * source : 1
         */
        public int Progress;
        public String QuestionStastics;
        public String PaperID;
        public String PaperTitle;
        public String PaperHistoryID;
        /**
         * An int score; the sample shows 369.
         */
        public int UserScore;
        /**
         * The time is kept as a string, in the form the sample above shows.
         */
        public String TestTime;
        public int Status;
        public int Source;
    }

    /**
     * The paging block sits beside the records. In the sample, PageCount 1, PageSize 10 and
     * RowCount 1 describe a single page holding one record.
     */
    public class PageInfo {
        /**
         * PageCount : 1
         * CurrentPage : 1
         * PageSize : 10
         * RowCount : 1
         */
        public int PageCount;
        public int CurrentPage;
        public int PageSize;
        public int RowCount;
    }
}
