/*
 * Binds NoticeAdapter.ItemViewHolder's title text and unread marker image to views found by id in
 * a notice row, and clears both on unbind.
 */
package cn.miteren.kou.dai.module.myself.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class NoticeAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private NoticeAdapter.ItemViewHolder target;

  @UiThread
  public NoticeAdapter$ItemViewHolder_ViewBinding(NoticeAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // These are required lookups. If either id is missing or a view has another type, the lookup
    // fails while the holder is being built.
    target.tv_Notice = Utils.findRequiredViewAsType(source, R.id.item_notice_name, "field 'tv_Notice'", TextView.class);
    target.itemNoticeImage = Utils.findRequiredViewAsType(source, R.id.item_notice_image, "field 'itemNoticeImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeAdapter.ItemViewHolder target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_Notice = null;
    target.itemNoticeImage = null;
  }
}
