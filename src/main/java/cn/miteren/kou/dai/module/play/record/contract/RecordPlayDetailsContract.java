/*
 * Extends the shared play-video view contract for a recorded-course details screen, adding the
 * class-hours id getter and catalog setter, the JiangYi text, course concern status and change,
 * and loaded video data.
 */
package cn.miteren.kou.dai.module.play.record.contract;

import cn.miteren.kou.dai.bean.RecordPlayDetailsData;
import cn.miteren.kou.dai.module.play.live.base.BasePlayVideoContract;

public interface RecordPlayDetailsContract {
    interface View extends BasePlayVideoContract.View {

        String getClassHoursId();

        void setCatalogClassHoursId(String classHoursId);

        void setJiangYi(String jiangYi);

        void dealCourseConcernStatus(int status);

        void dealCourseConcern();

        void dealRequestVideoSuccess(RecordPlayDetailsData data);
    }
}
