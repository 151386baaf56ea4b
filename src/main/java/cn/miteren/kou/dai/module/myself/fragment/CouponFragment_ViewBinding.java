/*
 * Looks up the RecyclerView and TextView that CouponFragment uses by id in the given view and
 * stores them in its fields, failing at once if either is missing or of the wrong class. unbind
 * clears both fields and the stored target, so a second call throws IllegalStateException.
 */
package cn.miteren.kou.dai.module.myself.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class CouponFragment_ViewBinding implements Unbinder {
  private CouponFragment target;

  @UiThread
  public CouponFragment_ViewBinding(CouponFragment target, View source) {
    this.target = target;

    target.rcvFragCoupon = Utils.findRequiredViewAsType(source, R.id.rcv_fragCoupon, "field 'rcvFragCoupon'", RecyclerView.class);
    target.signNodata = Utils.findRequiredViewAsType(source, R.id.sign_noData_fragProtocol, "field 'signNodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvFragCoupon = null;
    target.signNodata = null;
  }
}
