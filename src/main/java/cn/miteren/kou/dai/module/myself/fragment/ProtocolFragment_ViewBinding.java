/*
 * Binds ProtocolFragment's four view fields and sends clicks on the one-key sign view to
 * onViewClicked; unbind undoes both.
 */
package cn.miteren.kou.dai.module.myself.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class ProtocolFragment_ViewBinding implements Unbinder {
  private ProtocolFragment target;

  /**
   * Kept so unbind can remove the click listener after the target fields are cleared.
   */
  private View onekeySignDetailView;

  @UiThread
  public ProtocolFragment_ViewBinding(final ProtocolFragment target, View source) {
    this.target = target;

    View view;
    target.rcvFragProtol = Utils.findRequiredViewAsType(source, R.id.rcv_fragProtol, "field 'rcvFragProtol'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.onekey_sign_detail, "field 'onekeySignDetail' and method 'onViewClicked'");
    target.onekeySignDetail = Utils.castView(view, R.id.onekey_sign_detail, "field 'onekeySignDetail'", TextView.class);
    onekeySignDetailView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after another, so a quick
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.llOutFragProtocol = Utils.findRequiredViewAsType(source, R.id.ll_out_fragProtocol, "field 'llOutFragProtocol'", LinearLayout.class);
    target.signNoDataFragProtocol = Utils.findRequiredViewAsType(source, R.id.sign_noData_fragProtocol, "field 'signNoDataFragProtocol'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProtocolFragment target = this.target;
    // Throws on a second unbind, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvFragProtol = null;
    target.onekeySignDetail = null;
    target.llOutFragProtocol = null;
    target.signNoDataFragProtocol = null;

    // Removing the listener stops a later click from calling onViewClicked on the unbound
    // fragment.
    onekeySignDetailView.setOnClickListener(null);
    onekeySignDetailView = null;
  }
}
