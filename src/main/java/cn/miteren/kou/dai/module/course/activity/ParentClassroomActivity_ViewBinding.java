/*
 * Wires ParentClassroomActivity's views and clicks. The constructor looks up the tab layout, pager
 * and badge text by id, then puts debouncing click listeners on the back arrow and cart icon that
 * forward to target.onClick. unbind clears those fields and listeners, and can run only once.
 */
package cn.miteren.kou.dai.module.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class ParentClassroomActivity_ViewBinding implements Unbinder {
  private ParentClassroomActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View view2131231655;

  private View view2131231656;

  @UiThread
  public ParentClassroomActivity_ViewBinding(ParentClassroomActivity target) {
    // With no root view given, the lookup starts from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParentClassroomActivity_ViewBinding(final ParentClassroomActivity target, View source) {
    this.target = target;

    View view;
    // These required lookups fail at bind time if an id is absent or the view has a different
    // type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.activity_parent_classroom_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_parent_classroom_view_pager, "field 'viewPager'", ViewPager.class);
    target.rightTopText = Utils.findRequiredViewAsType(source, R.id.tv_title_right_top, "field 'rightTopText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back_arrow, "method 'onClick'");
    view2131231655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right_image, "method 'onClick'");
    view2131231656 = view;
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
    ParentClassroomActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.rightTopText = null;

    // Removing the listeners drops their references to the activity.
    view2131231655.setOnClickListener(null);
    view2131231655 = null;
    view2131231656.setOnClickListener(null);
    view2131231656 = null;
  }
}
