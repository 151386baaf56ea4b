/*
 * Lets the parent classroom screen receive the subject list that its tabs and pages are built
 * from.
 */
package cn.miteren.kou.dai.module.course.contract;

import cn.miteren.kou.dai.base.BaseView;
import cn.miteren.kou.dai.bean.ParentClassroomSubjectData;

import java.util.List;

public interface ParentClassroomContract {
    interface View extends BaseView{
        void dealSubjectList(List<ParentClassroomSubjectData> dataList);
    }
}
