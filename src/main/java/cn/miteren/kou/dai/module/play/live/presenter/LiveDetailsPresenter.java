/*
 * Backs the live-details screen: it loads the live room's details, fetches the chat room id, polls
 * the online-viewer count and runs the try-see countdown that ends playback once the allowed
 * seconds have passed. Each request and timer subscription is added to the inherited
 * disposableList. The online count is polled by two methods that call each other, and the
 * countdown shares canPlaySeconds and disposable between its start guard and its stop step.
 */
package cn.miteren.kou.dai.module.play.live.presenter;

import android.widget.RelativeLayout;

import cn.miteren.kou.dai.base.BaseConsumer;
import cn.miteren.kou.dai.bean.BaseBean;
import cn.miteren.kou.dai.bean.LiveDetailsData;
import cn.miteren.kou.dai.http.network.BaseUrlServiceHelper;
import cn.miteren.kou.dai.module.play.live.base.BasePlayVideoPresenter;
import cn.miteren.kou.dai.module.play.live.contract.LiveDetailsContract;
import cn.miteren.kou.dai.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LiveDetailsPresenter extends BasePlayVideoPresenter<LiveDetailsContract.View> {

    /**
     * Starts at -1 and is incremented before each compare, so the first tick makes it 0. With
     * trySeeSeconds = 3 the ticks give 0, 1, 2, 3, and playback stops on the fourth tick, about
     * four seconds after the start.
     */
    private long canPlaySeconds = -1;


    /**
     * Holds the countdown subscription; being non-null is what marks the countdown as started. It
     * is never set back to null, so a countdown that has been stopped is never started again.
     */
    private Disposable disposable;

    public LiveDetailsPresenter(LiveDetailsContract.View view, RelativeLayout parentRelativeLayout) {
        super(view,parentRelativeLayout);
    }

    /**
     * Shows loading, then passes mView into BaseConsumer; the details reach the view only when the
     * response reports success.
     */
    public void turnToLiving(String liveId, String classType) {
        mView.showLoading();
        disposableList.add(BaseUrlServiceHelper
                .turnToLiving(liveId, classType)
                .subscribe(new BaseConsumer<BaseBean<LiveDetailsData>>(mView) {
                    @Override
                    protected void onSuccessData(BaseBean<LiveDetailsData> beanBaseBean) {
                        if (beanBaseBean.isSuccess())
                            mView.dealLiveDetailsSuccess(beanBaseBean.Data);
                    }
                }));
    }

    /**
     * Overrides the base hook and hands over to the view's try-see countdown instead of starting
     * playback here.
     */
    @Override
    public void startPlayVideo() {
        this.mView.startTrySeeCountDown();
    }

    /**
     * Together with intervalRequestOnlinePeopleNum this forms the polling loop: request, then a 3
     * s wait, then request again, for as long as responses reach onSuccessData.
     */
    public void requestOnlinePeopleNum() {
        disposableList.add(BaseUrlServiceHelper
                .requestOnlinePeopleNum(mView.getLiveId())
                .subscribe(new BaseConsumer<BaseBean<Integer>>() {
                    @Override
                    protected void onSuccessData(BaseBean<Integer> bean) {
                        if (bean.isSuccess())
                            mView.showOnlinePeopleNum(bean.Data);
                        // Sits outside the isSuccess check, so polling goes on even when the
                        // server reports failure.
                        intervalRequestOnlinePeopleNum();
                    }
                }));
    }

    /**
     * A one-shot timer, not an interval, so the repeat comes only from requestOnlinePeopleNum
     * calling back here. Each round adds a new entry to disposableList.
     */
    public void intervalRequestOnlinePeopleNum() {
        disposableList.add(Observable.timer(3000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long integer) throws Exception {
                        requestOnlinePeopleNum();
                    }
                }));
    }

    public void requestChatRoomId(String classHoursId) {
        disposableList.add(BaseUrlServiceHelper
                .requestChatRoomId(classHoursId)
                .subscribe(new BaseConsumer<BaseBean<String>>() {
                    @Override
                    protected void onSuccessData(BaseBean<String> bean) {
                        if (bean.isSuccess())
                            mView.dealChatRoomIdSuccess(bean.Data);
                    }
                }));
    }

    /**
     * Runs only in try-see mode and only once: a live view calls it both from playLiving and on
     * event 208, so later calls start nothing.
     */
    public void startTrySeeCountDown(boolean isTrySee, final long trySeeSeconds) {
        // Both conditions are needed: no countdown outside try-see mode, and no second countdown
        // once one exists.
        if (isTrySee && disposable == null) {
            disposable = Observable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long tick) throws Exception {
                            LogUtils.i("倒计时中=" + canPlaySeconds);
                            canPlaySeconds++;
                            if (canPlaySeconds >= trySeeSeconds) {
                                // Disposing before the view callback keeps further ticks from
                                // calling stopThisLivePlay again.
                                stopDisposable();
                                mView.stopThisLivePlay();
                            }
                        }
                    });
            disposableList.add(disposable);
        }
    }


    /**
     * Disposes without clearing the field, so later startTrySeeCountDown calls remain no-ops.
     */
    private void stopDisposable() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }


}
