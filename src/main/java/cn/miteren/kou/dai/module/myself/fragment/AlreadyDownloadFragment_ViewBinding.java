/*
 * Connects the three view fields of AlreadyDownloadFragment to the views in its layout, and clears
 * them again. The constructor looks each view up by id in the source view and fails at once if one
 * is missing or of the wrong type. unbind nulls the fields and the target, so a second call finds
 * the target null and throws IllegalStateException.
 */
package cn.miteren.kou.dai.module.myself.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.view.EmptyRecyclerView;

public class AlreadyDownloadFragment_ViewBinding implements Unbinder {
  private AlreadyDownloadFragment target;

  @UiThread
  public AlreadyDownloadFragment_ViewBinding(AlreadyDownloadFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_already_download_recycler, "field 'recyclerView'", EmptyRecyclerView.class);
    target.noDataView = Utils.findRequiredView(source, R.id.no_data_text_view, "field 'noDataView'");
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fragment_already_download_frame, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlreadyDownloadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noDataView = null;
    target.frameLayout = null;
  }
}
