/*
 * Shows a paged list of user comments for one class-hours id, headed by a star-score summary, in a
 * pull-to-refresh recycler. initUiAndListener creates the presenter and adapter and requests the
 * summary. initNetData, pull-to-refresh and load-more request the comment page held in
 * currentPage, and the presenter answers through dealSummary, dealUserCommentList or stopRefresh.
 * currentPage and totalPage are shared by the request and response paths, so load-more turns off
 * once the last page arrives. The id and the purchase flag come either from the arguments or, once
 * the view exists, from setClassHoursId, which reloads.
 */
package cn.miteren.kou.dai.module.play.record.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.miteren.kou.dai.PullToRefresh.PullToRefreshRecycleView;
import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.adapter.EvaluateCourseRecyclerAdapter;
import cn.miteren.kou.dai.base.BaseAbstractFragment;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.bean.EstimateCommentBean;
import cn.miteren.kou.dai.bean.EstimateStarBean;
import cn.miteren.kou.dai.module.play.record.activity.MySelfEstimateActivity;
import cn.miteren.kou.dai.module.play.record.contract.EvaluateCourseContract;
import cn.miteren.kou.dai.module.play.record.presenter.EvaluateCoursePresenter;
import cn.miteren.kou.dai.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class EvaluateCourseFragment extends BaseAbstractFragment implements EvaluateCourseContract.View {

    /**
     * One-based index of the comment page to request; it is reset to 1 by a refresh or a summary
     * request and incremented by load-more.
     */
    private int currentPage = 1;
    /**
     * PageCount from the latest response; it keeps its previous value when a response has no
     * PageInfo.
     */
    private int totalPage = 1;
    private String classHoursId;
    private boolean isBuyProducts;

    @BindView(R.id.fragment_evaluate_recycler)
    PullToRefreshRecycleView refreshRecycleView;
    private EvaluateCourseRecyclerAdapter recyclerAdapter;

    @BindView(R.id.no_data_text_view)
    View noDataView;
    private List<EstimateCommentBean.Data> dataCommentList = new ArrayList<>();
    @BindView(R.id.fragment_evaluate_button)
    View buttonView;
    /**
     * Comma-terminated lists built in dealSummary and passed as extras to the estimate screen.
     */
    private String starNames = "";
    private String scoreItemID = "";

    private EvaluateCoursePresenter mPresenter;


    @Override
    public BaseAbstractPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_evaluate_course;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        // With no bundle the id stays null, so every later request is skipped.
        if (bundle != null) {
            classHoursId = bundle.getString("classHoursId");
            isBuyProducts = bundle.getBoolean("isBuyProducts");
        }
    }

    @Override
    protected void initUiAndListener(View rootView) {
        mPresenter = new EvaluateCoursePresenter(this);
        recyclerAdapter = new EvaluateCourseRecyclerAdapter();
        refreshRecycleView.setEmptyView(noDataView);
        refreshRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshRecycleView.setOnRefreshListener(new PullToRefreshRecycleView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts again from page 1 and turns load-more back on, because
                // dealUserCommentList or stopRefresh may have turned it off.
                currentPage = 1;
                refreshRecycleView.setPullLoadingEnable(true);
                initNetData();
            }

            @Override
            public void onLoadMore(int i) {
                // The page is advanced before the request, so the response appends to the list
                // instead of replacing it.
                currentPage++;
                initNetData();
            }
        });
        refreshRecycleView.setAdapter(recyclerAdapter);
        requestSummary();
    }

    @Override
    protected void initNetData() {
        requestUserCommentList(classHoursId);
    }


    public void requestSummary() {
        // Also resets currentPage to 1, so when refreshData calls initNetData next it fetches the
        // first comment page.
        if (!TextUtils.isEmpty(classHoursId)) {
            currentPage = 1;
            mPresenter.requestSummary(classHoursId);
        }
    }

    /**
     * 请求评论列表
     */
    public void requestUserCommentList(String classHourID) {
        if (!TextUtils.isEmpty(classHourID)) {
            mPresenter.requestUserCommentList(currentPage, classHourID);
            // The evaluate button is shown only when the purchase flag is set.
            buttonView.setVisibility(isBuyProducts ? View.VISIBLE : View.GONE);
            refreshRecycleView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.fragment_evaluate_button})
    public void onClick(android.view.View view) {
        int i = view.getId();
        if (i == R.id.fragment_evaluate_button) {
            Intent intent = new Intent(UIUtils.getContext(), MySelfEstimateActivity.class);
            intent.putExtra("starName", starNames);
            intent.putExtra("classHourID", classHoursId);
            intent.putExtra("scoreItemID", scoreItemID);
            // Started from the host activity, so the result for request code 90 is delivered to
            // the activity, not to this fragment.
            getActivity().startActivityForResult(intent, 90);
        }
    }

    @Override
    public void dealSummary(List<EstimateStarBean.EstimateStarData> estimateStarDatas) {
        starNames = "";
        scoreItemID = "";
        if (estimateStarDatas != null && estimateStarDatas.size() > 0) {
            // The loop starts at index 1, so the first summary item is left out of both lists;
            // items A, B and C give starNames "B,C,". The adapter below still receives all the
            // items.
            for (int i = 1; i < estimateStarDatas.size(); i++) {
                starNames += estimateStarDatas.get(i).ScoreItemName + ",";
                scoreItemID += estimateStarDatas.get(i).ScoreItemID + ",";
            }
        }
        recyclerAdapter.setSummary(estimateStarDatas);
        refreshRecycleView.notifyDataSetChanged();
    }

    @Override
    public void dealUserCommentList(EstimateCommentBean estimateCommentBean) {
        if (estimateCommentBean.PageInfo != null) {
            totalPage = estimateCommentBean.PageInfo.PageCount;
        }
        // Page 1 replaces the collected comments and later pages append to them.
        if (currentPage == 1) {
            dataCommentList.clear();
        }
        dataCommentList.addAll(estimateCommentBean.Data);
        recyclerAdapter.setCommentList(dataCommentList);
        refreshRecycleView.notifyDataSetChanged();
        // For example, totalPage 3 and currentPage 3 turn load-more off, while currentPage 2
        // leaves it on for the next page.
        if (totalPage <= 1 || currentPage >= totalPage) {
            refreshRecycleView.setPullLoadingEnable(false);
        }
        refreshRecycleView.stopRefresh();
    }

    @Override
    public void stopRefresh() {
        // Also turns load-more off; only a pull refresh turns it back on.
        refreshRecycleView.stopRefresh();
        refreshRecycleView.setPullLoadingEnable(false);
    }


    public void refreshData() {
        requestSummary();
        initNetData();
    }

    public void setClassHoursId(String classHoursId, boolean isBuyProducts) {
        // A non-null view means the bound fields exist, so the fragment reloads right away.
        // Otherwise the values are stored as arguments for getBundle to read later.
        if (getView() != null) {
            this.classHoursId = classHoursId;
            this.isBuyProducts = isBuyProducts;
            refreshData();
            refreshRecycleView.setVisibility(View.VISIBLE);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("classHoursId", classHoursId);
            bundle.putBoolean("isBuyProducts", isBuyProducts);
            setArguments(bundle);
        }
    }
}
