/*
 * Looks up the ListView and the no-data TextView of DownloadingFragment by id in the given view
 * and assigns them to its fields, failing at once when either is missing or of another type.
 * unbind clears both fields and the target, so calling it a second time throws
 * IllegalStateException.
 */
package cn.miteren.kou.dai.module.myself.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class DownloadingFragment_ViewBinding implements Unbinder {
  private DownloadingFragment target;

  @UiThread
  public DownloadingFragment_ViewBinding(DownloadingFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.fragment_download_ing_list_view, "field 'listView'", ListView.class);
    target.noDataTextView = Utils.findRequiredViewAsType(source, R.id.no_data_text_view, "field 'noDataTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.noDataTextView = null;
  }
}
