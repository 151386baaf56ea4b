/*
 * Connects MyOrderListFramnet's two bound view fields to views in its layout and clears them again
 * on unbind.
 */
package cn.miteren.kou.dai.module.myself.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class MyOrderListFramnet_ViewBinding implements Unbinder {
  private MyOrderListFramnet target;

  @UiThread
  public MyOrderListFramnet_ViewBinding(MyOrderListFramnet target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or has another view type, so both fields
    // are set once the constructor returns.
    target.zikaoallNullShow = Utils.findRequiredViewAsType(source, R.id.zikaoall_null_show, "field 'zikaoallNullShow'", RelativeLayout.class);
    target.lvZikaoall = Utils.findRequiredViewAsType(source, R.id.lv_zikaoall, "field 'lvZikaoall'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderListFramnet target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zikaoallNullShow = null;
    target.lvZikaoall = null;
  }
}
