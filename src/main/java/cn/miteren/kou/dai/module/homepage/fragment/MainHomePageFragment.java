/*
 * Home page screen: on setup it builds four presenters, the list adapter and a grade-switch popup,
 * then wires the toolbar title, pull-to-refresh and list item clicks. A refresh runs initNetData,
 * which asks for the cart count and the module list; results come back through the contract
 * callbacks, which fill the banner and the adapter and stop the refresh spinner. Item clicks
 * arrive as an integer type plus an untyped payload and are routed to detail screens or to the
 * live, cart and appointment presenters. The fields gradeID and isVisibleToUser are shared between
 * setup, setUserVisibleHint and onResume to decide when the module list is reloaded.
 */
package cn.miteren.kou.dai.module.homepage.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.adapter.MainHomePageRecyclerAdapter;
import cn.miteren.kou.dai.base.BaseAbstractFragment;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.bean.HomePageModuleData;
import cn.miteren.kou.dai.bean.HomePageTopPictureData;
import cn.miteren.kou.dai.bean.LiveDetailsItemData;
import cn.miteren.kou.dai.bean.ParentClassroomCourseListData;
import cn.miteren.kou.dai.bean.WeixinShowInfo;
import cn.miteren.kou.dai.inter.OnHomePageItemClickListener;
import cn.miteren.kou.dai.module.book.activity.PocketBookDetailsActivity;
import cn.miteren.kou.dai.module.course.contract.ShopCarTotalContract;
import cn.miteren.kou.dai.module.course.presenter.ShopCarTotalPresenter;
import cn.miteren.kou.dai.module.homepage.contract.MainHomePageContract;
import cn.miteren.kou.dai.module.homepage.presenter.MainHomePagePresenter;
import cn.miteren.kou.dai.module.orderfrom.activity.ShopCarActivity;
import cn.miteren.kou.dai.module.orderfrom.contract.AddShopCarContract;
import cn.miteren.kou.dai.module.orderfrom.presenter.AddShopCarPresenter;
import cn.miteren.kou.dai.module.play.live.activity.LiveDetailsActivity;
import cn.miteren.kou.dai.module.play.live.contract.MainLiveItemContract;
import cn.miteren.kou.dai.module.play.live.presenter.MainLiveItemPresenter;
import cn.miteren.kou.dai.module.play.record.activity.RecordPlayDetailsActivity;
import cn.miteren.kou.dai.pop_window.HomePageChangePopWindow;
import cn.miteren.kou.dai.utils.ProjectToolbar;
import cn.miteren.kou.dai.utils.UIUtils;
import cn.miteren.kou.dai.view.AdLunBoPictureView;

import java.util.List;

/**
 * 首页Fragment
 */
public class MainHomePageFragment extends BaseAbstractFragment implements ShopCarTotalContract.View, MainHomePageContract.View, AddShopCarContract, MainLiveItemContract.View {


    /**
     * Filled by MainHomePageFragment_ViewBinding from the inflated layout and set back to null
     * when those bindings are cleared.
     */
    @BindView(R.id.fragment_main_study_ad_view)
    AdLunBoPictureView pictureView;
    @BindView(R.id.fragment_main_study_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar_root_view_fl)
    View titleBarRootView;
    @BindView(R.id.fragment_main_study_swipe)
    SwipeRefreshLayout swipeRefreshLayout;

    //标题
    ProjectToolbar projectToolbar;
    /**
     * Shows the zone and grade names, opens the grade popup when tapped, and carries the arrow
     * icon as its right drawable.
     */
    private TextView titleTextView;

    //网络初始化
    private ShopCarTotalPresenter shopCarTotalPresenter;
    private MainHomePagePresenter mPresenter;
    /**
     * Last value given to setUserVisibleHint; it starts false, so onResume reloads modules only
     * after the fragment has been marked visible.
     */
    private boolean isVisibleToUser;

    //Recycler
    private MainHomePageRecyclerAdapter recyclerAdapter;
    HomePageChangePopWindow changePopWindow;

