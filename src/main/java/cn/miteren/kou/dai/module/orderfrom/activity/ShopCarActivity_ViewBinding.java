/*
 * Wires ShopCarActivity's tab bar, pager and title fields to views under a root view, and sends
 * back-arrow clicks to the no-argument onViewClicked(). The one-argument constructor uses the
 * window's decor view as that root. unbind nulls the three fields and detaches the listener, and
 * throws IllegalStateException if it is called a second time.
 */
package cn.miteren.kou.dai.module.orderfrom.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class ShopCarActivity_ViewBinding implements Unbinder {
  private ShopCarActivity target;

  private View view2131231655;

  @UiThread
  public ShopCarActivity_ViewBinding(ShopCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCarActivity_ViewBinding(final ShopCarActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.shopCaeTab = Utils.findRequiredViewAsType(source, R.id.shop_cae_tab, "field 'shopCaeTab'", TabLayout.class);
    target.shopCaeViewPager = Utils.findRequiredViewAsType(source, R.id.shop_cae_view_pager, "field 'shopCaeViewPager'", ViewPager.class);
    // The back arrow has no field on the target, so it is kept only here for unbind.
    view = Utils.findRequiredView(source, R.id.toolbar_back_arrow, "method 'onViewClicked'");
    view2131231655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the handler takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.shopCaeTab = null;
    target.shopCaeViewPager = null;

    // Detaching the listener drops its reference to the activity.
    view2131231655.setOnClickListener(null);
    view2131231655 = null;
  }
}
