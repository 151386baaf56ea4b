/*
 * Request body that wraps a question ID, subject ID and exam ID together with the current user
 * name under Data.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.bean;

import cn.miteren.kou.dai.utils.UIUtils;

public class DealVideoAnalysisBean {

    /**
     * Data : {"QuestionId":"sdfds==","SubjectId":"2345==","ExamId":"dfdg==","username":""}
     */

    public DealVideoAnalysisData Data;

    /**
     * Builds Data at once, so Data is never null after construction.
     */
    public DealVideoAnalysisBean(String questionId, String subjectId, String examId) {
        Data = new DealVideoAnalysisData(questionId, subjectId, examId);
    }

    public class DealVideoAnalysisData {
        /**
         * QuestionId : sdfds==
         * SubjectId : 2345==
         * ExamId : dfdg==
         * username :
         */

        public String QuestionId;
        public String SubjectId;
        public String SysClassId;
        public String ExamId;
        public String username;

        /**
         * username is read from UIUtils when this runs; SysClassId is not set here and stays null.
         */
        public DealVideoAnalysisData(String questionId, String subjectId, String examId) {
            this.QuestionId = questionId;
            this.SubjectId = subjectId;
            this.ExamId = examId;
            this.username = UIUtils.getUserName();
        }

    }
}
