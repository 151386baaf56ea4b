/*
 * Finds the subject RecyclerView, by default in the activity's window, and stores it in
 * SelectSubjectActivity.recyclerView. unbind nulls that field and may be called only once.
 */
package cn.miteren.kou.dai.module.myself.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class SelectSubjectActivity_ViewBinding implements Unbinder {
  private SelectSubjectActivity target;

  @UiThread
  public SelectSubjectActivity_ViewBinding(SelectSubjectActivity target) {
    // The window's decor view must already hold the content layout, or the required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSubjectActivity_ViewBinding(SelectSubjectActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_select_subject_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSubjectActivity target = this.target;
    // Calling unbind twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
