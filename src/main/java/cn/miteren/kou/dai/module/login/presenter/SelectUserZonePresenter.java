/*
 * Fetches the region list and submits the selected region, reporting back through the
 * SelectUserZoneContract view. Both requests show the loading indicator first and pass the view to
 * their BaseConsumer. Each keeps its subscription in the inherited disposableList and calls the
 * view only when isSuccess() is true.
 */
package cn.miteren.kou.dai.module.login.presenter;

import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.base.BaseConsumer;
import cn.miteren.kou.dai.bean.BaseBean;
import cn.miteren.kou.dai.bean.UserZoneData;
import cn.miteren.kou.dai.http.network.BaseUrlServiceHelper;
import cn.miteren.kou.dai.module.login.contract.SelectUserZoneContract;

import java.util.List;

public class SelectUserZonePresenter extends BaseAbstractPresenter<SelectUserZoneContract.View> {


    public SelectUserZonePresenter(SelectUserZoneContract.View mView) {
        super(mView);
    }

    public void requestUserZoneData(){

        mView.showLoading();

        disposableList.add(
                BaseUrlServiceHelper.
                        requestUserZoneData()
                        .subscribe(new BaseConsumer<BaseBean<List<UserZoneData>>>(mView) {
                            @Override
                            protected void onSuccessData(BaseBean<List<UserZoneData>> data) {
                                // An unsuccessful response produces no view callback from this
                                // method.
                                if(data.isSuccess()){
                                    mView.dealUserZoneDataList(data.Data);
                                }
                            }
                        })
        );
    }


    /**
     * 提交用户选择所在地区
     */
    public void submitUserSelectZone(final String id, final String name){

        // Unlike the grade submission, both id and name are sent to the server, and nothing is
        // stored locally on success.
        mView.showLoading();
        disposableList.add(
                BaseUrlServiceHelper
                        .submitUserSelectZone(id,name)
                        .subscribe(new BaseConsumer<BaseBean>(mView) {
                            @Override
                            protected void onSuccessData(BaseBean data) {
                                if(data.isSuccess()){
                                    mView.selectUserZoneSuccess();
                                }
                            }
                        })
        );
    }


}
