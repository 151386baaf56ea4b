/*
 * A request body built only through setters. Callers set the paging info and whichever filters
 * apply, then serialise the object. The nested PageInfoBean reuses the top-level PageInfoBean and
 * only adds a constructor that fills its two fields.
 */
package cn.miteren.kou.dai.bean;

import java.util.Map;

/**
 * Request body of course/find_course and course/find_recommend_course. Unset fields stay null and
 * Gson leaves them out.
 */
public class ParentClassroomRequestBean {

    private PageInfoBean pageInfo;
    private String currentCourseId;
    private String gradeId;
    private String subjectId;
    private Map<String, String> searcher;

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void setCurrentCourseId(String currentCourseId) {
        this.currentCourseId = currentCourseId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSearcher(Map<String, String> searcher) {
        this.searcher = searcher;
    }

    /**
     * The requested page and its size.
     */
    public static class PageInfoBean extends cn.miteren.kou.dai.bean.PageInfoBean {

        /**
         * The superclass is named in full because, inside this class, the simple name PageInfoBean
         * means this nested class. The constructor sets the inherited fields; for example, new
         * PageInfoBean(2, 20) asks for page index 2 with 20 items.
         */
        public PageInfoBean(int pageIndex, int pageSize) {
            this.pageIndex = pageIndex;
            this.pageSize = pageSize;
        }
    }
}
