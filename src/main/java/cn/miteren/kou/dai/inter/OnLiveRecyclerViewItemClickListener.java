/*
 * Callback passing the View, an untyped data Object and an int clickSource code.
 */
package cn.miteren.kou.dai.inter;

import android.view.View;

public interface OnLiveRecyclerViewItemClickListener {
    public void onLiveItemClick(View view, Object data, int clickSource);
}
