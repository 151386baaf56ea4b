/*
 * Sends an add-or-remove cart request for one product and, on a successful reply, shows a toast
 * and asks the view to refresh its cart count. The two-argument overload forwards with type 0. The
 * full overload shows loading first and keeps the subscription in disposableList.
 */
package cn.miteren.kou.dai.module.orderfrom.presenter;

import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.base.BaseConsumer;
import cn.miteren.kou.dai.bean.BaseBean;
import cn.miteren.kou.dai.http.network.BaseUrlServiceHelper;
import cn.miteren.kou.dai.module.orderfrom.contract.AddShopCarContract;
import cn.miteren.kou.dai.utils.UIUtils;

/**
 * 描述 加入购物车
 */
public class AddShopCarPresenter extends BaseAbstractPresenter<AddShopCarContract> {
    public AddShopCarPresenter(AddShopCarContract mView) {
        super(mView);
    }
    public void addCourseCar(String productId,boolean isAdd){
        addCourseCar(productId,0,isAdd);
    }
    public void addCourseCar(final String productId,int type, final boolean isAdd){
        mView.showLoading();
        disposableList.add(BaseUrlServiceHelper.addCourseToCar(productId,1,type,isAdd).subscribe(new BaseConsumer<BaseBean>(mView){
            @Override
            protected void onSuccessData(BaseBean bean) {
                if (bean.isSuccess()){
                    // The message is picked by UIUtils.isExistShopCar(productId) when the reply
                    // arrives. A reply with isSuccess false skips both the toast and the count
                    // refresh.
                    mView.showToast(UIUtils.isExistShopCar(productId)?"加入购物车成功":"移除购物车成功");
                    mView.getShopCarNum();
                }
            }
        }));
    }
}
