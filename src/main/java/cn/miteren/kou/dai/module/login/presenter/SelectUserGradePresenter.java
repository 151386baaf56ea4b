/*
 * Loads the list of selectable grades and submits the user's choice, reporting back through the
 * SelectUserGradeContract view. Each request is an Rx subscription added to the inherited
 * disposableList. Callbacks act only when the response's isSuccess() is true, and a successful
 * submission is also remembered in shared preferences.
 */
package cn.miteren.kou.dai.module.login.presenter;

import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.base.BaseConsumer;
import cn.miteren.kou.dai.bean.BaseBean;
import cn.miteren.kou.dai.bean.SelectUserGradeData;
import cn.miteren.kou.dai.http.network.BaseUrlServiceHelper;
import cn.miteren.kou.dai.module.login.contract.SelectUserGradeContract;
import cn.miteren.kou.dai.utils.SharedPreferencesUtil;

import java.util.List;

public class SelectUserGradePresenter extends BaseAbstractPresenter<SelectUserGradeContract.View> {
    public SelectUserGradePresenter(SelectUserGradeContract.View mView) {
        super(mView);
    }

    public void requestUserGradeDataList(){

        mView.showLoading();

        disposableList.add(
                BaseUrlServiceHelper.
                        requestUserGradeDataList()
                        .subscribe(new BaseConsumer<BaseBean<List<SelectUserGradeData>>>(mView) {
                            @Override
                            protected void onSuccessData(BaseBean<List<SelectUserGradeData>> data) {
                                // A response that is not successful produces no view callback.
                                if(data.isSuccess()){
                                    mView.dealUserGradeShow(data.Data);
                                }
                            }
                        })
        );
    }

    /**
     * 提交用户所选年级信息
     */
    public void submitUserGradeId(final String id, final String name){

        // Only the id goes to the server; the name is used only for the local copy saved on
        // success.
        disposableList.add(
                BaseUrlServiceHelper.
                        submitUserGradeId(id)
                        .subscribe(new BaseConsumer<BaseBean>() {
                            @Override
                            protected void onSuccessData(BaseBean data) {
                                if(data.isSuccess()){
                                    // Both values are written before submitGradeSuccess, so the
                                    // view can already read the new grade from preferences when it
                                    // reacts.
                                    SharedPreferencesUtil.saveData("gradeName",name);
                                    SharedPreferencesUtil.saveData("gradeId",id);
                                    mView.submitGradeSuccess();
                                }
                            }
                        })
        );

    }
}
