/*
 * Binds the province and city RecyclerViews of SelectUserZoneActivity and routes clicks on the
 * toolbar back arrow to its onClick through a DebouncingOnClickListener. The arrow view is kept in
 * view2131231655 so unbind can remove its listener. unbind also nulls both list fields and throws
 * IllegalStateException if called twice.
 */
package cn.miteren.kou.dai.module.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class SelectUserZoneActivity_ViewBinding implements Unbinder {
  private SelectUserZoneActivity target;

  private View view2131231655;

  @UiThread
  public SelectUserZoneActivity_ViewBinding(SelectUserZoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectUserZoneActivity_ViewBinding(final SelectUserZoneActivity target, View source) {
    this.target = target;

    View view;
    target.provinceRecycler = Utils.findRequiredViewAsType(source, R.id.activity_select_user_zone_province, "field 'provinceRecycler'", RecyclerView.class);
    target.cityRecycler = Utils.findRequiredViewAsType(source, R.id.activity_select_user_zone_city, "field 'cityRecycler'", RecyclerView.class);
    // The back arrow has no field in the activity, so only the click handler is wired; the layout
    // must still contain that view, or findRequiredView fails.
    view = Utils.findRequiredView(source, R.id.toolbar_back_arrow, "method 'onClick'");
    view2131231655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectUserZoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.provinceRecycler = null;
    target.cityRecycler = null;

    view2131231655.setOnClickListener(null);
    view2131231655 = null;
  }
}
