/*
 * Requests the activity coupons for a bind type and hands the returned list to the coupon view.
 */
package cn.miteren.kou.dai.module.myself.presenter;

import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.base.BaseConsumer;
import cn.miteren.kou.dai.bean.BaseBean;
import cn.miteren.kou.dai.bean.CouponBean;
import cn.miteren.kou.dai.http.network.BaseUrlBaiServiceHelper;
import cn.miteren.kou.dai.module.myself.inter.ICoupon;

import java.util.List;

public class CouponPresenter extends BaseAbstractPresenter<ICoupon.mView> {

    public CouponPresenter(ICoupon.mView mView) {
        super(mView);
    }


    public void findActivity(int bindType) {
        // No loading indicator is shown and the consumer is built without the view. When the
        // response is not a success, the view gets no callback at all.
        disposableList.add(BaseUrlBaiServiceHelper.findActivity(bindType)
                .subscribe(new BaseConsumer<BaseBean<List<CouponBean>>>() {
                    @Override
                    protected void onSuccessData(BaseBean<List<CouponBean>> data) {
                        if (data.isSuccess()) {
                            mView.getCoupon(data.Data);
                        }
                    }
                }));
    }
}
