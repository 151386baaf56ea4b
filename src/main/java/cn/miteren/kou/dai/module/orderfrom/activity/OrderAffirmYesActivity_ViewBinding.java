/*
 * Binds OrderAffirmYesActivity's annotated fields to views from a root view and routes four
 * clickable views to its onViewClicked method. The constructor does all lookups and listener setup
 * at once. unbind reverses this by nulling the activity's fields and detaching the listeners, and
 * it may run only once per binding.
 */
package cn.miteren.kou.dai.module.orderfrom.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class OrderAffirmYesActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private OrderAffirmYesActivity target;

  @UiThread
  public OrderAffirmYesActivity_ViewBinding(OrderAffirmYesActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set and every
    // bound id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderAffirmYesActivity_ViewBinding(OrderAffirmYesActivity target, View source) {
    this.target = target;

    // The findRequired helpers throw when an id is missing, so the layout must contain every bound
    // id.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back_arrow, "field 'toolbarBackArrow' and method 'onViewClicked'");
    target.toolbarBackArrow = Utils.castView(view, R.id.toolbar_back_arrow, "field 'toolbarBackArrow'", ImageView.class);
    // Kept in a field so unbind can later remove this view's listener.
    toolbarBackArrowClickView = view;
    // The debouncing listener drops rapid repeated clicks before forwarding them to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.affirmRecycler = Utils.findRequiredViewAsType(source, R.id.affirm_recycler, "field 'affirmRecycler'", RecyclerView.class);
    // Bound as a plain View with no cast; the activity uses it only as the popup anchor.
    target.toolbarRootViewFl = Utils.findRequiredView(source, R.id.toolbar_root_view, "field 'toolbarRootViewFl'");
    target.paySelectGoods = Utils.findRequiredViewAsType(source, R.id.pay_select_goods, "field 'paySelectGoods'", TextView.class);
    target.shopCarMoney = Utils.findRequiredViewAsType(source, R.id.shop_car_num, "field 'shopCarMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_place_order, "field 'payPlaceOrder' and method 'onViewClicked'");
    target.payPlaceOrder = Utils.castView(view, R.id.pay_place_order, "field 'payPlaceOrder'", TextView.class);
    payPlaceOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noDataTextView = Utils.findRequiredViewAsType(source, R.id.no_data_text_view, "field 'noDataTextView'", TextView.class);
    // The checkbox gets this click listener as well as the checked-change listener that the
    // activity adds itself.
    view = Utils.findRequiredView(source, R.id.activity_affirm_protocol_is_agree, "field 'isAgreeProtocolView' and method 'onViewClicked'");
    target.isAgreeProtocolView = Utils.castView(view, R.id.activity_affirm_protocol_is_agree, "field 'isAgreeProtocolView'", CheckBox.class);
    agreeProtocolClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_affirm_protocol_title, "field 'protocolTitleView' and method 'onViewClicked'");
    target.protocolTitleView = Utils.castView(view, R.id.activity_affirm_protocol_title, "field 'protocolTitleView'", TextView.class);
    protocolTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.protocolRootView = Utils.findRequiredView(source, R.id.invoice_protocol_ll, "field 'protocolRootView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAffirmYesActivity target = this.target;
    // A second unbind call throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarBackArrow = null;
    target.affirmRecycler = null;
    target.toolbarRootViewFl = null;
    target.paySelectGoods = null;
    target.shopCarMoney = null;
    target.payPlaceOrder = null;
    target.noDataTextView = null;
    target.isAgreeProtocolView = null;
    target.protocolTitleView = null;
    target.protocolRootView = null;

    // Removing the listeners stops the views from keeping references to the cleared target.
    toolbarBackArrowClickView.setOnClickListener(null);
    toolbarBackArrowClickView = null;
    payPlaceOrderClickView.setOnClickListener(null);
    payPlaceOrderClickView = null;
    agreeProtocolClickView.setOnClickListener(null);
    agreeProtocolClickView = null;
    protocolTitleClickView.setOnClickListener(null);
    protocolTitleClickView = null;
  }

  /**
   * Holds the clickable views between construction and unbind; each is set to null there after its
   * listener is removed.
   */
  private View toolbarBackArrowClickView;
  private View payPlaceOrderClickView;
  private View agreeProtocolClickView;
  private View protocolTitleClickView;
}
