/*
 * View contract that receives one LiveItemData for the main live list.
 */
package cn.miteren.kou.dai.module.play.live.contract;

import cn.miteren.kou.dai.base.BaseView;
import cn.miteren.kou.dai.bean.LiveItemData;

public interface MainLiveContract {

    interface View extends BaseView {

        void dealLiveDataList(LiveItemData liveItemData);
    }

}
