/*
 * Connects ShopCarBookFragment's annotated fields to views found in the given root view and wires
 * pay_select_goods and pay_place_order to the fragment's onViewClicked. unbind undoes all of this.
 * unbind works once: it nulls the fragment's view fields, removes both click listeners, and throws
 * on a second call.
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

public class ShopCarBookFragment_ViewBinding implements Unbinder {
    private ShopCarBookFragment target;

    /**
     * Kept only so unbind can remove the click listeners. view2131231415 is pay_select_goods and
     * view2131231414 is pay_place_order.
     */
    private View view2131231415;
    private View view2131231414;

    @UiThread
    public ShopCarBookFragment_ViewBinding(final ShopCarBookFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup is required: a missing id or a wrong view type fails here, with the field
        // name in the message.
        target.shopCarNum = Utils.findRequiredViewAsType(source, R.id.shop_car_num, "field 'shopCarNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pay_select_goods, "field 'paySelectGoods' and method 'onViewClicked'");
        target.paySelectGoods = Utils.castView(view, R.id.pay_select_goods, "field 'paySelectGoods'", TextView.class);
        view2131231415 = view;
        // DebouncingOnClickListener drops a click that arrives right after another. Both buttons
        // share the fragment's single onViewClicked handler, which tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_place_order, "field 'payPlaceOrder' and method 'onViewClicked'");
        target.payPlaceOrder = Utils.castView(view, R.id.pay_place_order, "field 'payPlaceOrder'", TextView.class);
        view2131231414 = view;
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
        ShopCarBookFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind throws instead of running again.
        this.target = null;

        target.shopCarNum = null;
        target.paySelectGoods = null;
        target.payPlaceOrder = null;
        target.shopCarRecycler = null;
        target.noDataTextView = null;
        target.shopCarRl = null;

        view2131231415.setOnClickListener(null);
        view2131231415 = null;
        view2131231414.setOnClickListener(null);
        view2131231414 = null;
    }
}
