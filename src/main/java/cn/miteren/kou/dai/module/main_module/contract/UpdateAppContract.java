/*
 * View side of the update check: shows the update prompt, supplies the Activity that UpdateApkUtil
 * is built with, and moves on to the order-count request.
 */
package cn.miteren.kou.dai.module.main_module.contract;

import android.app.Activity;

import cn.miteren.kou.dai.base.BaseView;
import cn.miteren.kou.dai.bean.UpdateAppData;

public interface UpdateAppContract {

    interface View extends BaseView {

        void showUpdateDialog(UpdateAppData updateAppData);
        Activity getActivityContext();
        void requestOrderNumber();
    }



}
