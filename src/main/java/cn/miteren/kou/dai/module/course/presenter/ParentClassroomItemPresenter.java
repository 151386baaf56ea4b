/*
 * Builds a paged, optionally filtered course-list request and posts the reply to the view. The
 * caller supplies the page number and a type flag. The flag decides whether id is sent as a grade
 * or a subject, and it is also passed on to the network helper. The request is logged as JSON
 * before it is sent.
 */
package cn.miteren.kou.dai.module.course.presenter;

import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.base.BaseConsumer;
import cn.miteren.kou.dai.bean.BaseBean;
import cn.miteren.kou.dai.bean.MainCourseRecommendData;
import cn.miteren.kou.dai.bean.ParentClassroomRequestBean;
import cn.miteren.kou.dai.http.network.BaseUrlServiceHelper;
import cn.miteren.kou.dai.module.course.contract.ParentClassroomItemContract;
import cn.miteren.kou.dai.utils.LogUtils;

import com.google.gson.Gson;

import java.util.Map;

/**
 * 课程列表控制层
 */

public class ParentClassroomItemPresenter<T extends ParentClassroomItemContract.View> extends BaseAbstractPresenter<T> {


  public ParentClassroomItemPresenter(T mView) {
    super(mView);
  }

  public void requestCourseList(int nextPage, String id, Map<String, String> searcher, String currentCourseId, int type) {
    mView.showLoading();
    ParentClassroomRequestBean requestBean = new ParentClassroomRequestBean();
    // Page size is fixed at 10 whatever page is asked for.
    ParentClassroomRequestBean.PageInfoBean pageInfoBean = new ParentClassroomRequestBean.PageInfoBean(nextPage, 10);
    requestBean.setPageInfo(pageInfoBean);
    requestBean.setCurrentCourseId(currentCourseId);
    // Only type 1 sets a grade id; any other value, such as 0 or 2, sends id as a subject id.
    if (type == 1) {
      requestBean.setGradeId(id);
    } else {
      requestBean.setSubjectId(id);
    }
    // A null or empty map leaves the searcher unset rather than sending an empty one.
    if(searcher != null && searcher.size() > 0){//设置筛选参数
      requestBean.setSearcher(searcher);
    }
    LogUtils.i("筛选json:"+new Gson().toJson(requestBean));
    disposableList.add(BaseUrlServiceHelper.requestParentClassroomCourseList(requestBean, type)
        .subscribe(new BaseConsumer<BaseBean<MainCourseRecommendData>>(mView) {
          @Override
          protected void onSuccessData(BaseBean<MainCourseRecommendData> response) {
            if (response.isSuccess()) {
              ((ParentClassroomItemContract.View) mView).dealCourseList(response.Data);
            }
          }
        }));
  }
}
