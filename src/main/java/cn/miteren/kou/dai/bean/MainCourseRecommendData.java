/*
 * Pairs one page of recommended courses with the PageInfoBean paging numbers.
 */
package cn.miteren.kou.dai.bean;

import java.util.List;

public class MainCourseRecommendData {

    public PageInfoBean pageInfo;
    public List<CourseListBean> courseList;

}
