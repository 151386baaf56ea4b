/*
 * Binds CouponDetailActivity's views: the constructor looks up each view by id under a root view,
 * casts it into the matching activity field, and attaches click listeners on the back arrow and
 * right panel that forward to onViewClicked. It must run after the content view is set, since
 * every lookup is required and throws if the id is missing or of the wrong type. unbind reverses
 * everything and may be called once; the nulled target field records that it has run.
 */
package cn.miteren.kou.dai.module.myself.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class CouponDetailActivity_ViewBinding implements Unbinder {
    private CouponDetailActivity target;

    /**
     * Kept apart from the activity fields so unbind can still remove the listeners after it has
     * nulled those fields.
     */
    private View toolbarBackArrowView;
    private View llCouponRightView;

    @UiThread
    public CouponDetailActivity_ViewBinding(CouponDetailActivity target) {
        // Defaults the search root to the window's decor view, which contains the whole inflated
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponDetailActivity_ViewBinding(final CouponDetailActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        // The description names both the field and the method, so a failure for a missing view
        // says which bindings needed it.
        View backArrow = Utils.findRequiredView(source, R.id.toolbar_back_arrow, "field 'toolbarBackArrow' and method 'onViewClicked'");
        target.toolbarBackArrow = Utils.castView(backArrow, R.id.toolbar_back_arrow, "field 'toolbarBackArrow'", ImageView.class);
        toolbarBackArrowView = backArrow;
        // DebouncingOnClickListener drops clicks that follow too closely on another, so a quick
        // double tap calls onViewClicked once.
        toolbarBackArrowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.couponMoney = Utils.findRequiredViewAsType(source, R.id.coupon_money, "field 'couponMoney'", TextView.class);
        target.ivYuan = Utils.findRequiredViewAsType(source, R.id.iv_yuan, "field 'ivYuan'", TextView.class);
        target.llCouponLeft = Utils.findRequiredViewAsType(source, R.id.ll_coupon_left, "field 'llCouponLeft'", LinearLayout.class);
        target.tvCouponType = Utils.findRequiredViewAsType(source, R.id.tv_coupon_type, "field 'tvCouponType'", TextView.class);
        target.tvDiscript = Utils.findRequiredViewAsType(source, R.id.tv_discript, "field 'tvDiscript'", TextView.class);
        View couponRight = Utils.findRequiredView(source, R.id.ll_coupon_right, "field 'llCouponRight' and method 'onViewClicked'");
        target.llCouponRight = Utils.castView(couponRight, R.id.ll_coupon_right, "field 'llCouponRight'", LinearLayout.class);
        llCouponRightView = couponRight;
        llCouponRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.ivCoupon = Utils.findRequiredViewAsType(source, R.id.iv_coupon, "field 'ivCoupon'", ImageView.class);
        target.rlCouponRight = Utils.findRequiredViewAsType(source, R.id.rl_coupon_right, "field 'rlCouponRight'", RelativeLayout.class);
        target.tvCouponTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'tvCouponTitle'", TextView.class);
        target.tvCouponTime = Utils.findRequiredViewAsType(source, R.id.tv_coupon_time, "field 'tvCouponTime'", TextView.class);
        target.tvCouponxqQuan = Utils.findRequiredViewAsType(source, R.id.tv_couponxq_quan, "field 'tvCouponxqQuan'", TextView.class);
        target.tvCouponxqSuo = Utils.findRequiredViewAsType(source, R.id.tv_couponxq_suo, "field 'tvCouponxqSuo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponDetailActivity target = this.target;
        // Reading target into a local first lets the field be cleared before the views; a second
        // call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments any use of the activity's view fields fails with
        // NullPointerException.
        target.toolbarTitle = null;
        target.toolbarBackArrow = null;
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
        target.tvCouponxqQuan = null;
        target.tvCouponxqSuo = null;

        // The anonymous listeners capture the activity, so clearing them removes the views'
        // references back to it.
        toolbarBackArrowView.setOnClickListener(null);
        toolbarBackArrowView = null;
        llCouponRightView.setOnClickListener(null);
        llCouponRightView = null;
    }
}
