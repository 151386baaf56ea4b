/*
 * Request body for the past-paper list: data wraps query filters and page info. These are
 * serialized under the lower-case keys data, query and pageInfo, taken from the field names.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.bean;

public class LinianSubmit {

    public LinianInfo data;

    public LinianSubmit(LinianInfo linianInfo) {
        this.data = linianInfo;
    }

    /**
     * Both values are strings; module2TestData passes "6" and "1".
     */
    public static class LinianPageInfo {
        public String pageSize; //每页展示条数
        public String currentPage;

        public LinianPageInfo(String pageSize, String currentPage) {
            this.pageSize = pageSize;
            this.currentPage = currentPage;
        }
    }

    public static class LinianInfo {
        public LinianQuery query;
        public LinianPageInfo pageInfo;

        public LinianInfo(LinianQuery linianQuery,LinianPageInfo pageInfo) {
            this.query = linianQuery;
            this.pageInfo = pageInfo;
        }
    }

    //查询的查询条件参数bean
    public static class LinianQuery {
        /**
         * Filters left unset stay null; module2TestData fills only subjectID, paperType and
         * UserName.
         */
        public String TagID;
        public String SysClassId;
        public String subjectID;
        public String paperType;  //试卷的查询类别
        public String year;

        public Boolean TagIsDelete;
        public String UserName;
        public String ApplicationID;
        public String examID;
    }
}
