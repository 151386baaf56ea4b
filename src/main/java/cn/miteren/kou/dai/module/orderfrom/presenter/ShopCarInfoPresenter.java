/*
 * Loads the cart contents for a given type and passes the reply's Data straight to the view
 * through getShopCarInfo. The subscription is kept in disposableList.
 */
package cn.miteren.kou.dai.module.orderfrom.presenter;

import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.base.BaseConsumer;
import cn.miteren.kou.dai.bean.BaseBean;
import cn.miteren.kou.dai.bean.ShopCarInfoBean;
import cn.miteren.kou.dai.http.network.SubmitHelper;
import cn.miteren.kou.dai.module.orderfrom.contract.ShopCarInfoContract;

/**
 * 描述 购物车详情
 */
public class ShopCarInfoPresenter extends BaseAbstractPresenter<ShopCarInfoContract> {
    public ShopCarInfoPresenter(ShopCarInfoContract mView) {
        super(mView);
    }

    public void getInfoData(int type){
        // No loading indicator is shown, and Data is forwarded without an isSuccess check.
        disposableList.add(SubmitHelper.getShopCarInfo(type).subscribe(new BaseConsumer<BaseBean<ShopCarInfoBean>>() {
            @Override
            protected void onSuccessData(BaseBean<ShopCarInfoBean> bean) {
                mView.getShopCarInfo(bean.Data);
            }
        }));
    }
}
