/*
 * Binds the fragment's web view and empty-text view from a root view by id, and clears them again
 * in unbind.
 */
package cn.miteren.kou.dai.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class BaseWebViewFragment_ViewBinding implements Unbinder {
  private BaseWebViewFragment target;

  @UiThread
  public BaseWebViewFragment_ViewBinding(BaseWebViewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view is of another type.
    target.baseWebView = Utils.findRequiredViewAsType(source, R.id.goods_detail_web_view, "field 'baseWebView'", BaseWebView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.no_data_text_view, "field 'emptyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseWebViewFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseWebView = null;
    target.emptyView = null;
  }
}
