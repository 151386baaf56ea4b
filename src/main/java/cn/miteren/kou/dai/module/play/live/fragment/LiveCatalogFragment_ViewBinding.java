/*
 * Wires the fragment's two view fields to views found by id in the inflated layout and clears them
 * again on unbind.
 */
package cn.miteren.kou.dai.module.play.live.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.view.EmptyRecyclerView;

public class LiveCatalogFragment_ViewBinding implements Unbinder {
  private LiveCatalogFragment target;

  @UiThread
  public LiveCatalogFragment_ViewBinding(LiveCatalogFragment target, View source) {
    this.target = target;

    // findRequiredView variants throw if the id is missing from the layout, so both views must
    // exist in fragment_live_catalog.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_record_content_rcv, "field 'recyclerView'", EmptyRecyclerView.class);
    target.noData = Utils.findRequiredView(source, R.id.no_data_text_view, "field 'noData'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveCatalogFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noData = null;
  }
}
