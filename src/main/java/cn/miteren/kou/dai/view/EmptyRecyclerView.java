/*
 * Switches visibility between itself and an optional empty view based on the adapter's item count.
 * The check runs when an adapter is set and when that adapter reports a full change, an insert or
 * a removal.
 */
package cn.miteren.kou.dai.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * RecyclerView that shows an empty view instead of itself while its adapter has no items
 * (the empty-view logic of PullToRefreshRecycleView).
 */
public class EmptyRecyclerView extends RecyclerView {

    private View emptyView;//没有数据的时候显示的view

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // The observer is registered before the adapter is attached, so no change after attachment
        // is missed.
        adapter.registerAdapterDataObserver(observer);
        super.setAdapter(adapter);
        // Runs after super.setAdapter so that getAdapter returns the new adapter.
        checkIfEmpty();
    }

    /**
     * Only callbacks that can change the item count are overridden. Item changes and moves leave
     * the count as it was.
     */
    private AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            checkIfEmpty();
        }
    };

    //当emptyView为null时的不显示
    public void setEmptyView(View emptyView) {
        // Takes effect at the next adapter set or data change, since checkIfEmpty is not run here.
        this.emptyView = emptyView;
    }

    //检查显示和隐藏空的问题
    private void checkIfEmpty() {
        // Without an empty view or an adapter, both visibilities are left untouched.
        if (emptyView != null && getAdapter() != null) {
            final boolean emptyViewVisible = getAdapter().getItemCount() <= 0;
            emptyView.setVisibility(emptyViewVisible ? View.VISIBLE : View.GONE);
            // GONE rather than INVISIBLE, so the hidden view takes no layout space.
            setVisibility(emptyViewVisible ? View.GONE : View.VISIBLE);
        }
    }
}
