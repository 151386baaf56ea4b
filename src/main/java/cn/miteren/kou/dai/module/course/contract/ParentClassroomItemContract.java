/*
 * Lets a classroom page receive one page of recommended courses with paging info.
 */
package cn.miteren.kou.dai.module.course.contract;

import cn.miteren.kou.dai.base.BaseView;
import cn.miteren.kou.dai.bean.MainCourseRecommendData;

public interface ParentClassroomItemContract {
    interface View extends BaseView{
        void dealCourseList(MainCourseRecommendData recommendData);
    }
}
