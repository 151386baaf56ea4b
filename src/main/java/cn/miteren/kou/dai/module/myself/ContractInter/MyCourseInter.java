/*
 * Single-callback view contract: a presenter delivers each fetched page of the user's courses
 * through setSubject.
 */
package cn.miteren.kou.dai.module.myself.ContractInter;

import cn.miteren.kou.dai.base.BaseView;
import cn.miteren.kou.dai.bean.MainCourseRecommendData;

/**
 * View of the "my courses" list.
 */
public interface MyCourseInter {

    interface View extends BaseView {
        /**
         * Receives one page of the user's courses.
         */
        void setSubject(MainCourseRecommendData courseData);
    }
}
