/*
 * Connects a DindanAaapterReyUtil.ViewHalder to its item layout. The constructor looks up four
 * views by resource id in the source view and stores them in the holder's fields. unbind later
 * nulls those fields and drops the holder reference. The two calls pair once: a second unbind
 * finds target already null and throws.
 */
package cn.miteren.kou.dai.module.myself.myselfUtils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class DindanAaapterReyUtil$ViewHalder_ViewBinding implements Unbinder {
  private DindanAaapterReyUtil.ViewHalder target;

  @UiThread
  public DindanAaapterReyUtil$ViewHalder_ViewBinding(DindanAaapterReyUtil.ViewHalder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a layout that lacks one of these ids, or has a view of another
    // type under it, fails here rather than later at setText.
    target.currency_iv = Utils.findRequiredViewAsType(source, R.id.currency_iv, "field 'currency_iv'", ImageView.class);
    target.currency_title = Utils.findRequiredViewAsType(source, R.id.currency_title, "field 'currency_title'", TextView.class);
    target.currency_jiage = Utils.findRequiredViewAsType(source, R.id.currency_jiage, "field 'currency_jiage'", TextView.class);
    target.currency_num = Utils.findRequiredViewAsType(source, R.id.currency_num, "field 'currency_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DindanAaapterReyUtil.ViewHalder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currency_iv = null;
    target.currency_title = null;
    target.currency_jiage = null;
    target.currency_num = null;
  }
}
