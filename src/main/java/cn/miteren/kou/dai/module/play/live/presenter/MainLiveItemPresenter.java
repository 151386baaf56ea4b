/*
 * Toggles the booking of one live class item. It picks the activity id when one is present and
 * falls back to the item id, sends the status, and on success flips the item between states 3 and
 * 4. It then adjusts the booking count, refreshes the list and shows a toast chosen by the status
 * argument.
 */
package cn.miteren.kou.dai.module.play.live.presenter;

import android.text.TextUtils;

import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.base.BaseConsumer;
import cn.miteren.kou.dai.bean.BaseBean;
import cn.miteren.kou.dai.bean.LiveDetailsItemData;
import cn.miteren.kou.dai.http.network.BaseUrlServiceHelper;
import cn.miteren.kou.dai.module.play.live.contract.MainLiveItemContract;

public class MainLiveItemPresenter extends BaseAbstractPresenter<MainLiveItemContract.View> {

    public MainLiveItemPresenter(MainLiveItemContract.View view) {
        super(view);
    }

    public void setAppointmentClassHours(int status,LiveDetailsItemData liveItem){
        mView.showLoading();
        String liveId="";
        if(!TextUtils.isEmpty(liveItem.liveAcitivityId)){
            liveId=liveItem.liveAcitivityId;
        }else{
            liveId=liveItem.id;
        }
        disposableList.add(BaseUrlServiceHelper
                .setAppointmentClassHours(status, liveId)
                .subscribe(new BaseConsumer<BaseBean>(mView) {
                    @Override
                    protected void onSuccessData(BaseBean bean) {
                        if (bean.isSuccess()) {
                            int num = liveItem.appointmentCount;
                            // From state 3 the count rises by one; otherwise it falls by one. For
                            // example, state 3 with a count of 10 becomes 11 and state 4, while
                            // state 4 with 11 returns to 10 and state 3.
                            liveItem.appointmentCount = liveItem.classHoursStatus == 3 ? num+=1 : (num-=1);
                            liveItem.classHoursStatus = liveItem.classHoursStatus == 3 ? 4 : 3;
                            mView.notifyList();
                            // The toast text follows the status argument (0 means booked), not the
                            // item's new state.
                            mView.showToast(status == 0 ? "已成功预约" : "预约取消成功");
                        }
                    }
                }));
    }

    public void turnToLiving(String activityId,String classType){
    }
}
