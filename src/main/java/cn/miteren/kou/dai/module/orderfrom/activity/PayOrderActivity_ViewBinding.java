/*
 * Wires PayOrderActivity's annotated fields to views found under a root view and routes clicks on
 * six of them to target.onViewClicked(View). The one-argument constructor uses the window's decor
 * view as that root. Each clickable view is also kept in a field here so unbind can later clear
 * every field on the target and detach every listener. unbind works once; a second call throws
 * IllegalStateException.
 */
package cn.miteren.kou.dai.module.orderfrom.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class PayOrderActivity_ViewBinding implements Unbinder {
  private PayOrderActivity target;

  /**
   * These six fields hold the clickable views solely so unbind can remove their listeners.
   */
  private View view2131231655;

  private View view2131231416;

  private View view2131231408;

  private View view2131231407;

  private View view2131231410;

  private View view2131231409;

  @UiThread
  public PayOrderActivity_ViewBinding(PayOrderActivity target) {
    // The decor view is the top of the window's view tree, so every id in the layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type, so a
    // layout change shows up when the screen opens.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // One lookup serves both the field and the click listener; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.toolbar_back_arrow, "field 'toolbarBackArrow' and method 'onViewClicked'");
    target.toolbarBackArrow = Utils.castView(view, R.id.toolbar_back_arrow, "field 'toolbarBackArrow'", ImageView.class);
    view2131231655 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap on affirm does not
    // start two payments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view, so onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    target.payOrderNum = Utils.findRequiredViewAsType(source, R.id.pay_order_num, "field 'payOrderNum'", TextView.class);
    target.payOrderMoney = Utils.findRequiredViewAsType(source, R.id.pay_order_money, "field 'payOrderMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_wei_click, "field 'payWeiClick' and method 'onViewClicked'");
    target.payWeiClick = Utils.castView(view, R.id.pay_wei_click, "field 'payWeiClick'", TextView.class);
    view2131231416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_bao_click, "field 'payBaoClick' and method 'onViewClicked'");
    target.payBaoClick = Utils.castView(view, R.id.pay_bao_click, "field 'payBaoClick'", TextView.class);
    view2131231408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_affirm_click, "field 'payAffirmClick' and method 'onViewClicked'");
    target.payAffirmClick = Utils.castView(view, R.id.pay_affirm_click, "field 'payAffirmClick'", TextView.class);
    view2131231407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.pay_main_click, "field 'payMainClick' and method 'onViewClicked'");
    target.payMainClick = Utils.castView(view, R.id.pay_main_click, "field 'payMainClick'", TextView.class);
    view2131231410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_book_click, "field 'payBookClick' and method 'onViewClicked'");
    target.payBookClick = Utils.castView(view, R.id.pay_book_click, "field 'payBookClick'", TextView.class);
    view2131231409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.paySuccessView = Utils.findRequiredViewAsType(source, R.id.ll_ok, "field 'paySuccessView'", LinearLayout.class);
    target.xueBiTextView = Utils.findRequiredViewAsType(source, R.id.activity_pay_order_xue_bi, "field 'xueBiTextView'", TextView.class);
    // Bound as a plain View because the activity only toggles its visibility.
    target.returnButtonView = Utils.findRequiredView(source, R.id.activity_pay_order_return_button, "field 'returnButtonView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PayOrderActivity target = this.target;
    // The guard makes a second unbind fail loudly instead of hitting the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so the guard trips on any later call.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarBackArrow = null;
    target.payOrderNum = null;
    target.payOrderMoney = null;
    target.payWeiClick = null;
    target.payBaoClick = null;
    target.payAffirmClick = null;
    target.llPay = null;
    target.payMainClick = null;
    target.payBookClick = null;
    target.paySuccessView = null;
    target.xueBiTextView = null;
    target.returnButtonView = null;

    // The anonymous listeners capture the target, so detaching them stops the views from holding
    // on to the activity.
    view2131231655.setOnClickListener(null);
    view2131231655 = null;
    view2131231416.setOnClickListener(null);
    view2131231416 = null;
    view2131231408.setOnClickListener(null);
    view2131231408 = null;
    view2131231407.setOnClickListener(null);
    view2131231407 = null;
    view2131231410.setOnClickListener(null);
    view2131231410 = null;
    view2131231409.setOnClickListener(null);
    view2131231409 = null;
  }
}
