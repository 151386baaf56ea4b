/*
 * Populates and later clears the ten view fields of OrderAffirmDiscountViewHolder. The constructor
 * looks up each field by resource id under source and casts it to the declared type. unbind drops
 * the holder reference first and then nulls every field, so calling it twice throws.
 */
package cn.miteren.kou.dai.module.orderfrom.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class OrderAffirmDiscountViewHolder_ViewBinding implements Unbinder {
  private OrderAffirmDiscountViewHolder target;

  @UiThread
  public OrderAffirmDiscountViewHolder_ViewBinding(OrderAffirmDiscountViewHolder target, View source) {
    this.target = target;

    target.couponMoney = Utils.findRequiredViewAsType(source, R.id.coupon_money, "field 'couponMoney'", TextView.class);
    // The cast target is TextView, matching the field type rather than the id's prefix; an
    // ImageView at this id would make the lookup throw IllegalStateException naming ivYuan.
    target.ivYuan = Utils.findRequiredViewAsType(source, R.id.iv_yuan, "field 'ivYuan'", TextView.class);
    target.tvCouponType = Utils.findRequiredViewAsType(source, R.id.tv_coupon_type, "field 'tvCouponType'", TextView.class);
    target.tvDiscript = Utils.findRequiredViewAsType(source, R.id.tv_discript, "field 'tvDiscript'", TextView.class);
    target.llCouponRight = Utils.findRequiredViewAsType(source, R.id.ll_coupon_right, "field 'llCouponRight'", LinearLayout.class);
    target.ivCoupon = Utils.findRequiredViewAsType(source, R.id.iv_coupon, "field 'ivCoupon'", ImageView.class);
    target.rlCouponRight = Utils.findRequiredViewAsType(source, R.id.rl_coupon_right, "field 'rlCouponRight'", RelativeLayout.class);
    target.tvCouponTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'tvCouponTitle'", TextView.class);
    target.tvCouponTime = Utils.findRequiredViewAsType(source, R.id.tv_coupon_time, "field 'tvCouponTime'", TextView.class);
    // Every lookup here is required, so a missing id stops construction with an exception and
    // leaves later fields unset.
    target.itemCartCouponCb = Utils.findRequiredViewAsType(source, R.id.item_cart_coupon_cb, "field 'itemCartCouponCb'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAffirmDiscountViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the holder's references to the row's views, and any code that
    // reads them after this gets null.
    target.couponMoney = null;
    target.ivYuan = null;
    target.tvCouponType = null;
    target.tvDiscript = null;
    target.llCouponRight = null;
    target.ivCoupon = null;
    target.rlCouponRight = null;
    target.tvCouponTitle = null;
    target.tvCouponTime = null;
    target.itemCartCouponCb = null;
  }
}
