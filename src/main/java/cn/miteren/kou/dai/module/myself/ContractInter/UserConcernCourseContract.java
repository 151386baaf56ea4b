/*
 * View callbacks of the followed-courses screen. One delivers the loaded list; the other hands
 * back the same course object that was unfollowed, so the view knows which entry it was.
 */
package cn.miteren.kou.dai.module.myself.ContractInter;

import cn.miteren.kou.dai.base.BaseView;
import cn.miteren.kou.dai.bean.UserConcernCourseData;

import java.util.List;

/**
 * View of the followed courses.
 */
public interface UserConcernCourseContract {

    interface View extends BaseView {
        /**
         * Receives the followed courses.
         */
        void dealConcernCourseData(List<UserConcernCourseData> dataList);

        /**
         * Called after the given course was unfollowed.
         */
        void dealCourseCancelConcern(UserConcernCourseData courseData);
    }
}
