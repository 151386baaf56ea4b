/*
 * Binds GuideActivity's pager and skip text to their views under the root, by default the window's
 * decor view, and forwards clicks on the skip view to the activity's onClick; unbind clears the
 * fields and the listener.
 */
package cn.miteren.kou.dai.module.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View activityGuideSkipView;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_guide_viewpager, "field 'viewPager'", ViewPager.class);
    View view;
    // One lookup feeds both the skipTextView field and the click listener.
    view = Utils.findRequiredView(source, R.id.activity_guide_skip, "field 'skipTextView' and method 'onClick'");
    target.skipTextView = Utils.castView(view, R.id.activity_guide_skip, "field 'skipTextView'", TextView.class);
    // Kept so unbind can detach the listener from the same view.
    activityGuideSkipView = view;
    // Butter Knife's debouncing listener ignores further taps until its posted re-enable runs on
    // the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.skipTextView = null;

    activityGuideSkipView.setOnClickListener(null);
    activityGuideSkipView = null;
  }
}
