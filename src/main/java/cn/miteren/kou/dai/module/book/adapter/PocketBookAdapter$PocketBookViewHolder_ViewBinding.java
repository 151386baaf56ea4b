/*
 * Connects a PocketBookViewHolder's four view fields to the image and text views in its item
 * layout, and later clears them. The constructor looks each view up by id and type through
 * ButterKnife's Utils, which throws if a required view is absent; unbind then nulls the fields and
 * may run only once.
 */
package cn.miteren.kou.dai.module.book.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class PocketBookAdapter$PocketBookViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks bindings that were already cleared.
   */
  private PocketBookAdapter.PocketBookViewHolder target;

  @UiThread
  public PocketBookAdapter$PocketBookViewHolder_ViewBinding(
      PocketBookAdapter.PocketBookViewHolder target, View source) {
    this.target = target;

    target.pocketIv = Utils.findRequiredViewAsType(source, R.id.pocket_iv, "field 'pocketIv'", ImageView.class);
    target.pocketName = Utils.findRequiredViewAsType(source, R.id.pocket_name, "field 'pocketName'", TextView.class);
    target.pocketMoney = Utils.findRequiredViewAsType(source, R.id.pocket_money, "field 'pocketMoney'", TextView.class);
    target.pocketNum = Utils.findRequiredViewAsType(source, R.id.pocket_num, "field 'pocketNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PocketBookAdapter.PocketBookViewHolder target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pocketIv = null;
    target.pocketName = null;
    target.pocketMoney = null;
    target.pocketNum = null;
  }
}
