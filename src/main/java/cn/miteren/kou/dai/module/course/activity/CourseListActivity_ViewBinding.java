/*
 * Binds CourseListActivity's six view fields and routes clicks on six views to its single onClick
 * method, then undoes both in unbind. Each view lookup throws if the required view is missing.
 * Each viewNNN field keeps one clicked view so unbind can detach its listener. unbind may be
 * called only once.
 */
package cn.miteren.kou.dai.module.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class CourseListActivity_ViewBinding implements Unbinder {
  private CourseListActivity target;

  /**
   * Kept so unbind can remove the back arrow's click listener.
   */
  private View view2131231655;

  /**
   * Kept so unbind can remove the filter reset button's listener.
   */
  private View view2131230757;

  /**
   * Kept so unbind can remove the listener of the view that opens the filter drawer.
   */
  private View view2131230762;

  /**
   * Kept so unbind can remove the drawer dismiss button's listener.
   */
  private View view2131230759;

  /**
   * Kept so unbind can remove the filter confirm button's listener.
   */
  private View view2131230758;

  /**
   * Kept so unbind can remove the toolbar right image's listener.
   */
  private View view2131231656;

  @UiThread
  public CourseListActivity_ViewBinding(CourseListActivity target) {
    // Uses the window's decor view as root, so every lookup searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseListActivity_ViewBinding(final CourseListActivity target, View source) {
    this.target = target;

    // Reused for each clickable view before it is stored in its own field.
    View view;
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.activity_course_list_frame, "field 'frameLayout'", FrameLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.activity_course_list_radio_group, "field 'radioGroup'", RadioGroup.class);
    target.filterRecycler = Utils.findRequiredViewAsType(source, R.id.activity_course_list_filter_recycler, "field 'filterRecycler'", RecyclerView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.activity_course_list_drawer, "field 'drawerLayout'", DrawerLayout.class);
    target.priceStatusImageView = Utils.findRequiredViewAsType(source, R.id.activity_course_list_price_image_status, "field 'priceStatusImageView'", ImageView.class);
    target.priceFilterButton = Utils.findRequiredViewAsType(source, R.id.activity_course_list_three, "field 'priceFilterButton'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back_arrow, "method 'onClick'");
    view2131231655 = view;
    // ButterKnife's DebouncingOnClickListener suppresses repeated clicks arriving in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six views call the same onClick, which chooses an action from the view's id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_course_list_filter_clear, "method 'onClick'");
    view2131230757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_course_list_four, "method 'onClick'");
    view2131230762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_course_list_filter_dismiss, "method 'onClick'");
    view2131230759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_course_list_filter_confirm, "method 'onClick'");
    view2131230758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right_image, "method 'onClick'");
    view2131231656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseListActivity target = this.target;
    // Stops a second unbind from dereferencing the already cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.radioGroup = null;
    target.filterRecycler = null;
    target.drawerLayout = null;
    target.priceStatusImageView = null;
    target.priceFilterButton = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view2131231655.setOnClickListener(null);
    view2131231655 = null;
    view2131230757.setOnClickListener(null);
    view2131230757 = null;
    view2131230762.setOnClickListener(null);
    view2131230762 = null;
    view2131230759.setOnClickListener(null);
    view2131230759 = null;
    view2131230758.setOnClickListener(null);
    view2131230758 = null;
    view2131231656.setOnClickListener(null);
    view2131231656 = null;
  }
}
