/*
 * Pairs a UserCollectGetData with a Message and a ResultCode. The data holds chapter, section,
 * subject, exam and question IDs, a record ID, a time, a username and text content.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.bean;

public class UserCollectGet {

    /**
     * Message : 数据获取成功
     * ResultCode : 1
     */

    public UserCollectGetData Data;
    public String Message;
    /**
     * This is an Integer rather than an int, so it can be null when no code has been assigned.
     */
    public Integer ResultCode;

    /**
     * Only Data is set here; Message and ResultCode stay null.
     */
    public UserCollectGet(UserCollectGetData data) {

        Data = data;
    }

    /**
     * All fields are public strings with no defaults, so any of them can be null.
     */
    public static class UserCollectGetData {
        /**
         * ChapterID : WXAD2509-683C-43e7-8614-ED419A557DEC
         * CreateTime : 2017-03-21 15:59:00
         * ID : 4e1e2871-635c-4cf4-b6bc-1e190f77ae24
         * QuestionID : c2ef3f0c-a1aa-4b79-8de3-eb6662689ddf
         * SectionID :
         * SubjectID : 3
         * content : 少时诵诗书
         */

        public String ChapterID;
        public String CreateTime;
        public String ID;
        public String QuestionID;
        public String SectionID;
        public String SubjectID;
        public String Username;
        public String content;
        public String ExamID;
    }
}
