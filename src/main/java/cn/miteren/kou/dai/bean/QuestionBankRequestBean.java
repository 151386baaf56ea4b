/*
 * Request body for fetching questions. Its Data object carries the level type, chapter, section
 * and tag ids, subject, do-state, question count and question type.
 */
package cn.miteren.kou.dai.bean;

import cn.miteren.kou.dai.utils.UIUtils;

public class QuestionBankRequestBean {


    public QuestionBankRequestData Data;


    public static class QuestionBankRequestData {

        /**
         * 查询试题的方式1-章，2-节，3-题型
         */
        public String LevelType;
        /**
         * Filled from UIUtils.getUserName() every time a QuestionBankRequestData is constructed,
         * so it holds the user name as it was at that moment, not at the time the request is sent.
         */
        public String Username = UIUtils.getUserName();
        /**
         * 章ID
         */
        public String ChapterID;
        /**
         * 节ID
         */
        public String SectionID;
        /**
         * 题型ID
         */
        public String TagID;
        public String SubjectID;
        /**
         * 1-做题，2-收藏
         */
        public Integer DoState;
        public String QuestionCount;
        /**
         * 类别
         */
        public Integer QuestionType;

    }
}
