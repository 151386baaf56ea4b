/*
 * Lets the course home view receive its top module entries, plus a flag telling whether the data
 * request failed.
 */
package cn.miteren.kou.dai.module.course.contract;

import cn.miteren.kou.dai.base.BaseView;
import cn.miteren.kou.dai.bean.MainCourseTopModuleData;

import java.util.List;

public interface MainCourseContract {
    interface View extends BaseView{
        void dealTopModuleList(List<MainCourseTopModuleData> moduleDataList);
        void requestDataFailure(boolean isFailure);
    }
}
