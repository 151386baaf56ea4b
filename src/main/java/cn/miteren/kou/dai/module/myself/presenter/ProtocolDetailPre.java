/*
 * Loads one protocol's details by id and passes them to the detail view.
 */
package cn.miteren.kou.dai.module.myself.presenter;

import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.base.BaseConsumer;
import cn.miteren.kou.dai.bean.BaseBean;
import cn.miteren.kou.dai.bean.ProtocolDetailBean;
import cn.miteren.kou.dai.http.network.BaseUrlBaiServiceHelper;
import cn.miteren.kou.dai.module.myself.inter.IProtocol;

public class ProtocolDetailPre extends BaseAbstractPresenter<IProtocol.mDetailView> {

    public ProtocolDetailPre(IProtocol.mDetailView mView) {
        super(mView);
    }


    public void protocolDetails(String mPrtocolId) {
        // Loading is shown before the request, and the consumer receives the view. A non-success
        // response produces no detail callback, so the view gets nothing to render.
        mView.showLoading();
        disposableList.add(BaseUrlBaiServiceHelper.protocolDetails(mPrtocolId)
                .subscribe(new BaseConsumer<BaseBean<ProtocolDetailBean>>(mView) {
                    @Override
                    protected void onSuccessData(BaseBean<ProtocolDetailBean> data) {
                        if (data.isSuccess()) {
                            mView.getProtocolDetail(data.Data);
                        }
                    }
                }));
    }
}
