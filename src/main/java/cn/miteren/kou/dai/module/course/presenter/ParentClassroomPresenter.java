/*
 * Requests the parent classroom subject list after showing loading, and passes the list to the
 * view when the reply succeeds and carries data.
 */
package cn.miteren.kou.dai.module.course.presenter;

import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.base.BaseConsumer;
import cn.miteren.kou.dai.bean.BaseBean;
import cn.miteren.kou.dai.bean.ParentClassroomSubjectData;
import cn.miteren.kou.dai.http.network.BaseUrlServiceHelper;
import cn.miteren.kou.dai.module.course.contract.ParentClassroomContract;

import java.util.List;

/**
 * 家长课堂控制层
 */

public class ParentClassroomPresenter extends BaseAbstractPresenter<ParentClassroomContract.View> {
  public ParentClassroomPresenter(ParentClassroomContract.View mView) {
    super(mView);
  }

  public void requestParentClassList() {
    mView.showLoading();
    disposableList.add(BaseUrlServiceHelper.requestParentClassList().subscribe(new BaseConsumer<BaseBean<List<ParentClassroomSubjectData>>>(
        mView) {
      @Override
      protected void onSuccessData(BaseBean<List<ParentClassroomSubjectData>> response) {
        if (response.isSuccess()) {
          // A successful reply with null Data is ignored, so dealSubjectList never receives null
          // from here; an empty list is still passed through.
          if(response.Data != null){
            mView.dealSubjectList(response.Data);
          }
        }
      }
    }));
  }
}
