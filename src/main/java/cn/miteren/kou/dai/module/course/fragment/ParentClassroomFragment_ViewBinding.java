/*
 * Wires the two views ParentClassroomFragment reads by looking each one up by id under the given
 * root and assigning it straight to the fragment's fields; unbind later sets both fields to null
 * so the fragment stops referencing them.
 */
package cn.miteren.kou.dai.module.course.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.PullToRefresh.PullToRefreshRecycleView;
import cn.miteren.kou.dai.R;

public class ParentClassroomFragment_ViewBinding implements Unbinder {
  private ParentClassroomFragment target;

  @UiThread
  public ParentClassroomFragment_ViewBinding(ParentClassroomFragment target, View source) {
    this.target = target;

    target.refreshRecycleView = Utils.findRequiredViewAsType(source, R.id.fragment_classroom_recycler, "field 'refreshRecycleView'", PullToRefreshRecycleView.class);
    target.noDataView = Utils.findRequiredView(source, R.id.no_data_text_view, "field 'noDataView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ParentClassroomFragment target = this.target;
    // Because target is set to null right after this check, a second unbind call throws, so each
    // binding instance can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshRecycleView = null;
    target.noDataView = null;
  }
}
