/*
 * Connects LiveDetailsActivity's @BindView fields and @OnClick method to its layout using
 * ButterKnife. The constructor looks up each required view in the source view (the window's decor
 * view by default) and assigns it to the matching activity field. The share, sign-up and back
 * views get debounced listeners that call onClick. Those three views are kept so that unbind can
 * detach their listeners, and unbind also clears every bound field.
 */
package cn.miteren.kou.dai.module.play.live.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class LiveDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private LiveDetailsActivity target;

  /**
   * Each of these three fields holds one clicked view so that its listener can be removed in
   * unbind.
   */
  private View view2131230780;

  private View view2131230781;

  private View view2131230783;

  @UiThread
  public LiveDetailsActivity_ViewBinding(LiveDetailsActivity target) {
    // With no source view given, lookups run against the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveDetailsActivity_ViewBinding(final LiveDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has a different type, so a layout
    // change fails at bind time instead of later.
    target.playRootView = Utils.findRequiredViewAsType(source, R.id.activity_live_details_play_root_view, "field 'playRootView'", RelativeLayout.class);
    target.chatPeopleCountTextView = Utils.findRequiredViewAsType(source, R.id.activity_live_details_look_people_count, "field 'chatPeopleCountTextView'", TextView.class);
    // One lookup serves both the field and the click handler; the description names both for the
    // error message.
    view = Utils.findRequiredView(source, R.id.activity_live_details_shared_image, "field 'sharedImageView' and method 'onClick'");
    target.sharedImageView = Utils.castView(view, R.id.activity_live_details_shared_image, "field 'sharedImageView'", ImageView.class);
    view2131230780 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_live_details_sign_up, "field 'signUpTextView' and method 'onClick'");
    target.signUpTextView = Utils.castView(view, R.id.activity_live_details_sign_up, "field 'signUpTextView'", TextView.class);
    view2131230781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.activity_live_details_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_live_details_view_pager, "field 'viewPager'", ViewPager.class);
    // The back view has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.activity_live_details_video_back, "method 'onClick'");
    view2131230783 = view;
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
    LiveDetailsActivity target = this.target;
    // A second call fails here because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playRootView = null;
    target.chatPeopleCountTextView = null;
    target.sharedImageView = null;
    target.signUpTextView = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners.
    view2131230780.setOnClickListener(null);
    view2131230780 = null;
    view2131230781.setOnClickListener(null);
    view2131230781 = null;
    view2131230783.setOnClickListener(null);
    view2131230783 = null;
  }
}
