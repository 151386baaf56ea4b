/*
 * Reads the user's signing data and submits a protocol signature. getProtocolSign loads the stored
 * UserSignBean for the view. signProtocol checks the name and ID card locally before sending, and
 * reports only success, through signSuccess.
 */
package cn.miteren.kou.dai.module.myself.presenter;

import android.text.TextUtils;

import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.base.BaseConsumer;
import cn.miteren.kou.dai.bean.BaseBean;
import cn.miteren.kou.dai.bean.UserSignBean;
import cn.miteren.kou.dai.http.network.BaseUrlBaiServiceHelper;
import cn.miteren.kou.dai.module.myself.inter.IProtocol;
import cn.miteren.kou.dai.utils.UIUtils;

public class ProtocolSignPresenter extends BaseAbstractPresenter<IProtocol.mSignView> {

    public ProtocolSignPresenter(IProtocol.mSignView mView) {
        super(mView);
    }


    public void getProtocolSign() {
        mView.showLoading();
        disposableList.add(BaseUrlBaiServiceHelper.getProtocolSign()
                .subscribe(new BaseConsumer<BaseBean<UserSignBean>>(mView) {
                    @Override
                    protected void onSuccessData(BaseBean<UserSignBean> data) {
                        if (data.isSuccess()) {
                            mView.getProtocolSign(data.Data);
                        }
                    }
                }));
    }

    public void signProtocol(String protocolId, String idCard, String trueName) {
        // The checks run in order: name, then empty ID, then ID format. Each stops at the first
        // failure with its own toast. Both strings must be non-null, since trim is called on them.
        if (TextUtils.isEmpty(trueName.trim())) {
            mView.showToast("请填写真实姓名...");
            return;
        }
        if (TextUtils.isEmpty(idCard.trim())) {
            mView.showToast("请输入身份证号...");
            return;
        }
        if (!UIUtils.isShenfen(idCard.trim())) {
            mView.showToast("请输入正确身份证号...");
            return;
        }
        mView.showLoading();
        // The checks used the trimmed values, but the request sends idCard and trueName as
        // entered, surrounding spaces included. A non-success response gives the view no callback.
        disposableList.add(BaseUrlBaiServiceHelper.signProtocol(protocolId, idCard, trueName)
                .subscribe(new BaseConsumer<BaseBean>(mView) {
                    @Override
                    protected void onSuccessData(BaseBean data) {
                        if (data.isSuccess()) {
                            mView.signSuccess();
                        }
                    }
                }));
    }
}
