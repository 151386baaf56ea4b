/*
 * Connects each field of a coupon row holder to the matching view inside the row layout, and
 * clears those fields again. The constructor looks up every view by its id in the given root and
 * stores it in the holder. unbind drops the holder reference first and then nulls each field, so
 * it can succeed only once per binding.
 */
package cn.miteren.kou.dai.module.myself.adapter;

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

public class CouponAdapter$MYouJuAnViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which marks the binding as released.
   */
  private CouponAdapter.MYouJuAnViewHolder target;

  /**
   * Each lookup throws an exception naming the field when the id is absent from source or the view
   * is not of the requested class. The layout must therefore contain all eleven ids with matching
   * widget types.
   */
  @UiThread
  public CouponAdapter$MYouJuAnViewHolder_ViewBinding(CouponAdapter.MYouJuAnViewHolder target,
      View source) {
    this.target = target;

    target.couponMoney = Utils.findRequiredViewAsType(source, R.id.coupon_money, "field 'couponMoney'", TextView.class);
    target.ivYuan = Utils.findRequiredViewAsType(source, R.id.iv_yuan, "field 'ivYuan'", TextView.class);
    target.llCouponLeft = Utils.findRequiredViewAsType(source, R.id.ll_coupon_left, "field 'llCouponLeft'", LinearLayout.class);
    target.tvCouponType = Utils.findRequiredViewAsType(source, R.id.tv_coupon_type, "field 'tvCouponType'", TextView.class);
    target.tvDiscript = Utils.findRequiredViewAsType(source, R.id.tv_discript, "field 'tvDiscript'", TextView.class);
    target.llCouponRight = Utils.findRequiredViewAsType(source, R.id.ll_coupon_right, "field 'llCouponRight'", LinearLayout.class);
    target.ivCoupon = Utils.findRequiredViewAsType(source, R.id.iv_coupon, "field 'ivCoupon'", ImageView.class);
    target.rlCouponRight = Utils.findRequiredViewAsType(source, R.id.rl_coupon_right, "field 'rlCouponRight'", RelativeLayout.class);
    target.tvCouponTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'tvCouponTitle'", TextView.class);
    target.tvCouponTime = Utils.findRequiredViewAsType(source, R.id.tv_coupon_time, "field 'tvCouponTime'", TextView.class);
    target.itemCartCouponCb = Utils.findRequiredViewAsType(source, R.id.item_cart_coupon_cb, "field 'itemCartCouponCb'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponAdapter.MYouJuAnViewHolder target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponMoney = null;
    target.ivYuan = null;
    target.llCouponLeft = null;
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
