/*
 * Connects FirstShowLoginActivity to its layout through ButterKnife's Unbinder. The constructor
 * finds the login and register views, stores them in the activity's fields and gives each a
 * DebouncingOnClickListener that forwards to the activity's onClick. The views are also kept here
 * so unbind can detach their listeners. A second unbind throws IllegalStateException.
 */
package cn.miteren.kou.dai.module.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class FirstShowLoginActivity_ViewBinding implements Unbinder {
  private FirstShowLoginActivity target;

  private View view2131230771;

  private View view2131230772;

  @UiThread
  public FirstShowLoginActivity_ViewBinding(FirstShowLoginActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstShowLoginActivity_ViewBinding(final FirstShowLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.activity_first_login_login, "field 'loginTextView' and method 'onClick'");
    target.loginTextView = Utils.castView(view, R.id.activity_first_login_login, "field 'loginTextView'", TextView.class);
    view2131230771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_first_login_register, "field 'registerTextView' and method 'onClick'");
    target.registerTextView = Utils.castView(view, R.id.activity_first_login_register, "field 'registerTextView'", TextView.class);
    view2131230772 = view;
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
    FirstShowLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the cleanup makes the null check above catch any later call.
    this.target = null;

    target.loginTextView = null;
    target.registerTextView = null;

    view2131230771.setOnClickListener(null);
    view2131230771 = null;
    view2131230772.setOnClickListener(null);
    view2131230772 = null;
  }
}
