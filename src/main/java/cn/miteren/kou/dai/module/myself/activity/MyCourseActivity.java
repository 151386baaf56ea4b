/*
 * Lists the user's courses page by page in a pull-to-refresh list. Refresh and load-more both set
 * currentPage and call initNetData, which asks the MyCourseData presenter for that page; the
 * presenter answers through setSubject, which merges the page into courseBeanList and switches
 * between the list and the empty-state view. Tapping a course opens its recorded-play details by
 * course id.
 */
package cn.miteren.kou.dai.module.myself.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.miteren.kou.dai.PullToRefresh.PullToRefreshRecycleView;
import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.base.BaseAbstractActivity;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.bean.CourseListBean;
import cn.miteren.kou.dai.bean.MainCourseRecommendData;
import cn.miteren.kou.dai.inter.OnCourseClickListener;
import cn.miteren.kou.dai.module.myself.ContractData.MyCourseData;
import cn.miteren.kou.dai.module.myself.ContractInter.MyCourseInter;
import cn.miteren.kou.dai.module.myself.adapter.MyCourseAdapter;
import cn.miteren.kou.dai.module.play.record.activity.RecordPlayDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class MyCourseActivity extends BaseAbstractActivity implements MyCourseInter.View {
    @BindView(R.id.course_lv)
    PullToRefreshRecycleView recycleView;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.no_data_text_view)
    View courseShow;

    private MyCourseAdapter adapter;

    private MyCourseData myCourseData;

    private List<CourseListBean> courseBeanList = new ArrayList<>();

    private int currentPage = 1;
    private int toalPage = 1;

    @Override
    public int initContentView() {
        return R.layout.activity_my_course;
    }

    @Override
    public BaseAbstractPresenter getPresenter() {
        // Returns the presenter built in initUiAndListener, so it is null before that method has
        // run.
        return myCourseData;
    }

    @Override
    public void initUiAndListener() {
        myCourseData = new MyCourseData(this);
        adapter = new MyCourseAdapter();
        toolbarTitle.setText("我的课程");
        recycleView.setAdapter(adapter);
        // The empty view shows until the first non-empty page arrives.
        courseShow.setVisibility(View.VISIBLE);
        recycleView.setVisibility(View.GONE);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setOnRefreshListener(new PullToRefreshRecycleView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes setSubject clear the old list before adding the new page.
                currentPage = 1;
                initNetData();
            }

            @Override
            public void onLoadMore(int loadType) {
                // Incremented before the request, so currentPage always names the page being
                // loaded.
                currentPage += 1;
                initNetData();
            }
        });

        adapter.setOnCourseClickListener(new OnCourseClickListener() {
            @Override
            public void clickItem(String courseId) {
                RecordPlayDetailsActivity.startRecordPlayDetailsActivity(MyCourseActivity.this, "", courseId);
            }
        });
    }

    @Override
    protected void initNetData() {
        myCourseData.setSubscription(currentPage);
    }

    @OnClick(R.id.toolbar_back_arrow)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void setSubject(MainCourseRecommendData courseBeen) {
        toalPage = courseBeen.pageInfo.pageCount;

        // Page 1 replaces the list (first load or pull-to-refresh); later pages append.
        if (currentPage == 1) {
            courseBeanList.clear();
        }
        courseBeanList.addAll(courseBeen.courseList);

        // no more pages to load
        if (toalPage <= 1 || toalPage <= currentPage) {
            recycleView.setPullLoadingEnable(false);
        }
        // Called for every response, so whichever loading indicator is showing is ended.
        recycleView.stopRefresh();

        // An empty total after merging shows the empty view; otherwise the adapter gets the whole
        // accumulated list and redraws.
        if (courseBeanList.size() <= 0) {
            courseShow.setVisibility(View.VISIBLE);
            recycleView.setVisibility(View.GONE);
        } else {
            courseShow.setVisibility(View.GONE);
            recycleView.setVisibility(View.VISIBLE);
            adapter.setData(courseBeanList);
            adapter.notifyDataSetChanged();
        }
    }

}
