/*
 * Sends a new quantity for one cart product and, once the call succeeds, has the view reload the
 * cart details. Loading is shown before the call, and the subscription is kept in disposableList.
 */
package cn.miteren.kou.dai.module.orderfrom.presenter;

import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.base.BaseConsumer;
import cn.miteren.kou.dai.bean.BaseBean;
import cn.miteren.kou.dai.http.network.SubmitHelper;
import cn.miteren.kou.dai.module.orderfrom.contract.ShopCarInfromContract;

/**
 * 描述 更新购物车产品数量
 */
public class CarBookShopFormPresenter extends BaseAbstractPresenter<ShopCarInfromContract> {
    public CarBookShopFormPresenter(ShopCarInfromContract mView) {
        super(mView);
    }
    public void updateShopCar(String productId,int count){
        mView.showLoading();
        disposableList.add(SubmitHelper.updateShop(productId, count).subscribe(new BaseConsumer<BaseBean>(mView) {
            @Override
            protected void onSuccessData(BaseBean bean) {
                // The reload happens on any delivered reply, without an isSuccess check.
                mView.getCarInform();
            }
        }));
    }
}
