/*
 * Finds the fragment's expandable list and no-data text by id in the given root view and assigns
 * them to its fields, and clears them again on unbind. The target reference is dropped on the
 * first unbind, so a second unbind throws IllegalStateException.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.alluserrecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class CollectClassfiFragment_ViewBinding implements Unbinder {
  private CollectClassfiFragment target;

  @UiThread
  public CollectClassfiFragment_ViewBinding(CollectClassfiFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.classfi_collect_expandablelistview, "field 'expandableListView'", ExpandableListView.class);
    target.classfi_collect_nodata = Utils.findRequiredViewAsType(source, R.id.classfi_collect_nodata, "field 'classfi_collect_nodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectClassfiFragment target = this.target;
    // Clearing target before the fields are nulled is what makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableListView = null;
    target.classfi_collect_nodata = null;
  }
}
