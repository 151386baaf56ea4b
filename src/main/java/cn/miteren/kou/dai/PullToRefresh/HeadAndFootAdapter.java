/*
 * Wraps a caller's adapter so that a header row sits at position 0 and a footer row at the end,
 * with inner positions shifted by one when a header is set. View types 10000 and 20000 mark the
 * extra rows. For those rows onCreateViewHolder returns holders around the single shared
 * HeaderView and FooterView. Every other call goes to the inner adapter with the header offset
 * removed. Setting the header or footer changes the count and the position checks on the next
 * call, without any notify.
 */
package cn.miteren.kou.dai.PullToRefresh;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 为recycleview添加header和footer
 */
public class HeadAndFootAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private RecyclerView.Adapter mInnerAdapter;//接收一个真实的adapter
    private FooterView footerView;//上拉得Footer
    private HeaderView headerView;//下拉得header
    /**
     * Reserved view types; inner view types must differ from both, because onCreateViewHolder
     * checks these first.
     */
    private final int Pull_Refresh=10000;
    private final int Push_Loading=20000;


    public HeadAndFootAdapter(RecyclerView.Adapter mInnerAdapter) {
        // A null inner adapter is rejected at construction, so every later forward can call it
        // without a check.
        if (mInnerAdapter == null){
            throw new NullPointerException("不要调皮哦，不可以传null哦");
        }
        this.mInnerAdapter = mInnerAdapter;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType==Pull_Refresh) {
            // The same HeaderView instance is wrapped every time and the parent argument is
            // ignored for these rows.
            return new HeaderViewHolder(headerView);//下拉的viewHolder
        }else if(viewType==Push_Loading){
            return new FooterViewHolder(footerView);//加载更多
        }
        return mInnerAdapter.onCreateViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer rows are not bound; the pull view updates their content directly.
        if (isHeaderPosition(position)) {
            return;
        }

        if (isFooterPosition(position)) {
            return;
        }
        // Example: with a header set, adapter position 3 binds inner position 2.
        mInnerAdapter.onBindViewHolder(holder, position - (headerView == null ? 0 : 1));
    }

    /**
     * 获取真正的item数量
     */
    public int getRealItemCount(){
        return mInnerAdapter.getItemCount();
    }

    /**
     * 设置顶部的布局
     */
    public void setHeaderView(HeaderView headerView) {
        this.headerView = headerView;
    }
    public void setFooterView(FooterView footerView){
        this.footerView=footerView;
    }
    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return Pull_Refresh;
        } else if (isFooterPosition(position)) {
            return Push_Loading;
        }
        // The same offset as in onBindViewHolder, so inner view types line up with the inner
        // positions being bound.
        return mInnerAdapter.getItemViewType(position - (headerView == null ? 0 : 1));
    }

    /**
     * 获取总条目数量
     */
    public int getItemCount() {
        // Example: 10 inner items plus header and footer gives 12; with only a footer it gives 11.
        return mInnerAdapter.getItemCount() + (headerView == null ? 0 : 1) + (footerView == null ? 0 : 1);
    }

    public boolean isHeaderPosition(int position) {
        // Position 0 counts as the header only while a header is set; otherwise it is the first
        // inner item.
        if (position==0&&headerView!=null){
            return true;
        }else {
            return false;
        }

    }

    public boolean isFooterPosition(int position) {
        // Example: with a header and 10 inner items, positions 11 and above count as footer. This
        // check does not look at footerView.
        return position >= (headerView == null ? 0 : 1) + mInnerAdapter.getItemCount();
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The inner adapter is told about the attach first, so any span lookup it installs is
        // picked up below.
        mInnerAdapter.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // The current lookup is captured before being replaced, so the new one can delegate to
            // it.
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Header and footer rows take the full span count, so each fills a whole grid
                    // row.
                    if (isHeaderPosition(position) || isFooterPosition(position)) {
                        return gridLayoutManager.getSpanCount();
                    }
                    // Other rows ask the previous lookup with the header offset removed; for
                    // example, position 4 with a header asks it about position 3, and without a
                    // lookup each row takes one span.
                    return spanSizeLookup != null ? spanSizeLookup.getSpanSize(position - (headerView == null ? 0 : 1)) : 1;
                }
            });
        }
    }
    public RecyclerView.Adapter getmInnerAdapter(){
        return mInnerAdapter;
    }

    /**
     * 上拉的viewHolder
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
    /**
     * 下拉的viewHolder
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder{
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
