/*
 * Connects the single pocketNoName text view of a PocketPopViewHolder to its layout and clears it
 * again on unbind. The lookup throws if the view is missing or of the wrong type, and unbind may
 * be called only once.
 */
package cn.miteren.kou.dai.module.book.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class PocketPopAdapter$PocketPopViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a repeated unbind throw.
   */
  private PocketPopAdapter.PocketPopViewHolder target;

  @UiThread
  public PocketPopAdapter$PocketPopViewHolder_ViewBinding(PocketPopAdapter.PocketPopViewHolder target,
      View source) {
    this.target = target;

    target.pocketNoName = Utils.findRequiredViewAsType(source, R.id.pocket_no_name, "field 'pocketNoName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PocketPopAdapter.PocketPopViewHolder target = this.target;
    // Guards against clearing the same bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pocketNoName = null;
  }
}
