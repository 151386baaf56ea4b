package cn.miteren.kou.dai.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * LinearLayoutManager for wrap-content lists whose data changes under them: the
 * IndexOutOfBoundsException RecyclerView can throw during such a layout is printed, not thrown.
 */
public class WrapContentRcyLinearLayoutManager extends LinearLayoutManager {

    public WrapContentRcyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
