/*
 * Connects the home page fragment's four view fields and its cart icon click to views found under
 * the given root, and undoes both in unbind. Each lookup is required, so a layout without one of
 * these ids fails during binding rather than later.
 */
package cn.miteren.kou.dai.module.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.view.AdLunBoPictureView;

public class MainHomePageFragment_ViewBinding implements Unbinder {
  private MainHomePageFragment target;

  /**
   * Kept so unbind can detach the click listener from the cart icon.
   */
  private View view2131231656;

  @UiThread
  public MainHomePageFragment_ViewBinding(final MainHomePageFragment target, View source) {
    this.target = target;

    View view;
    target.pictureView = Utils.findRequiredViewAsType(source, R.id.fragment_main_study_ad_view, "field 'pictureView'", AdLunBoPictureView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_main_study_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.titleBarRootView = Utils.findRequiredView(source, R.id.toolbar_root_view_fl, "field 'titleBarRootView'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_study_swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_image, "method 'onClick'");
    view2131231656 = view;
    // Repeated taps in quick succession are dropped before reaching target.onClick.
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
    MainHomePageFragment target = this.target;
    // The target is cleared on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pictureView = null;
    target.recyclerView = null;
    target.titleBarRootView = null;
    target.swipeRefreshLayout = null;

    view2131231656.setOnClickListener(null);
    view2131231656 = null;
  }
}
