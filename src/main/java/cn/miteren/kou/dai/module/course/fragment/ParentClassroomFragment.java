/*
 * Shows a pull-to-refresh, paged course list for one subject and lets items be added to the cart
 * or opened. Arguments supply subjectId and pageType, which decide whether loading waits for
 * visibility. Refresh, load-more, setSubjectId and setFilterMap all set currentPage and call
 * initNetData. dealCourseList then appends or replaces courses in courseList and adjusts
 * load-more. After a cart change, getShopCarNum informs the parent listener and posts to the
 * "parent_shop_num" bus topic.
 */
package cn.miteren.kou.dai.module.course.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.miteren.kou.dai.PullToRefresh.PullToRefreshRecycleView;
import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.adapter.ParentClassroomRecyclerAdapter;
import cn.miteren.kou.dai.base.BaseAbstractFragment;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.bean.CourseListBean;
import cn.miteren.kou.dai.bean.MainCourseRecommendData;
import cn.miteren.kou.dai.inter.OnParentItemClickListener;
import cn.miteren.kou.dai.inter.OnShopCarNumListener;
import cn.miteren.kou.dai.module.course.contract.ParentClassroomItemContract;
import cn.miteren.kou.dai.module.course.presenter.ParentClassroomItemPresenter;
import cn.miteren.kou.dai.module.orderfrom.contract.AddShopCarContract;
import cn.miteren.kou.dai.module.orderfrom.presenter.AddShopCarPresenter;
import cn.miteren.kou.dai.module.play.record.activity.RecordPlayDetailsActivity;
import cn.miteren.kou.dai.utils.RxBus;
import cn.miteren.kou.dai.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ParentClassroomFragment extends BaseAbstractFragment implements ParentClassroomItemContract.View,AddShopCarContract {

    @BindView(R.id.no_data_text_view) View noDataView;
    @BindView(R.id.fragment_classroom_recycler) PullToRefreshRecycleView refreshRecycleView;
    private ParentClassroomItemPresenter mPresenter;
    public AddShopCarPresenter addCourseCar;//添加购物车
    private String subjectId;
    private ParentClassroomRecyclerAdapter recyclerAdapter;
    /**
     * 1-based page to request next; pages after 1 are appended and page 1 replaces the list.
     */
    private int currentPage = 1;
    /**
     * pageCount from the last response, used to stop load-more on the final page.
     */
    private int totalPage = 1;
    /**
     * The grade id at the last request; onResume compares it to detect a grade switch.
     */
    private String gradeID;
    private Map<String,String> filterMap;
    private boolean isVisibleToUser;
    /**
     * With pageType 1 or 2, initNetData requests data whether or not the page is visible.
     */
    private int pageType;
    private String currentCourseId;
    /**
     * Holds every page loaded so far and is passed to the adapter as its data list.
     */
    public List<CourseListBean> courseList = new ArrayList<>();
    private OnShopCarNumListener listener;

    /**
     * Stores the arguments in a Bundle so they are restored with the fragment; getBundle reads
     * them back.
     */
    public static ParentClassroomFragment newInstantParentClassroomFragment(String subjectId, int pageType){
        Bundle bundle = new Bundle();
        bundle.putString("subjectId", subjectId);
        bundle.putInt("pageType", pageType);
        ParentClassroomFragment fragment = new ParentClassroomFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int initContentView() {
        return R.layout.fragment_parent_classroom;
    }
    @Override
    public BaseAbstractPresenter getPresenter() {
        return mPresenter;
    }


    @Override
    protected void getBundle(Bundle bundle) {
        // A null bundle leaves subjectId null and pageType 0, so loading then waits for
        // visibility.
        if(bundle != null) {
            subjectId = bundle.getString("subjectId");
            pageType = bundle.getInt("pageType");
        }
    }

    @Override
    protected void initUiAndListener(View view) {
        mPresenter = new ParentClassroomItemPresenter(this);
        addCourseCar=new AddShopCarPresenter(this);
        recyclerAdapter = new ParentClassroomRecyclerAdapter();
        refreshRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshRecycleView.setAdapter(recyclerAdapter);
        refreshRecycleView.setEmptyView(noDataView);
        // Load-more stays off until a refresh or a multi-page response turns it on.
        refreshRecycleView.setPullLoadingEnable(false);
        refreshRecycleView.setOnRefreshListener(new PullToRefreshRecycleView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull refresh goes back to page 1, re-enables load-more and scrolls to the top
                // before requesting.
                currentPage = 1;
                refreshRecycleView.setPullLoadingEnable(true);
                refreshRecycleView.scrollToPosition(0);
                initNetData();
            }
            @Override
            public void onLoadMore(int currentPage) {
               // The list view supplies the page number to load, and it is stored before the
               // request.
               ParentClassroomFragment.this.currentPage  = currentPage;
               initNetData();
            }
        });
        recyclerAdapter.setOnParentItemClickListener(new OnParentItemClickListener() {
            @Override
            public void itemClick(int position, Object dataBean) {

                // Position 0 is handled as an add-to-cart action, with dataBean as a String. Other
                // positions treat dataBean as a CourseListBean and open its product's detail
                // screen.
                if(position == 0){
                     addCourseCar.addCourseCar((String)dataBean,true);
                } else {
                    CourseListBean courseListBean = (CourseListBean) dataBean;
                    RecordPlayDetailsActivity.startRecordPlayDetailsActivity(getActivity(),"",courseListBean.getProductsId());
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Loads on a visibility change only while no courses are held, so switching back to a page
        // already filled does not refetch.
        if(courseList == null || courseList.size()<=0)
        {
       initNetData();}
    }

    @Override
    protected void initNetData() {
        // For example, a page with pageType 0 loads only once it is visible and has a view, while
        // pageType 1 or 2 loads right away.
        if((isVisibleToUser && getView() != null) || pageType == 1 || pageType == 2){
            gradeID = UIUtils.getGradeId();
            mPresenter.requestCourseList(currentPage, subjectId,filterMap, currentCourseId,pageType);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //所有课程界面切换顶部tab，需要刷新数据
        if (pageType == 1 && !TextUtils.isEmpty(gradeID) && !gradeID.equals(UIUtils.getGradeId())) {
            refreshRecycleView.scrollToPosition(0);
            setSubjectId(UIUtils.getGradeId());
        }
    }

    @Override
    public void dealCourseList(MainCourseRecommendData recommendData) {
        // Example: if pageCount is 3, page 1 replaces the list and enables load-more. Page 2
        // appends. At page 3, currentPage >= totalPage, so load-more stops.
        if (currentPage == 1) {
            courseList.clear();
        }
        totalPage = recommendData.pageInfo.pageCount;
        courseList.addAll(recommendData.courseList);
        recyclerAdapter.setDataList(courseList);
        refreshRecycleView.notifyDataSetChanged();
        if (currentPage >= totalPage) refreshRecycleView.stopLoadMore();
        if (totalPage>1) refreshRecycleView.setPullLoadingEnable(true);
        refreshRecycleView.stopRefresh();
    }

    @Override
    public void getShopCarNum() {
        if(listener != null) {
            listener.getShopNumber();
        }
        // Redraws the list, then posts on the bus so ParentClassroomActivity refreshes its cart
        // badge as well.
        refreshRecycleView.notifyDataSetChanged();
        RxBus.get().post("parent_shop_num", "");
    }

    public void setFilterMap(Map<String,String> filterMap, String currentCourseId){
        // The view may not exist yet; then only the new filters are stored and a request is
        // attempted.
        if(refreshRecycleView != null) {
            refreshRecycleView.resetStatus();
            refreshRecycleView.scrollToPosition(0);
        }
        this.filterMap = filterMap;
        this.currentCourseId = currentCourseId;
        currentPage = 1;
        initNetData();
    }

    public void setSubjectId(String subjectId) {
        // A new subject always restarts at page 1; the old items are cleared when the page 1
        // response arrives.
        if (refreshRecycleView != null) refreshRecycleView.resetStatus();
        this.subjectId = subjectId;
        currentPage = 1;
        initNetData();
    }

    public  void setOnShopCarNumListener(OnShopCarNumListener listener){
         this.listener = listener;
    }
    /**
     * Callers may run this before the view is bound, so the null check makes it do nothing then.
     */
    public void notifyAdapter(){
        if(refreshRecycleView != null){
            refreshRecycleView.notifyDataSetChanged();
        }
    }
}
