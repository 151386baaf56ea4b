/*
 * View and Presenter contracts for the live chat room; the view hides input, reports login status
 * and refreshes its message list.
 */
package cn.miteren.kou.dai.module.play.live.contract;

import cn.miteren.kou.dai.base.BaseView;

public interface LiveTencentChatRoomContract {

    //View接口
    interface View extends BaseView {

        void hiddenInputAndEmotion(int type);

        void loginChatStatus(int status);

        /**
         * 通知聊天列表刷新
         */
        void notifyMessageAdapter();
    }

    //Presenter接口
    interface Presenter {

    }
}
