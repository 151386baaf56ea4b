/*
 * Connects the views of a shopping-cart fragment layout to public fields of ShopCarCourseFragment,
 * and sends taps on two of those views to the fragment's single onViewClicked method. The
 * constructor looks up every view by resource id under source, so it can only run after that
 * layout is inflated. unbind reverses the work by nulling the fields and detaching both listeners,
 * and it succeeds only once.
 */
package cn.miteren.kou.dai.module.orderfrom.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class ShopCarCourseFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  private ShopCarCourseFragment target;

  /**
   * Kept only so unbind can remove the click listener, because the fragment's own field for this
   * view is nulled before that step.
   */
  private View paySelectGoodsView;
  private View payPlaceOrderView;

  @UiThread
  public ShopCarCourseFragment_ViewBinding(final ShopCarCourseFragment target, View source) {
    this.target = target;

    View view;
    target.shopCarNum = Utils.findRequiredViewAsType(source, R.id.shop_car_num, "field 'shopCarNum'", TextView.class);
    // Looked up as a plain View so the same reference can be cast into the field and also receive
    // the listener; a missing id throws an exception whose message includes this description
    // string.
    view = Utils.findRequiredView(source, R.id.pay_select_goods, "field 'paySelectGoods' and method 'onViewClicked'");
    target.paySelectGoods = Utils.castView(view, R.id.pay_select_goods, "field 'paySelectGoods'", TextView.class);
    paySelectGoodsView = view;
    // Both buttons call onViewClicked, so the fragment must tell them apart by clickedView's id.
    // The debouncing listener drops taps that come too quickly after an earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_place_order, "field 'payPlaceOrder' and method 'onViewClicked'");
    target.payPlaceOrder = Utils.castView(view, R.id.pay_place_order, "field 'payPlaceOrder'", TextView.class);
    payPlaceOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.shopCarRecycler = Utils.findRequiredViewAsType(source, R.id.shop_car_recycler, "field 'shopCarRecycler'", RecyclerView.class);
    target.noDataTextView = Utils.findRequiredViewAsType(source, R.id.no_data_text_view, "field 'noDataTextView'", TextView.class);
    target.shopCarRl = Utils.findRequiredViewAsType(source, R.id.shop_car_rl, "field 'shopCarRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCarCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call hits the exception above instead of running
    // again.
    this.target = null;

    target.shopCarNum = null;
    target.paySelectGoods = null;
    target.payPlaceOrder = null;
    target.shopCarRecycler = null;
    target.noDataTextView = null;
    target.shopCarRl = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // fragment reachable after unbinding.
    paySelectGoodsView.setOnClickListener(null);
    paySelectGoodsView = null;
    payPlaceOrderView.setOnClickListener(null);
    payPlaceOrderView = null;
  }
}
