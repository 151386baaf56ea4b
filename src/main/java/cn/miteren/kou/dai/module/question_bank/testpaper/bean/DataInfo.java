/*
 * Pairs a query object with page counters; both fields are created eagerly, so neither is null at
 * construction.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.bean;

/**
 * data实体对象
 */
public class DataInfo {
    public class PageInfo {
        public int RowCount;
        public int PageSize;
        public int PageCount;
        public int CurrentPage;
    }

    public Query query = new Query();
    public PageInfo pageInfo = new PageInfo();
}
