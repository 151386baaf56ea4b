/*
 * Callback passing the clicked View and an untyped data Object to implementers.
 */
package cn.miteren.kou.dai.inter;

import android.view.View;

public interface OnRecyclerViewItemClickListener {
    public void onItemClick(View view, Object data);
}
