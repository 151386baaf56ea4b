/*
 * Request envelope for a paged query: Token and SystemCode at top level and a Data object
 * combining page info with query terms for a question. Callers build the static nested page and
 * query objects first and pass them in through the constructors.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.bean;

public class GetAllAnalyBean {
    /**
     * Token :
     * SystemCode :
     * Data : {"PageInfo":{"CurrentPage":0,"PageSize":10,"PageCount":1},"Query":{"username":"","QuestionID":"","content":"","IsGetSimple":false}}
     */

    public String Token;
    public String SystemCode;
    public GetAllAnalyData Data;

    /**
     * Sets only Data; Token and SystemCode remain null unless assigned.
     */
    public GetAllAnalyBean(GetAllAnalyData data) {
        this.Data = data;
    }

    public static class GetAllAnalyData {
        /**
         * PageInfo : {"CurrentPage":0,"PageSize":10,"PageCount":1}
         * Query : {"username":"","QuestionID":"","content":"","IsGetSimple":false}
         */

        public GetAllAnalyPageInfo PageInfo;
        public GetAllAnalyQuery Query;

        public GetAllAnalyData(GetAllAnalyPageInfo pageInfo, GetAllAnalyQuery query) {
            this.PageInfo = pageInfo;
            this.Query = query;
        }

        public static class GetAllAnalyPageInfo {
            /**
             * CurrentPage : 0
             * PageSize : 10
             * PageCount : 1
             */

            public int CurrentPage;
            public int PageSize;
            public int PageCount;
        }

        public static class GetAllAnalyQuery {
            /**
             * username :
             * QuestionID :
             * content :
             * IsGetSimple : false
             */

            public String username;
            public String QuestionID;
            public String content;
            /**
             * Boxed Boolean, so leaving it unset sends no value rather than false when serialized
             * with Gson's default null handling.
             */
            public Boolean IsGetSimple;
        }
    }
}
