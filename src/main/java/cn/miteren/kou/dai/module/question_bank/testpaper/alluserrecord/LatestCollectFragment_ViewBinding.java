/*
 * Finds the fragment's RecyclerView and no-data text by id in the given root view and stores them
 * in its fields, and nulls them on unbind. A second unbind throws IllegalStateException because
 * the target reference is already cleared.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.alluserrecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class LatestCollectFragment_ViewBinding implements Unbinder {
  private LatestCollectFragment target;

  @UiThread
  public LatestCollectFragment_ViewBinding(LatestCollectFragment target, View source) {
    this.target = target;

    // Throws if either id is missing or has the wrong view type; the quoted text names the field
    // in the error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_latest_recycleview, "field 'recyclerView'", RecyclerView.class);
    target.latest_collect_nodata = Utils.findRequiredViewAsType(source, R.id.latest_collect_nodata, "field 'latest_collect_nodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LatestCollectFragment target = this.target;
    // Clearing target first is what makes a repeated unbind fail instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.latest_collect_nodata = null;
  }
}
