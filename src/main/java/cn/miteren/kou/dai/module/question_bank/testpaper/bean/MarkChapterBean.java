/*
 * Request envelope for marking a chapter or section: Token and SystemCode at the top and a Data
 * object naming the user, the question and the marked chapter and section IDs.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.bean;

public class MarkChapterBean {
    /**
     * Token :
     * SystemCode :
     * Data : {"Username":"","QuestionId":"sdfds==","MarkSectionID":"asdd==","MarkChapterID":"defd==","CreateTime":"","ID":""}
     */

    public String Token;
    public String SystemCode;
    public MarkChapterData Data;

    /**
     * Sets only Data; Token and SystemCode stay null unless assigned.
     */
    public MarkChapterBean(MarkChapterData chapterData) {
        this.Data = chapterData;

    }

    public static class MarkChapterData {
        /**
         * Username :
         * QuestionId : sdfds==
         * MarkSectionID : asdd==
         * MarkChapterID : defd==
         * CreateTime :
         * ID :
         */
        public String Username;
        public String QuestionId;
        public String MarkSectionID;
        public String MarkChapterID;
        public String CreateTime;
        public String ID;
    }
}
