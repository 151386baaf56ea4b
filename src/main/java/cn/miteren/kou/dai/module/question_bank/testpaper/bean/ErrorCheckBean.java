package cn.miteren.kou.dai.module.question_bank.testpaper.bean;

public class ErrorCheckBean {
    /**
     * Data : {"username":"","QuestionId":"sdfsf==","ExamID":"ero=","SubjectID":"adfd==","ChapterID":"sdfds==","SectionID":"efdf==","Content":"ddd\n","TypeName":"fff","ID":""}
     */

    public ErrorCheckData Data;

    public ErrorCheckBean(ErrorCheckData data) {
        this.Data = data;
    }

    /**
     * Field names are the JSON keys, so the key is "Username", not the lowercase "username" shown
     * in the sample.
     */
    public static class ErrorCheckData {
        /**
         * username :
         * QuestionId : sdfsf==
         * ExamID : ero=
         * SubjectID : adfd==
         * ChapterID : sdfds==
         * SectionID : efdf==
         * Content : ddd

         * TypeName : fff
         * ID :
         */

        public String Username;
        public String QuestionId;
        public String ExamID;
        public String SubjectID;
        public String ChapterID;
        public String SectionID;
        public String Content;
        public String TypeName;
        public String ID;
    }
}
