/*
 * Binds the six view fields of MyDindanOrderAdapter.TailInfo to views found by id in an order
 * footer row. These are the summary text, the pay and cancel buttons and their containers. unbind
 * sets all six back to null.
 */
package cn.miteren.kou.dai.module.myself.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class MyDindanOrderAdapter$TailInfo_ViewBinding implements Unbinder {
  private MyDindanOrderAdapter.TailInfo target;

  @UiThread
  public MyDindanOrderAdapter$TailInfo_ViewBinding(MyDindanOrderAdapter.TailInfo target,
      View source) {
    this.target = target;

    // These are required lookups. If an id is missing or a view has another type, the lookup fails
    // while the holder is being built, and the field name appears in the message.
    target.zikao_allinfor = Utils.findRequiredViewAsType(source, R.id.zikao_allinfor, "field 'zikao_allinfor'", TextView.class);
    target.zikaoall_gofukuan = Utils.findRequiredViewAsType(source, R.id.zikaoall_gofukuan, "field 'zikaoall_gofukuan'", TextView.class);
    target.zikaoall_orderdeldct = Utils.findRequiredViewAsType(source, R.id.zikaoall_orderdeldct, "field 'zikaoall_orderdeldct'", TextView.class);
    target.zikao_zongshu = Utils.findRequiredViewAsType(source, R.id.zikao_zongshu, "field 'zikao_zongshu'", LinearLayout.class);
    target.ll_zikaoall = Utils.findRequiredViewAsType(source, R.id.ll_zikaoall, "field 'll_zikaoall'", LinearLayout.class);
    target.llOrderType = Utils.findRequiredViewAsType(source, R.id.ll_order_type, "field 'llOrderType'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDindanOrderAdapter.TailInfo target = this.target;
    // target is cleared before the fields are, so calling unbind twice fails here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zikao_allinfor = null;
    target.zikaoall_gofukuan = null;
    target.zikaoall_orderdeldct = null;
    target.zikao_zongshu = null;
    target.ll_zikaoall = null;
    target.llOrderType = null;
  }
}
