/*
 * Deletes one cart entry on the server and, once the call succeeds, has the view reload the cart.
 * It also drops the product id from the cart ids cached through UIUtils.
 */
package cn.miteren.kou.dai.module.orderfrom.presenter;

import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.base.BaseConsumer;
import cn.miteren.kou.dai.bean.BaseBean;
import cn.miteren.kou.dai.http.network.SubmitHelper;
import cn.miteren.kou.dai.module.orderfrom.contract.ShopCarInfromContract;
import cn.miteren.kou.dai.utils.UIUtils;

/**
 * 描述 删除购物车
 */
public class ShopCarDeletePresenter extends BaseAbstractPresenter<ShopCarInfromContract> {
    public ShopCarDeletePresenter(ShopCarInfromContract mView) {
        super(mView);
    }

    public void deleteData(final String productId,int prodcutType,int type){
        // There is no showLoading call here, and the consumer is given no view. The reply's
        // isSuccess is not checked before the reload and the cache removal.
        disposableList.add(SubmitHelper.delShop(productId,prodcutType,type).subscribe(new BaseConsumer<BaseBean>() {
            @Override
            protected void onSuccessData(BaseBean bean) {
                mView.getCarInform();
                //移除缓存id
                UIUtils.removeShopCarProductId(productId);
            }
        }));
    }
}
