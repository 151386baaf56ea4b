/*
 * Loads the live data for the main live screen and hands a successful payload to the view.
 */
package cn.miteren.kou.dai.module.play.live.presenter;

import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.base.BaseConsumer;
import cn.miteren.kou.dai.bean.BaseBean;
import cn.miteren.kou.dai.bean.LiveItemData;
import cn.miteren.kou.dai.http.network.BaseUrlServiceHelper;
import cn.miteren.kou.dai.module.play.live.contract.MainLiveContract;

public class MainLivePresenter extends BaseAbstractPresenter<MainLiveContract.View> {


    public MainLivePresenter(MainLiveContract.View view) {
        super(view);
    }

    /**
     * A response that is not successful is ignored, and the subscription is added to
     * disposableList.
     */
    public void requestLiveData() {
        disposableList.add(BaseUrlServiceHelper
                .requestLiveData()
                .subscribe(new BaseConsumer<BaseBean<LiveItemData>>() {
                    @Override
                    protected void onSuccessData(BaseBean<LiveItemData> bean) {
                        if (bean.isSuccess())
                            mView.dealLiveDataList(bean.Data);
                    }
                }));
    }
}
