/*
 * Sets and clears OrderAffirmViewHolder's only view field. The constructor looks up the TextView
 * by id under source and throws if it is missing or of another type. unbind nulls the holder
 * reference before the field, so only its first call succeeds.
 */
package cn.miteren.kou.dai.module.orderfrom.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class OrderAffirmViewHolder_ViewBinding implements Unbinder {
  private OrderAffirmViewHolder target;

  @UiThread
  public OrderAffirmViewHolder_ViewBinding(OrderAffirmViewHolder target, View source) {
    this.target = target;

    target.shopCarTypeName = Utils.findRequiredViewAsType(source, R.id.shop_car_type_name, "field 'shopCarTypeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAffirmViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target already null, any further unbind call throws at the check above.
    this.target = null;

    target.shopCarTypeName = null;
  }
}
