/*
 * Extends RecyclerView with a pull-down refresh header and a scroll-triggered load-more footer.
 * setAdapter wraps the caller's adapter in HeadAndFootAdapter with the shared header and footer
 * and watches it for emptiness. onTouchEvent grows the header by a third of each finger move while
 * the list is at its top; on release it either fires onRefresh or starts a Scroller animation that
 * computeScroll applies frame by frame. The scroll listener detects load-more by comparing item
 * counts and passes currentPage; stopLoadMore ends paging and resetStatus rearms it. The touch
 * code casts the layout manager to LinearLayoutManager, so one from that family must be set.
 */
package cn.miteren.kou.dai.PullToRefresh;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

import cn.miteren.kou.dai.utils.LogUtils;

/**
 * 可上下拉刷新的recycleView
 */
public class PullToRefreshRecycleView extends RecyclerView {

    private View emptyView;//没有数据的时候显示的view
    private HeaderView mHeaderView;
    private FooterView mFooterView;
    private OnRefreshListener mOnRefreshListener;
    private RecyclerView.Adapter adapter;
    private HeadAndFootAdapter headAndFootAdapter;

    /**
     * Chooses which view computeScroll animates; resetHeaderHeight and stopRefresh both set it to
     * SCROLLBACK_HEADER (0), the only value used.
     */
    private int mScrollBack;
    /**
     * -1 means no reference point; onTouchEvent fills it from the first event and clears it again
     * on release.
     */
    private float mLastY = -1f; // save event y
    private Scroller mScroller; // used for scroll back
    private final static int SCROLLBACK_HEADER = 0;
    public final static int SCROLL_DURATION = 200; // scroll back duration
    private boolean mEnablePullLoad=true;//设置可否上拉刷新
    private boolean mEnablePullRefresh=true;//设置可否下拉刷新
    /**
     * Once stopLoadMore sets this, the scroll listener stops requesting pages until resetStatus
     * clears it.
     */
    private boolean mPullLoadingComplete=false;//上拉加载的标记
    /**
     * True from a qualifying release until stopRefresh; while true, updateHeaderHeight leaves the
     * header text alone and resetHeaderHeight settles at the full header height instead of 0.
     */
    private boolean mPullRefreshing=false;//设置是否正在刷新

    /**
     * After a request, loading stays true until the total row count grows past previousTotal, so
     * reaching the bottom once fires one request; loading starts true, so the first scroll only
     * records the initial count.
     */
    private int previousTotal = 0;// 总的item数量，初始为0
    private boolean loading = true;// 加载状态，触发上拉加载后为true，item数量更新后置为false
    /**
     * Incremented before onLoadMore is called, so the first request asks for page 2.
     */
    private int currentPage = 1;// 现在的页数
    /**
     * Set on the first touch and never cleared here; load-more cannot fire from scrolls that come
     * before any touch.
     */
    private boolean scrollFlag = false;// 标记是否触摸过
    int firstVisibleItem, visibleItemCount, totalItemCount;

    public PullToRefreshRecycleView(Context context) {
        super(context);
        init(context);
    }

