/*
 * Shows one subject's exam history as a paged list with pull-to-refresh and load-on-scroll.
 * initUiAndListener builds the adapter, the UserHistoryExamRecordData loader and the list views,
 * then asks for page 1. First load, refresh and scroll all request through data.getHistoryData,
 * and the results come back through setHistory. Each successful response sets the paging fields
 * used by later requests, then replaces or extends historyRecords before it is passed to the
 * adapter. When the view is destroyed, the loader and adapter are detached and the views unbound.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.alluserrecord;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.base.BaseAbstractFragment;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.module.question_bank.testpaper.UserHistoryExamRecordAdapter;
import cn.miteren.kou.dai.module.question_bank.testpaper.UserHistoryExamRecordData;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.UserHistoryExamRecordBean;
import cn.miteren.kou.dai.module.question_bank.testpaper.inter.EndlessRecyclerOnScrollListener;
import cn.miteren.kou.dai.module.question_bank.testpaper.inter.UserHistoryExamRecordInter;
import cn.miteren.kou.dai.module.question_bank.testpaper.view.ScrollLinearLayoutManager;
import cn.miteren.kou.dai.utils.LogUtils;
import cn.miteren.kou.dai.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史做题记录
 */

public class UserHistoryExamRecordFragment extends BaseAbstractFragment implements UserHistoryExamRecordInter.View {

    @BindView(R.id.histor_main_recy)
    RecyclerView historMainRecy;
    @BindView(R.id.histor_main_srl)
    SwipeRefreshLayout historMainSrl;
    @BindView(R.id.histor_null_show)
    RelativeLayout historNullShow;
    Unbinder unbinder;

    /**
     * Loader that runs the history requests and reports back to this fragment as its view.
     */
    UserHistoryExamRecordData data;
    UserHistoryExamRecordAdapter adapter;
    /**
     * Records shown so far; cleared on refresh and handed whole to the adapter after each
     * successful page.
     */
    List<UserHistoryExamRecordBean.Data> historyRecords;
    /**
     * PageSize and PageCount stay 0 until the first successful response fills them, so the first
     * request sends a page size of 0.
     */
    private int PageSize;
    private int PageCount;
    private String subjectId;
    private LinearLayoutManager manager;
    //滑动监听
    private EndlessRecyclerOnScrollListener scrollListener;
    /**
     * Next page to ask for; setHistory sets it to the response's CurrentPage plus one.
     */
    private int pageIndex = 1;

    public UserHistoryExamRecordFragment() {
    }

    /**
     * The subject id travels in the fragment arguments under "subjectId" and is read back in
     * getBundle.
     */
    public static UserHistoryExamRecordFragment newInstance(String subjectId) {
        UserHistoryExamRecordFragment fragment = new UserHistoryExamRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("subjectId", subjectId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        subjectId = bundle.getString("subjectId");
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_history_exam_record;
    }

    @Override
    protected void initNetData() {

    }

    @Override
    protected void initUiAndListener(View view) {
        unbinder = ButterKnife.bind(this, view);
        adapter = new UserHistoryExamRecordAdapter(subjectId);
        data = new UserHistoryExamRecordData(this);
        historyRecords = new ArrayList<>();

        historMainSrl.setColorSchemeResources(R.color.colorAccount);
        manager = new ScrollLinearLayoutManager(UIUtils.getContext());
        historMainSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh starts again from page 1 with an empty list, so its response is
                // appended to nothing.
                pageIndex = 1;
                historyRecords.clear();
                historMainSrl.setRefreshing(true);
                LogUtils.i("onRefresh loadData");
                data.getHistoryData(subjectId, pageIndex, PageSize);
                scrollListener.reset();
            }
        });

        scrollListener = new EndlessRecyclerOnScrollListener(manager) {
            @Override
            public void onLoadMore(int currentPage) {
                LogUtils.i("EndlessRecyclerOnScrollListener loadData");
                // Load-more stops once the next page number is past the PageCount of the last
                // response. For example, PageCount 2 with CurrentPage 2 gives pageIndex 3, so only
                // the toast is shown.
                if (pageIndex > PageCount) {
                    myToast.showToast("没有更多数据");
                } else {
                    data.getHistoryData(subjectId, pageIndex, PageSize);
                }
            }
        };
        // With 15 and 20, each item gets top 15, left 20, right 15 and bottom 20 pixels of offset.
        historMainRecy.addItemDecoration(new SpaceItemDecoration(15, 20));
        historMainRecy.setLayoutManager(manager);
        historMainRecy.addOnScrollListener(scrollListener);
        historMainRecy.setAdapter(adapter);

        historyRecords.clear();
        data.getHistoryData(subjectId, pageIndex, PageSize);

        // pageIndex is still 1 here unless setHistory ran before getHistoryData returned.
        if (pageIndex == 1) {
            scrollListener.reset();
        }
    }


    @Override
    public void setHistory(UserHistoryExamRecordBean bean) {
        // ResultCode 0 is treated as success; any other code ends with either a toast or the empty
        // view.
        if (bean.ResultCode == 0) {
            historNullShow.setVisibility(View.GONE);
            PageSize = bean.PageInfo.PageSize;
            PageCount = bean.PageInfo.PageCount;
            // Example: CurrentPage 2 gives pageIndex 3, the page the next scroll asks for.
            pageIndex = bean.PageInfo.CurrentPage + 1;
            // The list is replaced only when CurrentPage is 0; for CurrentPage 1 or more the rows
            // are appended, which is why refresh clears the list first.
            if (pageIndex == 1) {
                historyRecords = bean.Data;
            } else {
                historyRecords.addAll(bean.Data);
            }
            adapter.setData(getActivity(),historyRecords);
            adapter.notifyDataSetChanged();
        } else {
            // With rows already shown, a failure only toasts and keeps them; with none, the
            // empty-state layout is shown.
            if (historyRecords != null && historyRecords.size() > 0) {
                myToast.showToast("没有更多数据喽");
            } else {
                historNullShow.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        }
        // The spinner is stopped on both success and failure.
        historMainSrl.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requests still running are cancelled with the views they would fill.
        data.detachView();
        adapter.detachView();
        // After unbind the three bound view fields are null, so they must not be touched past this
        // point.
        unbinder.unbind();
    }

    /**
     * Item spacing decoration; the two constructor values are used in crossed pairs, spaceTop for
     * top and right and spaceright for left and bottom.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int spaceTop;
        private int spaceright;

        public SpaceItemDecoration(int spaceTop, int spaceright) {
            this.spaceTop = spaceTop;
            this.spaceright = spaceright;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.top = spaceTop;
            outRect.left = spaceright;
            outRect.right = spaceTop;
            outRect.bottom = spaceright;
        }
    }

    /**
     * No presenter is given to the base class; the UserHistoryExamRecordData object takes that
     * role.
     */
    @Override
    public BaseAbstractPresenter getPresenter() {
        return null;
    }
}
