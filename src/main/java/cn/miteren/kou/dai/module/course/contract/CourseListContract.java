/*
 * Lets a course list view receive the available course filter entries.
 */
package cn.miteren.kou.dai.module.course.contract;

import cn.miteren.kou.dai.base.BaseView;
import cn.miteren.kou.dai.bean.CourseFilterData;

import java.util.List;

public interface CourseListContract {
    interface View extends BaseView{
        void dealCourseFilterData(List<CourseFilterData> courseFilterDataList);
    }
}
