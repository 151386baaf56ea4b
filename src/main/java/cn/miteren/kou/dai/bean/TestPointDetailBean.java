/*
 * Serializable request wrapper whose single constructor requires the Data part. Data identifies
 * questions by user, subject, chapter, section, tag, year, type, count, do-state, real-exam flag
 * and class id.
 */
package cn.miteren.kou.dai.bean;

import java.io.Serializable;

public class TestPointDetailBean implements Serializable {



    public TestPointDetailData Data;

    public TestPointDetailBean(TestPointDetailData data) {
        Data = data;
    }

    public static class TestPointDetailData implements Serializable {

        public String ID;
        public String Username;
        public String SubjectID;
        public String ChapterID;
        public String SectionID;
        public String TagID;
        /**
         * The numeric fields are boxed Integer, so a field left unset stays null rather than 0 and
         * can be told apart from an explicit zero.
         */
        public Integer qyear;
        public Integer QuestionType;
        public Integer QuestionCount;
        public Integer DoState;
        /**
         * 是否真题
         */
        public Integer isReal;
        public String SysClassId;
    }
}
