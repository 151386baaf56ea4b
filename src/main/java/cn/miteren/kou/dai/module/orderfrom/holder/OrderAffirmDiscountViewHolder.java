/*
 * Holds the ten widgets of one coupon row in the order-confirmation list, such as the amount and
 * title texts and an image used as the selection mark. The constructor binds them through
 * ButterKnife, so an adapter can fill them right after creating the holder.
 */
package cn.miteren.kou.dai.module.orderfrom.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.miteren.kou.dai.R;

public class OrderAffirmDiscountViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.coupon_money)
    public TextView couponMoney;
    /**
     * Declared as a TextView despite its prefix; the binding casts to TextView, so the layout
     * element at this id must be one.
     */
    @BindView(R.id.iv_yuan)
    public TextView ivYuan;
    @BindView(R.id.tv_coupon_type)
    public TextView tvCouponType;
    @BindView(R.id.tv_discript)
    public TextView tvDiscript;
    @BindView(R.id.ll_coupon_right)
    public LinearLayout llCouponRight;
    @BindView(R.id.iv_coupon)
    public ImageView ivCoupon;
    @BindView(R.id.rl_coupon_right)
    public RelativeLayout rlCouponRight;
    @BindView(R.id.tv_coupon_title)
    public TextView tvCouponTitle;
    @BindView(R.id.tv_coupon_time)
    public TextView tvCouponTime;
    @BindView(R.id.item_cart_coupon_cb)
    public ImageView itemCartCouponCb;
    public OrderAffirmDiscountViewHolder(View itemView) {
        super(itemView);
        // The first absent or mistyped id throws here, so every bound id must exist in the coupon
        // row layout.
        ButterKnife.bind(this, itemView);
    }
}