    /**
     * Grade id seen when the list was last loaded; if it is empty at setup, the check in onResume
     * never passes and the field is never updated.
     */
    private String gradeID;

    private MainLiveItemPresenter livePresenter;
    private AddShopCarPresenter addShopCarPresenter;

    @Override
    protected int initContentView() {
        return R.layout.fragment_main_home_page;
    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected void initUiAndListener(View mRootView) {

        gradeID = UIUtils.getGradeId();
        // Each presenter receives this fragment as its view, which is why the class implements all
        // four contracts; they must exist before any callback or refresh below can run.
        addShopCarPresenter = new AddShopCarPresenter(this);
        livePresenter = new MainLiveItemPresenter(this);
        mPresenter = new MainHomePagePresenter(this);
        shopCarTotalPresenter = new ShopCarTotalPresenter(this);
        recyclerAdapter = new MainHomePageRecyclerAdapter(getChildFragmentManager());
        changePopWindow = new HomePageChangePopWindow(getActivity());


        projectToolbar = new ProjectToolbar(mRootView);
        // The home page has no back target, so the toolbar's back button is hidden.
        projectToolbar.getmBackToolbar().setVisibility(View.GONE);

        titleTextView = projectToolbar.getTitleToolbar();

        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccount);
        // Start with the down arrow because the popup is closed.
        changeRightArrowIcon(false);
        titleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggles the popup; closing it goes through the dismiss listener below, which
                // resets the arrow, so only the opening path sets the arrow up here.
                if (changePopWindow.isShowing()) {
                    changePopWindow.dismiss();
                } else {
                    changePopWindow.showAsDropDown(titleBarRootView);
                    changeRightArrowIcon(true);
                }
            }
        });
        // Runs on every dismissal, including the explicit one in the title click, keeping the
        // arrow in step with the popup.
        changePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeRightArrowIcon(false);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is switched off only in dealTopPictureSuccess and
                // dealTopPictureFail, not in dealDataList.
                swipeRefreshLayout.setRefreshing(true);
                initNetData();
            }
        });


        // Three columns per row, scrolling vertically.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(recyclerAdapter);
        // The payload type depends on type: 1 to 3 expect LiveDetailsItemData, 4 and 5 a String
        // id, 6 ParentClassroomCourseListData; a payload of another type throws ClassCastException
        // at the cast. Any other type value is ignored.
        recyclerAdapter.setOnHomePageItemClickListener(new OnHomePageItemClickListener() {
            @Override
            public void clickItem(int type, Object data) {
                //直播
                if (type == 1) {
                    LiveDetailsItemData dataBean = (LiveDetailsItemData) data;
                    LiveDetailsActivity.startLiveDetailsActivity(getActivity(), dataBean.liveAcitivityId, dataBean.productsId);
                    //预约
                } else if (type == 2) {
                    LiveDetailsItemData dataBean = (LiveDetailsItemData) data;
                    // Code 0 books the lesson and code 1, in the next branch, cancels the booking.
                    livePresenter.setAppointmentClassHours(0, dataBean);
                    //取消预约
                } else if (type == 3) {
                    LiveDetailsItemData dataBean = (LiveDetailsItemData) data;
                    livePresenter.setAppointmentClassHours(1, dataBean);
                    //加入购物车
                } else if (type == 4) {
                    String productsId = (String) data;
                    // For example, type 4 with payload "p1" calls addCourseCar("p1", true).
                    addShopCarPresenter.addCourseCar(productsId,true);

                    //口袋书
                } else if (type == 5) {
                   String  bookId = (String) data;
                    Intent intent = new Intent(UIUtils.getContext(), PocketBookDetailsActivity.class);
                    intent.putExtra("bookId",bookId);
                    // Opens the pocket book details with the id under the key "bookId" and request
                    // code 100.
                    startActivityForResult(intent, 100);

                    //录播
                }else if (type == 6) {
                    ParentClassroomCourseListData dataBean = (ParentClassroomCourseListData) data;
                    // Passes an empty string followed by the product id.
                    RecordPlayDetailsActivity.startRecordPlayDetailsActivity(getActivity(),"",dataBean.getProductsId());
                }
            }
        });

    }

    /**
     * setCompoundDrawables uses the drawable's existing bounds, so the drawable returned by
     * UIUtils.getDrawable must already have bounds for the arrow to show.
     */
    public void changeRightArrowIcon(boolean isUp) {
        titleTextView.setCompoundDrawables(null, null, UIUtils.getDrawable(isUp ? R.drawable.home_page_up_down : R.drawable.home_page_down_icon), null);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // This hint can arrive before the view exists; the null check skips the cart request until
        // then.
        if (isVisibleToUser && getView() != null) {
            shopCarTotalPresenter.requestShopCarCount();

        }
    }


    @Override
    public void onResume() {

        super.onResume();

        if (projectToolbar != null){

            // Both names come from shared data with an empty default, so with zoneName "A" and
            // gradeName "B" the title reads "AB", and with neither stored it is empty.
            projectToolbar.setTitle((String) UIUtils.getShareData("zoneName", "") + (String) UIUtils.getShareData("gradeName", ""));

        }

        shopCarTotalPresenter.requestShopCarCount();
        //如果切换了年级，就刷新首页数据
        if (isVisibleToUser && !TextUtils.isEmpty(gradeID) && !gradeID.equals(UIUtils.getGradeId())) {
            gradeID = UIUtils.getGradeId();
            mPresenter.requestModuleList();
        }

        // Keeps the banner's own pause and resume in step with the fragment.
        if (pictureView !=null){
            pictureView.onResume();
        }

    }


    @Override
    public void onPause() {

        super.onPause();
        if (pictureView !=null)
            pictureView.onPause();
    }



    /**
     * Only the cart icon is bound here; it opens the shopping cart screen.
     */
    @OnClick({R.id.toolbar_right_image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_image:
                Intent intent = new Intent(UIUtils.getContext(), ShopCarActivity.class);
                startActivity(intent);
                break;

        }
    }

    @Override
    public void showShopCarNum(int orderNum) {
        // Shows the count on the toolbar badge, then redraws the whole list.
        projectToolbar.setRightTopText(orderNum);
        recyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public BaseAbstractPresenter getPresenter() {
        // Only the home page presenter is returned; the other three presenters are not exposed
        // through this method.
        return mPresenter;
    }


    @Override
    public void showWeiXinDialog(WeixinShowInfo weixinShowInfo) {

    }


    @Override
    public void dealTopPictureSuccess(List<HomePageTopPictureData> list) {
        swipeRefreshLayout.setRefreshing(false);
        // A null or empty list hides the banner instead of showing an empty carousel.
        if (list != null && list.size() > 0) {
            pictureView.setVisibility(View.VISIBLE);
            pictureView.setDataList(list);
        }else {
            pictureView.setVisibility(View.GONE);
        }
    }

    @Override
    public void dealTopPictureFail() {
        swipeRefreshLayout.setRefreshing(false);
        pictureView.setVisibility(View.GONE);

    }

    @Override
    public void dealDataList(HomePageModuleData data) {


        // The whole module payload is handed to the adapter in one call.
        recyclerAdapter.setDataList(data);


    }

    @Override
    protected void initNetData() {
        // Called by the pull-to-refresh listener; the spinner started there stops only when a
        // banner callback arrives.
        shopCarTotalPresenter.requestShopCarCount();
        mPresenter.requestModuleList();
    }


    @Override
    public void getShopCarNum() {
        // Asks for a new cart count, then redraws the list at once without waiting for the result.
        shopCarTotalPresenter.requestShopCarCount();
        notifyList();
    }

    @Override
    public Activity getActivityContext() {
        // Returns null when the fragment is not attached to an activity.
        return getActivity();
    }


    @Override
    public void notifyList() {

        recyclerAdapter.notifyDataSetChanged();

    }
}
