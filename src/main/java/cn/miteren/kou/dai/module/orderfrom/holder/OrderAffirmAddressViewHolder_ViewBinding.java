/*
 * Fills the seven public view fields of OrderAffirmAddressViewHolder from a row view and later
 * clears them. The constructor, reached through ButterKnife.bind, resolves each field by resource
 * id under source. unbind nulls the same fields and can succeed only once; after it runs, the
 * holder's fields read as null.
 */
package cn.miteren.kou.dai.module.orderfrom.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.view.ExpressWaterFallViewGroup;

public class OrderAffirmAddressViewHolder_ViewBinding implements Unbinder {
  private OrderAffirmAddressViewHolder target;

  @UiThread
  public OrderAffirmAddressViewHolder_ViewBinding(OrderAffirmAddressViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent or the view is not of the given class. A layout change that drops or retypes one of
    // these views therefore fails here rather than at first use.
    target.selectZoneTv = Utils.findRequiredViewAsType(source, R.id.select_zone_tv, "field 'selectZoneTv'", TextView.class);
    target.commitUserAddress = Utils.findRequiredViewAsType(source, R.id.commit_user_address, "field 'commitUserAddress'", EditText.class);
    target.commitUserUsername = Utils.findRequiredViewAsType(source, R.id.commit_user_username, "field 'commitUserUsername'", EditText.class);
    target.commitUserTel = Utils.findRequiredViewAsType(source, R.id.commit_user_tel, "field 'commitUserTel'", EditText.class);
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.sysExpress_view_group, "field 'viewGroup'", ExpressWaterFallViewGroup.class);
    target.expressRootView = Utils.findRequiredViewAsType(source, R.id.item_affirm_express_root_view, "field 'expressRootView'", LinearLayout.class);
    target.expressPriceView = Utils.findRequiredViewAsType(source, R.id.sysExpress_price_view, "field 'expressPriceView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAffirmAddressViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw the exception above.
    this.target = null;

    target.selectZoneTv = null;
    target.commitUserAddress = null;
    target.commitUserUsername = null;
    target.commitUserTel = null;
    target.viewGroup = null;
    target.expressRootView = null;
    target.expressPriceView = null;
  }
}
