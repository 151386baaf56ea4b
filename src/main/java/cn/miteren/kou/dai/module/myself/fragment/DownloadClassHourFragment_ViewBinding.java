/*
 * Binds the EmptyRecyclerView and the no-data view of DownloadClassHourFragment by id from the
 * given view, failing immediately if a required view is missing or has another type. unbind sets
 * both fields and the target to null, and a repeated call throws IllegalStateException because the
 * target is already gone.
 */
package cn.miteren.kou.dai.module.myself.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.view.EmptyRecyclerView;

public class DownloadClassHourFragment_ViewBinding implements Unbinder {
  private DownloadClassHourFragment target;

  @UiThread
  public DownloadClassHourFragment_ViewBinding(DownloadClassHourFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_download_class_hour_recycler, "field 'recyclerView'", EmptyRecyclerView.class);
    target.noDataView = Utils.findRequiredView(source, R.id.no_data_text_view, "field 'noDataView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadClassHourFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noDataView = null;
  }
}
