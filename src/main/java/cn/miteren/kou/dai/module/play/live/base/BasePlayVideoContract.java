/*
 * Declares what the video presenter needs from its screen: the host Activity, used to size the
 * player, and a sink for the playback position saved on pause.
 */
package cn.miteren.kou.dai.module.play.live.base;

import android.app.Activity;

import cn.miteren.kou.dai.base.BaseView;

public interface BasePlayVideoContract {

    interface View extends BaseView {

        /**
         * 获取Activity实例
         *
         * @return Activity
         */
        Activity getActivityContext();

        /**
         * 更新播放进度
         *
         * @param progress 播放进度
         */
        void updateUserPlayVideoProgress(long progress);

    }
}
