/*
 * Loads the evaluation data for one lesson and passes it to the view: requestSummary fetches the
 * star-and-item summary, and requestUserCommentList fetches one page of user comments. Each
 * subscription is kept in the inherited disposableList.
 */
package cn.miteren.kou.dai.module.play.record.presenter;

import android.text.TextUtils;

import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.base.BaseConsumer;
import cn.miteren.kou.dai.bean.EstimateCommentBean;
import cn.miteren.kou.dai.bean.EstimateStarBean;
import cn.miteren.kou.dai.http.network.BaseUrlServiceHelper;
import cn.miteren.kou.dai.module.play.record.contract.EvaluateCourseContract;

/**
 *         查看评价
 */

public class EvaluateCoursePresenter extends BaseAbstractPresenter<EvaluateCourseContract.View> {
    public EvaluateCoursePresenter(EvaluateCourseContract.View mView) {
        super(mView);
    }

    /* 评价汇总(星级和条目)*/
    public void requestSummary(String classHoursId) {
        // Only the Data part of the response reaches the view. The result code is not checked
        // here, unlike in the comment request.
        disposableList.add(BaseUrlServiceHelper.requestSummary(classHoursId).subscribe(new BaseConsumer<EstimateStarBean>() {
            @Override
            protected void onSuccessData(EstimateStarBean baseBean) {
                mView.dealSummary(baseBean.Data);
            }
        }));
    }

    /* 网友评论数据 */
    public void requestUserCommentList(int pageIndex, String classHoursId) {
        disposableList.add(BaseUrlServiceHelper.requestUserCommentList(pageIndex, classHoursId).subscribe(new BaseConsumer<EstimateCommentBean>() {
            @Override
            protected void onSuccessData(EstimateCommentBean commentBean) {
                // The condition reduces to "ResultCode is not exactly "0"". An empty code and a
                // code such as "1" both only stop the refresh, and only "0" hands the page to the
                // view.
                if (TextUtils.isEmpty(commentBean.ResultCode)
                        || (!TextUtils.isEmpty(commentBean.ResultCode) && !commentBean.ResultCode.equals("0"))) {
                    mView.stopRefresh();
                } else {
                    mView.dealUserCommentList(commentBean);
                }
            }
        }));
    }
}
