/*
 * Binds the four view fields of MyDindanOrderAdapter.HeadInfo to child views of an order head row,
 * found by resource id, and sets them back to null on unbind.
 */
package cn.miteren.kou.dai.module.myself.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class MyDindanOrderAdapter$HeadInfo_ViewBinding implements Unbinder {
  private MyDindanOrderAdapter.HeadInfo target;

  @UiThread
  public MyDindanOrderAdapter$HeadInfo_ViewBinding(MyDindanOrderAdapter.HeadInfo target,
      View source) {
    this.target = target;

    // Each lookup uses the required variant. It fails while the holder is being built if the id is
    // missing from the layout or the view has another type, and the quoted field name appears in
    // that failure message.
    target.aoall_zikCreateTime = Utils.findRequiredViewAsType(source, R.id.aoall_zikCreateTime, "field 'aoall_zikCreateTime'", TextView.class);
    target.zikaoall_order = Utils.findRequiredViewAsType(source, R.id.zikaoall_order, "field 'zikaoall_order'", TextView.class);
    target.ll_zikaoall = Utils.findRequiredViewAsType(source, R.id.ll_zikaoall, "field 'll_zikaoall'", LinearLayout.class);
    target.productTypeView = Utils.findRequiredViewAsType(source, R.id.item_order_product_type_image, "field 'productTypeView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDindanOrderAdapter.HeadInfo target = this.target;
    // The target is set to null before its fields are cleared, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aoall_zikCreateTime = null;
    target.zikaoall_order = null;
    target.ll_zikaoall = null;
    target.productTypeView = null;
  }
}
