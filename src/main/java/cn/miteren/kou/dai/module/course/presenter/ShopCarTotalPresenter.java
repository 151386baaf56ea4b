/*
 * Fetches the shopping cart item count and, on a successful reply, shows it in the view;
 * unsuccessful replies produce no view call here.
 */
package cn.miteren.kou.dai.module.course.presenter;

import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.base.BaseConsumer;
import cn.miteren.kou.dai.bean.BaseBean;
import cn.miteren.kou.dai.http.network.BaseUrlServiceHelper;
import cn.miteren.kou.dai.module.course.contract.ShopCarTotalContract;

public class ShopCarTotalPresenter extends BaseAbstractPresenter<ShopCarTotalContract.View> {

  public ShopCarTotalPresenter(ShopCarTotalContract.View mView) {
    super(mView);
  }

  public void requestShopCarCount() {
    // The subscription joins the inherited disposableList; this request does not call showLoading
    // before starting.
    disposableList.add(BaseUrlServiceHelper.requestShopCarCount().subscribe(new BaseConsumer<BaseBean<Integer>>() {
      @Override
      protected void onSuccessData(BaseBean<Integer> response) {
        if (response.isSuccess()) {
          mView.showShopCarNum(response.Data);
        }
      }
    }));
  }
}
