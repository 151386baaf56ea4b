/*
 * Fetches the protocol list for a given type and passes it to the list view.
 */
package cn.miteren.kou.dai.module.myself.presenter;

import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.base.BaseConsumer;
import cn.miteren.kou.dai.bean.BaseBean;
import cn.miteren.kou.dai.bean.ProtocolBean;
import cn.miteren.kou.dai.http.network.BaseUrlBaiServiceHelper;
import cn.miteren.kou.dai.module.myself.inter.IProtocol;

import java.util.List;

public class ProtocolPresenter extends BaseAbstractPresenter<IProtocol.mView> {

    public ProtocolPresenter(IProtocol.mView mView) {
        super(mView);
    }


    public void protocol(int type) {
        // Unlike the detail and sign requests, this one shows no loading and builds its consumer
        // without the view. On a non-success response getProtocolList is not called.
        disposableList.add(BaseUrlBaiServiceHelper.protocol(type)
                .subscribe(new BaseConsumer<BaseBean<List<ProtocolBean>>>() {
                    @Override
                    protected void onSuccessData(BaseBean<List<ProtocolBean>> data) {
                        if (data.isSuccess()) {
                            List<ProtocolBean> bean = data.Data;
                            mView.getProtocolList(bean);
                        }

                    }
                }));
    }
}
