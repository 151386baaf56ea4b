/*
 * Loads the top module list for the main course screen, showing loading first, then reporting both
 * the list and whether the request failed to the view.
 */
package cn.miteren.kou.dai.module.course.presenter;

import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.base.BaseConsumer;
import cn.miteren.kou.dai.bean.BaseBean;
import cn.miteren.kou.dai.bean.MainCourseTopModuleData;
import cn.miteren.kou.dai.http.network.BaseUrlServiceHelper;
import cn.miteren.kou.dai.module.course.contract.MainCourseContract;

import java.util.List;

public class MainCoursePresenter extends BaseAbstractPresenter<MainCourseContract.View> {
  public MainCoursePresenter(MainCourseContract.View mView) {
    super(mView);
  }

  public void requestTopModuleList() {
    mView.showLoading();
    disposableList.add(BaseUrlServiceHelper.requestTopModuleList().subscribe(new BaseConsumer<BaseBean<List<MainCourseTopModuleData>>>(mView) {
      @Override
      protected void onSuccessData(BaseBean<List<MainCourseTopModuleData>> response) {
        if (response.isSuccess()) {
          mView.dealTopModuleList(response.Data);
        }
        // Runs even when isSuccess is false, so an unsuccessful reply still reports false; only
        // the error path reports true.
        mView.requestDataFailure(false);
      }

      @Override
      protected void onErrorData(int code, Throwable message) {
        // The base error handling runs before the view is told about the failure.
        super.onErrorData(code, message);
        mView.requestDataFailure(true);
      }
    }));
  }
}
