/*
 * Checks the server for a newer app version, hands any update to UpdateApkUtil for download, and
 * tells the view when it may go on to request the order count. The helper is built in the
 * constructor from the view's Activity, so the view must be able to supply it by then. detachView
 * releases the helper after the base detach.
 */
package cn.miteren.kou.dai.module.main_module.presenter;

import cn.miteren.kou.dai.apk_update.UpdateApkUtil;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.base.BaseConsumer;
import cn.miteren.kou.dai.bean.BaseBean;
import cn.miteren.kou.dai.bean.UpdateAppData;
import cn.miteren.kou.dai.http.network.BaseUrlServiceHelper;
import cn.miteren.kou.dai.module.main_module.contract.UpdateAppContract;
import io.reactivex.disposables.Disposable;

public class UpdateAppPresenter extends BaseAbstractPresenter<UpdateAppContract.View> {

    private UpdateApkUtil updateApkUtil;

    public UpdateAppPresenter(UpdateAppContract.View view) {
        super(view);
        updateApkUtil = new UpdateApkUtil(view.getActivityContext());
    }

    public void requestUpdateApp() {

        Disposable disposable = BaseUrlServiceHelper.requestUpdateApp()
                .subscribe(new BaseConsumer<BaseBean<UpdateAppData>>() {
                    @Override
                    protected void onSuccessData(BaseBean<UpdateAppData> bean) {

                        // The order count is requested unless a forced update was reported. With
                        // isNeedUpdate 1 and is_force 1, only the update is shown, while is_force
                        // 0 continues either way. A failed response, missing data or a code error
                        // also continues.
                        if (bean.isSuccess() && bean.Data != null) {
                            if (bean.Data.isNeedUpdate == 1) {
                                showUpdatePopWindow(bean.Data);
                            }

                            if (bean.Data.is_force == 0) {
                                mView.requestOrderNumber();
                            }
                        } else {
                            mView.requestOrderNumber();
                        }

                    }

                    @Override
                    protected void onCodeError(int code) {
                        mView.requestOrderNumber();
                    }
                });

        disposableList.add(disposable);
    }


    public void showUpdatePopWindow(UpdateAppData updateAppData) {

        // version is turned into a String by concatenation.
        updateApkUtil.startDownload(updateAppData.is_force,updateAppData.description,updateAppData.file_url,updateAppData.version+"");
    }

    /**
     * 销毁View 和 Presenter绑定
     */
    @Override
    public void detachView() {
        super.detachView();
        if(updateApkUtil!=null) {
            updateApkUtil.onDestory();
        }
    }

}
