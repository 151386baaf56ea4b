/*
 * Request body that nests Data, Query and FKID, with optional paging.
 */
package cn.miteren.kou.dai.bean;

public class EvaluateRequestSummaryBean {


    public DataBean Data;

    /**
     * 获取 评论列表 请求
     */
    public EvaluateRequestSummaryBean(String FKID) {
        // Without a page number, Data.PageInfo stays null.
        DataBean.QueryBean queryBean = new DataBean.QueryBean(FKID);
        Data = new DataBean(queryBean);
    }

    /**
     * 获取 评论列表 请求
     */
    public EvaluateRequestSummaryBean(String FKID, int CurrentPage) {
        // Example: ("abc", 3) yields Data.Query.FKID "abc" and a Data.PageInfo with CurrentPage 3
        // and PageSize 10.
        DataBean.QueryBean queryBean = new DataBean.QueryBean(FKID);
        EstimateCommentBean.PageInfo pageInfo = new EstimateCommentBean.PageInfo(CurrentPage);
        Data = new DataBean(queryBean, pageInfo);
    }

    public static class DataBean {

        public QueryBean Query;
        public EstimateCommentBean.PageInfo PageInfo;

        public DataBean(QueryBean query) {
            Query = query;
        }

        public DataBean(QueryBean query, EstimateCommentBean.PageInfo pageInfo) {
            Query = query;
            PageInfo = pageInfo;
        }


        public static class QueryBean {

            public QueryBean(String FKID) {
                this.FKID = FKID;
            }

            public String FKID;

        }
    }


}
