/*
 * Extends the player view contract for the live details screen: it receives details data, the
 * online count and the chat room id, stops the current live play, starts the trial countdown and
 * supplies the live id.
 */
package cn.miteren.kou.dai.module.play.live.contract;

import cn.miteren.kou.dai.bean.LiveDetailsData;
import cn.miteren.kou.dai.module.play.live.base.BasePlayVideoContract;

public interface LiveDetailsContract {

    /**
     * Because it inherits from the base view, any implementation can also be driven by
     * BasePlayVideoPresenter.
     */
    interface View extends BasePlayVideoContract.View {

        /**
         * 直播详情信息
         *
         * @param data 直播详情信息
         */
        void dealLiveDetailsSuccess(LiveDetailsData data);

        /**
         * 停止播放当前直播
         */
        void stopThisLivePlay();

        /**
         * 显示在线人数
         *
         * @param number 在线人数
         */
        void showOnlinePeopleNum(int number);

        /**
         * 开始试看合班直播倒计时
         */
        void startTrySeeCountDown();

        /**
         * 获取直播Id
         *
         * @return 直播Id
         */
        String getLiveId();

        /**
         * 处理直播ChatRoomId
         */
        void dealChatRoomIdSuccess(String ChatRoomId);

    }

}
