/*
 * Assigns the RecyclerView with id paper_option_rcv in the given view to the fragment's
 * paper_option_rcv field, and clears that field again on unbind.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class NewTestPaperFragment_ViewBinding implements Unbinder {
  private NewTestPaperFragment target;

  @UiThread
  public NewTestPaperFragment_ViewBinding(NewTestPaperFragment target, View source) {
    this.target = target;

    target.paper_option_rcv = Utils.findRequiredViewAsType(source, R.id.paper_option_rcv, "field 'paper_option_rcv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewTestPaperFragment target = this.target;
    // The first unbind nulls target, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paper_option_rcv = null;
  }
}
