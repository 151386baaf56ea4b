/*
 * Question-bank listing with two sections, a catalog and a paper list, plus a flag for whether
 * tabs are shown.
 */
package cn.miteren.kou.dai.bean;

import java.util.List;

public class QuestionBankListData {
    public CatalogBean Catalog;
    public PaperBean Paper;
    public boolean IsShowTab;


    public static class CatalogBean {
        public String Title;
        public boolean IsShow;

        /**
         * 根据动态获取的试题树的请求方式1-章，2-节，3-题型
         */
        public int QueryQuestionWay;
        /**
         * Top-level nodes of the question tree; each node can hold further children through its
         * own sysClassOut list.
         */
        public List<QuestionBankInfiniteBean> list;
        public List<QuestionModuleBean> QuestionModule;
    }

    public static class PaperBean {
        public String Title;
        public boolean IsShow;
        public List<PaperListBean> list;

    }
}
