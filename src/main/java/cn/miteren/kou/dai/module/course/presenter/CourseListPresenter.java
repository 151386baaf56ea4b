/*
 * Fetches course filter data for a course list view: the request body string goes to the shared
 * network helper, and the resulting subscription is stored in the inherited disposableList.
 */
package cn.miteren.kou.dai.module.course.presenter;

import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.base.BaseConsumer;
import cn.miteren.kou.dai.bean.BaseBean;
import cn.miteren.kou.dai.bean.CourseFilterData;
import cn.miteren.kou.dai.http.network.BaseUrlServiceHelper;
import cn.miteren.kou.dai.module.course.contract.CourseListContract;

import java.util.List;

public class CourseListPresenter extends BaseAbstractPresenter<CourseListContract.View> {
  public CourseListPresenter(CourseListContract.View mView) {
    super(mView);
  }

  public void requestCourseFilterData(String requestBody) {
    disposableList.add(BaseUrlServiceHelper.requestCourseFilterData(requestBody).subscribe(
        new BaseConsumer<BaseBean<List<CourseFilterData>>>() {
          @Override
          protected void onSuccessData(BaseBean<List<CourseFilterData>> response) {
            // Replies not marked successful are dropped, so the view gets no callback for them.
            if (response.isSuccess()) {
              mView.dealCourseFilterData(response.Data);
            }
          }
        }));
  }
}
