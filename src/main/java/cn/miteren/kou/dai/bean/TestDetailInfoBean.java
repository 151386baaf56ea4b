/*
 * Wraps one data object that names a test by id, tag, exam, subject and user name.
 */
package cn.miteren.kou.dai.bean;

public class TestDetailInfoBean {

    public TestDetailID data;

    public static class TestDetailID {
        public String id;
        public String TagID;
        public String ExamID;
        public String SubjectID;
        public String username;
    }
}
