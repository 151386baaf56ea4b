/*
 * Binds the signing form's title, back arrow, name and identity inputs and confirm button into
 * UserSignProtocolActivity. The back arrow and the confirm button both send clicks to
 * onViewClicked, which acts by view id. The two clickable views are also kept here so unbind can
 * detach their listeners after nulling the activity's fields, and unbind may run only once.
 */
package cn.miteren.kou.dai.module.myself.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class UserSignProtocolActivity_ViewBinding implements Unbinder {
  private UserSignProtocolActivity target;

  /**
   * Kept only so unbind can remove the back arrow's listener once the activity's field is null.
   */
  private View toolbarBackArrowView;

  private View signProtocolConfirmView;

  @UiThread
  public UserSignProtocolActivity_ViewBinding(UserSignProtocolActivity target) {
    // The decor view is searched, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSignProtocolActivity_ViewBinding(final UserSignProtocolActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The same found view is cast into the field and given the listener, which saves a second
    // lookup.
    view = Utils.findRequiredView(source, R.id.toolbar_back_arrow, "field 'toolbarBackArrow' and method 'onViewClicked'");
    target.toolbarBackArrow = Utils.castView(view, R.id.toolbar_back_arrow, "field 'toolbarBackArrow'", ImageView.class);
    toolbarBackArrowView = view;
    // The debounced listener ignores rapid repeat taps, so confirm is not sent twice on a double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The input fields get no listeners; their text is read only when confirm is tapped.
    target.signProtocolUsername = Utils.findRequiredViewAsType(source, R.id.sign_protocol_username, "field 'signProtocolUsername'", EditText.class);
    target.signProtocolIdentif = Utils.findRequiredViewAsType(source, R.id.sign_protocol_identif, "field 'signProtocolIdentif'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sign_protocol_confirm, "field 'signProtocolConfirm' and method 'onViewClicked'");
    target.signProtocolConfirm = Utils.castView(view, R.id.sign_protocol_confirm, "field 'signProtocolConfirm'", TextView.class);
    signProtocolConfirmView = view;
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
    UserSignProtocolActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarBackArrow = null;
    target.signProtocolUsername = null;
    target.signProtocolIdentif = null;
    target.signProtocolConfirm = null;

    // Listeners are removed last, through the kept views, since the activity's fields are already
    // null.
    toolbarBackArrowView.setOnClickListener(null);
    toolbarBackArrowView = null;
    signProtocolConfirmView.setOnClickListener(null);
    signProtocolConfirmView = null;
  }
}
