/*
 * Wraps a CanTestQuestionData, which carries a class ID, a username and a subject ID. All three
 * are strings and are null until set.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.bean;

public class UserCanTestQuestionBean {

    public CanTestQuestionData Data;

    public static class CanTestQuestionData {
        /**
         * SysClassID : 02874769-b0ed-48cf-813b-ce723978076a
         * subjectId : 3
         */

        public String SysClassId;
        public String username;
        public String SubjectId;
    }
}
