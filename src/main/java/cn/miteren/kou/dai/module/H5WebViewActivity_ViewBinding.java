/*
 * Butter Knife binding for H5WebViewActivity. The constructors look up the required frame layout
 * under the decor view, or under a given root, and store it in the activity's field. unbind then
 * clears that field exactly once.
 */
package cn.miteren.kou.dai.module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class H5WebViewActivity_ViewBinding implements Unbinder {
  private H5WebViewActivity target;

  @UiThread
  public H5WebViewActivity_ViewBinding(H5WebViewActivity target) {
    // The one-argument form searches the whole window by using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H5WebViewActivity_ViewBinding(H5WebViewActivity target, View source) {
    this.target = target;

    // This throws if no view with this id exists, or if the view is not a FrameLayout.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.activity_h5_web_view_frame, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H5WebViewActivity target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
  }
}
