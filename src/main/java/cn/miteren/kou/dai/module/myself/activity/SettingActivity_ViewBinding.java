/*
 * Binds the settings title, back arrow and the about and change login entries into
 * SettingActivity. Clicks on the three clickable views all go to onViewClicked, which chooses the
 * action from the clicked view's id. Each clickable view is also kept in a field here, so unbind
 * can remove its listener after the activity's fields have been nulled. unbind may run only once.
 */
package cn.miteren.kou.dai.module.myself.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * One kept view per clickable element; each is used only to detach its listener in unbind.
   */
  private View toolbarBackArrowView;

  private View myselfAppView;

  private View myselfChangeLoginView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // One local holds each clickable view in turn between lookup, cast, storage and listener
    // setup.
    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // findRequiredView plus castView reuses a single lookup for both the typed field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.toolbar_back_arrow, "field 'toolbarBackArrow' and method 'onViewClicked'");
    target.toolbarBackArrow = Utils.castView(view, R.id.toolbar_back_arrow, "field 'toolbarBackArrow'", ImageView.class);
    toolbarBackArrowView = view;
    // The debounced listener passes the clicked view on, so onViewClicked can branch on getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myself_app, "field 'myselfApp' and method 'onViewClicked'");
    target.myselfApp = Utils.castView(view, R.id.myself_app, "field 'myselfApp'", TextView.class);
    myselfAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Change login is wired the same way as the other two entries, to the same handler.
    view = Utils.findRequiredView(source, R.id.myself_change_login, "field 'myselfChangeLogin' and method 'onViewClicked'");
    target.myselfChangeLogin = Utils.castView(view, R.id.myself_change_login, "field 'myselfChangeLogin'", TextView.class);
    myselfChangeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarBackArrow = null;
    target.myselfApp = null;
    target.myselfChangeLogin = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity.
    toolbarBackArrowView.setOnClickListener(null);
    toolbarBackArrowView = null;
    myselfAppView.setOnClickListener(null);
    myselfAppView = null;
    myselfChangeLoginView.setOnClickListener(null);
    myselfChangeLoginView = null;
  }
}
