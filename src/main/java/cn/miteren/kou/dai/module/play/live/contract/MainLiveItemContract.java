/*
 * View contract giving the presenter an Activity, a way to refresh the list, and a hook for the
 * WeChat prompt.
 */
package cn.miteren.kou.dai.module.play.live.contract;

import android.app.Activity;

import cn.miteren.kou.dai.base.BaseView;
import cn.miteren.kou.dai.bean.WeixinShowInfo;

public interface MainLiveItemContract {

    interface View extends BaseView {

        Activity getActivityContext();

        /**
         * 通知集合刷新
         */
        void notifyList();

        /**
         * 微信提示
         */
        void showWeiXinDialog(WeixinShowInfo info);

    }
}
