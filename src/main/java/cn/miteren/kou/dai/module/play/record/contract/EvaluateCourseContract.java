/*
 * Declares the callbacks an evaluation screen implements: receive the star-score summary items,
 * receive one page of user comments, and end a pending refresh.
 */
package cn.miteren.kou.dai.module.play.record.contract;

import cn.miteren.kou.dai.base.BaseView;
import cn.miteren.kou.dai.bean.EstimateCommentBean;
import cn.miteren.kou.dai.bean.EstimateStarBean;

import java.util.List;

public interface EvaluateCourseContract {

    interface View extends BaseView {
        void dealSummary(List<EstimateStarBean.EstimateStarData> data);

        void dealUserCommentList(EstimateCommentBean data);

        void stopRefresh();

    }
}
