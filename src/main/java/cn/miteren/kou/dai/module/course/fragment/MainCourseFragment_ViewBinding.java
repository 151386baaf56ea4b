/*
 * Wires MainCourseFragment's views and the cart icon click. The constructor resolves each required
 * view by id into the fragment's fields and puts a debouncing listener on the cart icon that
 * forwards to target.onClick. unbind nulls every field and the listener, and can run only once.
 */
package cn.miteren.kou.dai.module.course.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.view.MainModuleView;

public class MainCourseFragment_ViewBinding implements Unbinder {
  private MainCourseFragment target;

  /**
   * Kept so unbind can remove the cart icon's listener.
   */
  private View view2131231656;

  @UiThread
  public MainCourseFragment_ViewBinding(final MainCourseFragment target, View source) {
    this.target = target;

    View view;
    target.moduleView = Utils.findRequiredViewAsType(source, R.id.fragment_main_course_main_module_view, "field 'moduleView'", MainModuleView.class);
    target.topRightTextView = Utils.findRequiredViewAsType(source, R.id.tv_title_right_top, "field 'topRightTextView'", TextView.class);
    // One lookup serves both the cart icon field and its click handler; castView then checks that
    // it is an ImageView.
    view = Utils.findRequiredView(source, R.id.toolbar_right_image, "field 'topRightCarImageView' and method 'onClick'");
    target.topRightCarImageView = Utils.castView(view, R.id.toolbar_right_image, "field 'topRightCarImageView'", ImageView.class);
    view2131231656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.fragment_main_course_root_View, "field 'rootView'", RelativeLayout.class);
    target.titleNameTextView = Utils.findRequiredViewAsType(source, R.id.item_course_title_name, "field 'titleNameTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainCourseFragment target = this.target;
    // target is nulled first, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moduleView = null;
    target.topRightTextView = null;
    target.topRightCarImageView = null;
    target.rootView = null;
    target.titleNameTextView = null;

    view2131231656.setOnClickListener(null);
    view2131231656 = null;
  }
}