    public PullToRefreshRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PullToRefreshRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Over-scroll effects are turned off; pulling past the top is shown by the header instead.
        setOverScrollMode(OVER_SCROLL_NEVER);
        mScroller = new Scroller(context, new DecelerateInterpolator());
        mHeaderView = new HeaderView(context);
        mHeaderView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mFooterView = new FooterView(context);
        mFooterView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));//Footer初始化
        addOnScrollListener(onScrollListener);
    }

    /**
     * 是否启用下拉刷新
     */
    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        // INVISIBLE hides the header but keeps its current height; onTouchEvent also stops growing
        // it while refresh is disabled.
        if (!mEnablePullRefresh) {// 如果不能下拉刷新,将mHeaderView隐藏
            mHeaderView.setVisibility(INVISIBLE);
        } else {
            mHeaderView.setVisibility(VISIBLE);
        }
    }


    /**
     * 设置上拉加载是否开启
     */
    public void setPullLoadingEnable(boolean enable) {
        mEnablePullLoad = enable;
        // hide collapses the footer to height 0 while it stays a row in the adapter.
        if (!mEnablePullLoad) {// 如果不能上拉加载，将mFooterView隐藏，避免占用空间
            mFooterView.hide();
        } else {
            mFooterView.show();
        }
    }

    /**
     * 给recycleview设置适配器
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        // The observer is moved off the previous adapter so its changes no longer toggle the empty
        // view.
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
        }
        this.adapter = adapter;// 这里拿一个成员变量来接住adapter，可以拿到adapter的数据集合
        if (adapter == null) {
            headAndFootAdapter = null;
            super.setAdapter(null);
            return;
        }
        // The observer watches the inner adapter, not the wrapper, so emptiness counts only real
        // items.
        adapter.registerAdapterDataObserver(observer);
        headAndFootAdapter = new HeadAndFootAdapter(adapter);//将当前adapter赋值给HeadAndFootAdapter
        super.setAdapter(headAndFootAdapter);//将HeadAndFootAdapter设置给recyclerView
        // The header and footer are attached right after the wrapper is installed; from then on
        // its count includes both extra rows.
        headAndFootAdapter.setHeaderView(mHeaderView);//将header设置到adapter
        headAndFootAdapter.setFooterView(mFooterView);//将footer设置到adapter
    }

    /**
     * Rechecks emptiness after full changes, insertions and removals on the inner adapter; other
     * notifications leave the empty view as it is.
     */
    private AdapterDataObserver observer=new AdapterDataObserver() {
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
        this.emptyView = emptyView;
    }
    //检查显示和隐藏空的问题
    public void checkIfEmpty() {
        if (emptyView != null && headAndFootAdapter!=null&&headAndFootAdapter.getmInnerAdapter()!=null) {
            // Uses the inner count, so a list holding only the header and footer rows still counts
            // as empty.
            final boolean emptyViewVisible = headAndFootAdapter.getmInnerAdapter().getItemCount() <= 0;
            emptyView.setVisibility(emptyViewVisible ? View.VISIBLE : View.GONE);
            // The list and the empty view swap visibility; GONE removes the list from layout while
            // the empty view shows.
            setVisibility(emptyViewVisible ? View.GONE : View.VISIBLE);
            if (emptyViewVisible){//当状态为没有数据的时候重置状态
                // Paging restarts so the next data set is requested from the first page again.
                resetStatus();
            }
        }
    }


    /**
     * The wrapper does not listen to the inner adapter, so the inner notify only reaches the
     * empty-view observer; notifying the wrapper is what makes the list rebind.
     */
    public void notifyDataSetChanged(){
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (headAndFootAdapter!=null){
            headAndFootAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 本次下拉累计的header高度
     */
    private int pulledHeaderHeight = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(!scrollFlag){
            scrollFlag=true;
        }
        // Seeds the reference point when no DOWN set it, so the first MOVE measures from the
        // current finger position rather than from -1.
        if (mLastY == -1) {
            mLastY = event.getRawY();
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pulledHeaderHeight = 0;
                mLastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive for a downward move, because raw Y grows toward the bottom of the
                // screen.
                final float deltaY = event.getRawY() - mLastY;
                mLastY = event.getRawY();
                // The list counts as at the top when the first completely visible position is the
                // header (0) or the first inner item (1).
                if (mEnablePullRefresh && (((LinearLayoutManager) getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 0
                        || ((LinearLayoutManager) getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 1)) {
                    // Only a downward move starts a pull; once the header is showing, upward moves
                    // shrink it too.
                    if (mHeaderView.getVisibleHeight() > 0 || deltaY > 0) {
                        updateHeaderHeight(deltaY);
                    }
                }
                break;

            default:
                // Covers UP, CANCEL and every other action that ends the gesture.
                mLastY = -1; // reset
                pulledHeaderHeight = 0;
                if (((LinearLayoutManager) getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 0
                        || ((LinearLayoutManager) getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 1) {
                    if (mEnablePullRefresh) {
                        if (mHeaderView.getVisibleHeight() > mHeaderView.getRealHeight()) {// 下拉高度超过header高度时触发刷新
                            mPullRefreshing = true;
                            mHeaderView.setState(HeaderView.LoadingState);
                            if (mOnRefreshListener != null) {
                                mOnRefreshListener.onRefresh();
                                // Paging is reset as soon as a refresh is requested;
                                // mPullRefreshing stays true until stopRefresh.
                                resetStatus();
                            }
                        }
                    }
                }
                // Runs on every release, animating the header to 0, or to its full height while
                // refreshing.
                resetHeaderHeight();
                break;
        }
        // super still receives every event, so the list scrolls normally alongside the header
        // pull.
        return super.onTouchEvent(event);

    }

    /**
     * 更新提示布局的高度
     */
    private void updateHeaderHeight(float delta) {
        LogUtils.i("本次移动的距离:" + delta);
        // Damps the pull: a 90 px finger move adds 30 px of header height.
        pulledHeaderHeight += delta / 3;
        mHeaderView.setVisibleHeight(pulledHeaderHeight);
        if (mEnablePullRefresh && !mPullRefreshing) {//如果启用了下拉刷新
            if (mHeaderView.getVisibleHeight() > mHeaderView.getRealHeight()) {//如果达到了标准状态
                LogUtils.i("松开刷新");
                mHeaderView.setState(HeaderView.PullingState);
            } else {
                LogUtils.i("下拉刷新");
                mHeaderView.setState(HeaderView.ReadyState);
            }
        }
        smoothScrollBy(0, 0);
    }

    /**
     * 重置状态
     */
    private void resetHeaderHeight() {
        int height = mHeaderView.getVisibleHeight();//拿到可见布局的高度
        // A collapsed header needs no animation.
        if (height == 0) // not visible. 如果没有可视部分，直接结束
            return;
        //正在刷新且可见高度没有超过header高度时，不做处理
        if (mPullRefreshing && height <= mHeaderView.getRealHeight()) {
            return;
        }
        int finalHeight = 0; // default: scroll back to dismiss header.
        // is refreshing, just scroll back to show all the header.
        if (mPullRefreshing && height > mHeaderView.getRealHeight()) {
            // Example: visible 180, real 120 while refreshing animates from 180 down to 120; when
            // not refreshing it animates from 180 to 0.
            finalHeight = mHeaderView.getRealHeight();//否则还原成headerView的大小
        }

        mScrollBack = 0;

        // The Scroller's Y value carries the header height; computeScroll copies getCurrY into the
        // header each frame.
        mScroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
        // Invalidating schedules a draw, which leads to computeScroll and starts the animation.
        invalidate();


    }


    /**
     * 停止刷新，收起header
     */
    public void stopRefresh() {
        mScrollBack = SCROLLBACK_HEADER;
        //正在刷新的时候，恢复原先状态
        int h = mHeaderView.getVisibleHeight();
        // The collapse animation runs only for an active refresh; otherwise the header keeps its
        // current height.
        if (mPullRefreshing == true) {
            mPullRefreshing = false;
            mScroller.startScroll(0, h, 0, -h, SCROLL_DURATION);
            invalidate();
        }
    }

    public void stopLoadMore(){
        // Stops the scroll listener from requesting more pages until resetStatus, and shows the
        // completed text in the footer.
        mPullLoadingComplete = true;
        mFooterView.setState(FooterView.LoadComplete_State);
    }


    @Override
    public void computeScroll() {
        // computeScrollOffset advances the animation; each step sets the header height and posts
        // another invalidate until it finishes.
        if (mScroller.computeScrollOffset()) {
            if (mScrollBack == SCROLLBACK_HEADER) {
                mHeaderView.setVisibleHeight(mScroller.getCurrY());
                LogUtils.i("设置的setVisibleHeight："+mScroller.getCurrY());
            }
            postInvalidate();
        }
        super.computeScroll();
    }


    public interface OnRefreshListener {
        void onRefresh();

        /**
         * Receives the page number to request; it starts at 2 and rises by one per request.
         */
        void onLoadMore(int currentPageForRequest);


    }

    public void setOnRefreshListener(OnRefreshListener l) {
        mOnRefreshListener = l;
    }

    private boolean isSlideToBottom() {

        if (computeVerticalScrollExtent() + computeVerticalScrollOffset() >= computeVerticalScrollRange())
            return true;
        return false;
    }



    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            if (!mPullLoadingComplete && mEnablePullLoad && mOnRefreshListener != null) {// 判断是否设定上拉加载
                visibleItemCount = recyclerView.getChildCount();
                // GridLayoutManager is tested first because it is a subclass of
                // LinearLayoutManager; both branches read the same values.
                if (getLayoutManager() instanceof GridLayoutManager) {
                    GridLayoutManager layoutManager = (GridLayoutManager) getLayoutManager();
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    // The total comes from the wrapper, so it includes the header and footer rows.
                    totalItemCount = recyclerView.getAdapter().getItemCount();
                } else if (getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    totalItemCount = recyclerView.getAdapter().getItemCount();
                }

                if (loading) {
                    // Example: with previousTotal 22, a load that brings the count to 42 clears
                    // loading and records 42.
                    if (totalItemCount > previousTotal) {
                        loading = false;
                        previousTotal = totalItemCount;
                    }
                } else {
                    // 没有触摸过时不执行上拉加载
                    if (scrollFlag && !loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem) && totalItemCount > visibleItemCount) {
                        // totalItemCount与visibleItemCount的差小于或等于firstVisibleItem，说明滑到底部；
                        // totalItemCount > visibleItemCount保证数据超过一屏
                        // 滑到底部，请求数据
                        currentPage++;
                        // Example: 22 rows, 8 attached children and first visible position 14 give
                        // 22 - 8 = 14 <= 14, so the page advances and onLoadMore runs.
                        mOnRefreshListener.onLoadMore(currentPage);
                        mFooterView.setState(FooterView.Loading_State);
                        // Blocks further requests until the row count grows.
                        loading = true;
                    }
                }
            } else {
                return;
            }
        }
    };

    /**
     * 设置footer的背景
     */
    public void setFooterBackgroundColor(@ColorRes int color) {
        // mFooterView is created in init, so this check only fails if that never ran.
        if (mFooterView != null) {
            mFooterView.setFooterBackgroundColor(color);
        }
    }

    public void setFooterBackgroundDrawable(@DrawableRes int drawable) {
        if (mFooterView != null) {
            mFooterView.setFooterBackgroundDrawable(drawable);
        }
    }

    /**
     * 重置pullview的状态
     */
    public void resetStatus() {
        // loading is not reset; with previousTotal at 0, the next scroll over any non-empty list
        // clears loading again.
        currentPage = 1;
        previousTotal = 0;
        mPullLoadingComplete=false;
    }


}
