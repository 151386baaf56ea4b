/*
 * Endless-scroll trigger for a RecyclerView with a LinearLayoutManager. onScrolled first checks
 * whether a pending load has finished by seeing if the item count grew. Then, when not loading and
 * scrolling down with the last item visible, it raises the page number and calls onLoadMore. Call
 * reset when the list is reloaded from the start, or the old count and page number carry over.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.inter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore with the next page number when the list is scrolled down to its last item.
 * After a call it waits until the item count grows (the page arrived) before it can fire again;
 * reset starts counting from page 1.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager linearLayoutManager;
    /**
     * Item count seen when the last load finished.
     */
    private int previousTotal = 0;
    /**
     * True while a page is being loaded.
     */
    private boolean loading = true;
    private int currentPage = 1;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
        this.linearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int totalItemCount = linearLayoutManager.getItemCount();
        // For example: previousTotal is 20 and page 2 has been requested. When the count reaches
        // 30, loading clears and previousTotal becomes 30. If a load adds no items, the count
        // never grows and no further page is requested.
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }
        // dy > 0 means a downward scroll. Calls with dy 0, such as those after a layout pass,
        // never trigger a load.
        if (!loading && dy > 0 && linearLayoutManager.findLastVisibleItemPosition() >= totalItemCount - 1) {
            currentPage++;
            loading = true;
            onLoadMore(currentPage);
        }
    }

    /**
     * Starts the page counting again, e.g. after a refresh that reloads page 1.
     */
    public void reset() {
        previousTotal = 0;
        loading = true;
        currentPage = 1;
    }

    public abstract void onLoadMore(int currentPage);
}
