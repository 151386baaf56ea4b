/*
 * Connects PersonalDataActivity's annotated fields to views in its layout and routes taps on six
 * of them to onViewClicked. Each required view is looked up and cast to its field type. Every
 * clickable one gets a debouncing listener, and the view is also kept in a field here. unbind
 * later uses those kept views to detach the listeners and then clears the activity's fields. A
 * binding can be unbound once only.
 */
package cn.miteren.kou.dai.module.myself.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.utils.CircleImageView;

public class PersonalDataActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; when it is null, the binding has already been
   * released.
   */
  private PersonalDataActivity target;

  /**
   * Each of these six fields holds one clickable view, kept only so that unbind can remove its
   * listener.
   */
  private View view2131231655;

  private View view2131231753;

  private View view2131230885;

  private View view2131230887;

  private View view2131230886;

  private View view2131230888;

  @UiThread
  public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if the layout has no such view or
    // it has a different type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back_arrow, "field 'toolbarBackArrow' and method 'onViewClicked'");
    target.toolbarBackArrow = Utils.castView(view, R.id.toolbar_back_arrow, "field 'toolbarBackArrow'", ImageView.class);
    view2131231655 = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled. Every clickable view forwards to the same onViewClicked, which branches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userUploadHeader = Utils.findRequiredViewAsType(source, R.id.user_upload_header, "field 'userUploadHeader'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.user_up_header, "field 'userUpHeader' and method 'onViewClicked'");
    target.userUpHeader = Utils.castView(view, R.id.user_up_header, "field 'userUpHeader'", RelativeLayout.class);
    view2131231753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.usernameNiket = Utils.findRequiredViewAsType(source, R.id.username_niket, "field 'usernameNiket'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_nicket, "field 'changeNicket' and method 'onViewClicked'");
    target.changeNicket = Utils.castView(view, R.id.change_nicket, "field 'changeNicket'", RelativeLayout.class);
    view2131230885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio buttons, the group and the qualification rows are bound without click listeners;
    // the activity attaches the group's change listener itself.
    target.sexChangeMan = Utils.findRequiredViewAsType(source, R.id.sex_change_man, "field 'sexChangeMan'", RadioButton.class);
    target.sexChangeFemale = Utils.findRequiredViewAsType(source, R.id.sex_change_female, "field 'sexChangeFemale'", RadioButton.class);
    target.sexChangeRg = Utils.findRequiredViewAsType(source, R.id.sex_change_rg, "field 'sexChangeRg'", RadioGroup.class);
    target.userConcernExam = Utils.findRequiredViewAsType(source, R.id.user_concern_exam, "field 'userConcernExam'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_user_weixin, "field 'changeUserWeixin' and method 'onViewClicked'");
    target.changeUserWeixin = Utils.castView(view, R.id.change_user_weixin, "field 'changeUserWeixin'", TextView.class);
    view2131230888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_user_pass, "field 'changeUserPass' and method 'onViewClicked'");
    target.changeUserPass = Utils.castView(view, R.id.change_user_pass, "field 'changeUserPass'", TextView.class);
    view2131230887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userQualificationsName = Utils.findRequiredViewAsType(source, R.id.user_qualifications_name, "field 'userQualificationsName'", TextView.class);
    target.userQualificationsRll = Utils.findRequiredViewAsType(source, R.id.user_qualifications_rll, "field 'userQualificationsRll'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.change_user_account, "field 'changeUserAccount' and method 'onViewClicked'");
    target.changeUserAccount = Utils.castView(view, R.id.change_user_account, "field 'changeUserAccount'", TextView.class);
    view2131230886 = view;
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
    PersonalDataActivity target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a call that throws partway still counts as unbound.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarBackArrow = null;
    target.userUploadHeader = null;
    target.userUpHeader = null;
    target.usernameNiket = null;
    target.changeNicket = null;
    target.sexChangeMan = null;
    target.sexChangeFemale = null;
    target.sexChangeRg = null;
    target.userConcernExam = null;
    target.changeUserWeixin = null;
    target.changeUserPass = null;
    target.userQualificationsName = null;
    target.userQualificationsRll = null;
    target.changeUserAccount = null;

    // Listeners are removed so the detached views no longer hold the activity through their
    // callbacks.
    view2131231655.setOnClickListener(null);
    view2131231655 = null;
    view2131231753.setOnClickListener(null);
    view2131231753 = null;
    view2131230885.setOnClickListener(null);
    view2131230885 = null;
    view2131230888.setOnClickListener(null);
    view2131230888 = null;
    view2131230887.setOnClickListener(null);
    view2131230887 = null;
    view2131230886.setOnClickListener(null);
    view2131230886 = null;
  }
}
