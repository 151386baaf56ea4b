/*
 * Shows a paged article list that can be filtered by type. Pull-to-refresh resets the page to 1,
 * and load-more increments it. Both then call initNetData, which asks the presenter for that page
 * with the selected type code. Results come back in dealArticleList, which replaces or extends the
 * cached list and turns load-more on or off. The search icon asks the presenter for article types,
 * which arrive in dealArticleTypeList and open a popup; picking a type restarts at page 1. Tapping
 * an article opens H5WebViewActivity with its title and url.
 */
package cn.miteren.kou.dai.module.article.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.miteren.kou.dai.PullToRefresh.PullToRefreshRecycleView;
import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.adapter.ArticleListRecyclerAdapter;
import cn.miteren.kou.dai.base.BaseAbstractActivity;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.bean.ArticleListData;
import cn.miteren.kou.dai.bean.ArticleTypeData;
import cn.miteren.kou.dai.inter.OnArticleListClickListener;
import cn.miteren.kou.dai.inter.OnArticleTypeClickListener;
import cn.miteren.kou.dai.module.H5WebViewActivity;
import cn.miteren.kou.dai.module.article.contract.ArticleListContract;
import cn.miteren.kou.dai.module.article.presenter.ArticleListPresenter;
import cn.miteren.kou.dai.pop_window.ArticleTypeListPopWindow;
import cn.miteren.kou.dai.utils.ProjectToolbar;
import cn.miteren.kou.dai.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ArticleListActivity extends BaseAbstractActivity implements ArticleListContract.View {

    @BindView(R.id.activity_article_list_recycler)
    PullToRefreshRecycleView refreshRecycleView;
    @BindView(R.id.no_data_text_view)
    View emptyDataView;

    private ArticleListPresenter mPresenter;
    private ArticleListRecyclerAdapter adapter;
    /**
     * currentPosition is a 1-based page number. Page 1 means the cache is replaced rather than
     * appended to.
     */
    private int currentPosition = 1;
    /**
     * This is overwritten by data.count on every response and compared with currentPosition, so it
     * acts as a page count.
     */
    private int totalCount = 1;
    // 缓存的全局 dataList
    private List<ArticleListData.CoreArticle> dataList = new ArrayList<>();
    private ArticleTypeListPopWindow popWindow;
    // 当前选中的文章类型, 空串表示全部
    private String selectedTypeCode = "";

    @Override
    public void initUiAndListener() {
        ProjectToolbar toolbar = new ProjectToolbar(ArticleListActivity.this);
        toolbar.setTitle("精品文章");
        toolbar.getRightImageToolbar().setImageResource(R.drawable.article_list_search);

        popWindow = new ArticleTypeListPopWindow(ArticleListActivity.this);
        adapter = new ArticleListRecyclerAdapter();
        mPresenter = new ArticleListPresenter(ArticleListActivity.this);

        refreshRecycleView.setLayoutManager(new LinearLayoutManager(ArticleListActivity.this));
        refreshRecycleView.setAdapter(adapter);
        // emptyDataView is handed to the list view to use when there are no rows.
        refreshRecycleView.setEmptyView(emptyDataView);
        refreshRecycleView.setOnRefreshListener(new PullToRefreshRecycleView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes dealArticleList clear the cached list instead of
                // appending to it.
                currentPosition = 1;
                initNetData();
            }

            @Override
            public void onLoadMore(int dateLength) {
                // The page advances before the request is made, so the response for it is
                // appended.
                currentPosition++;
                initNetData();
            }
        });
        popWindow.setOnArticleTypeClickListener(new OnArticleTypeClickListener() {
            @Override
            public void clickType(String professionalCode) {
                // Restarts at page 1 with the chosen code. Later refresh and load-more go through
                // initNetData, which sends the same code.
                currentPosition = 1;
                refreshRecycleView.resetStatus();
                selectedTypeCode = professionalCode;
                // professionalCode is the same value just stored in selectedTypeCode.
                mPresenter.requestArticleList(currentPosition, professionalCode);
                popWindow.dismiss();
            }
        });
        adapter.setOnArticleListClickListener(new OnArticleListClickListener() {
            @Override
            public void clickItem(String title, String url) {
                openArticleDetail(title, url);
            }
        });
    }

    /**
     * 打开article详情
     *
     * @param title
     * @param url
     */
    private void openArticleDetail(String title, String url) {
        // Only title and url are passed. H5WebViewActivity loads the url, or null content if the
        // url is empty.
        Intent intent = new Intent(UIUtils.getContext(), H5WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @Override
    protected void initNetData() {
        // Both refresh and load-more use this call, so the chosen type filter stays in effect
        // across pages.
        mPresenter.requestArticleList(currentPosition, selectedTypeCode);
    }

    @OnClick({R.id.toolbar_back_arrow, R.id.toolbar_right_image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back_arrow:
                finish();
                break;
            case R.id.toolbar_right_image:
                // The search icon opens the type filter. The presenter may answer at once from its
                // cached type list.
                mPresenter.requestFilterData();
                break;
        }
    }

    @Override
    public BaseAbstractPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_article_list;
    }

    @Override
    public void dealArticleList(ArticleListData data) {
        // count is used as the total number of pages.
        totalCount = data.count;

        // Page 1 replaces the cache, and later pages append to it. For example, page 1 with 10
        // items followed by page 2 with 10 items leaves 20 rows.
        if (currentPosition == 1) {
            dataList.clear();
            dataList.addAll(data.coreArticle);
        } else {
            dataList.addAll(data.coreArticle);
        }

        // The same list instance is passed to the adapter on every response.
        adapter.setDataList(dataList);
        refreshRecycleView.notifyDataSetChanged();
        // With one page or none, load-more is disabled; otherwise it is enabled.
        if (totalCount <= 1) {
            refreshRecycleView.setPullLoadingEnable(false);
        } else {
            refreshRecycleView.setPullLoadingEnable(true);
        }
        // For example, with count 3, once page 3 is loaded currentPosition is 3, which is at least
        // 3, so load-more stops.
        if (currentPosition >= totalCount) {
            refreshRecycleView.stopLoadMore();
        }
        // This runs on every response, whether it came from a refresh or from load-more.
        refreshRecycleView.stopRefresh();
    }

    @Override
    public void dealArticleTypeList(List<ArticleTypeData> typeList) {
        popWindow.setArticleTypeList(typeList);
        // The popup drops down below the toolbar root view.
        popWindow.showAsDropDown(findViewById(R.id.toolbar_root_view_fl));
    }

}
