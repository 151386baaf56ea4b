/*
 * Shows one tab of the live list: a grouped RecyclerView of date-headed sessions with a floating
 * date header, or, when there is no data, a panel with buttons to switch tabs or browse courses.
 * Data arrives through setDataList. If the view does not exist yet, the data is parked in the
 * arguments Bundle, read back by getBundle, and drawn by dealPageTypeShow once initUiAndListener
 * has created the presenter and adapter. Item clicks open the details page, show a toast, or call
 * the presenter's appointment method, depending on click source and session status. A scroll
 * listener keeps item_live_new_tv showing the date of the group at the top, using
 * getCurrentPositionData to map a flat adapter position to its group.
 */
package cn.miteren.kou.dai.module.play.live.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.adapter.MainLiveItemRecyclerAdapter;
import cn.miteren.kou.dai.base.BaseAbstractFragment;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.bean.ActionBean;
import cn.miteren.kou.dai.bean.LiveDetailsItemData;
import cn.miteren.kou.dai.bean.LiveItemData;
import cn.miteren.kou.dai.bean.WeixinShowInfo;
import cn.miteren.kou.dai.inter.OnChangeTabListener;
import cn.miteren.kou.dai.inter.OnLiveRecyclerViewItemClickListener;
import cn.miteren.kou.dai.module.play.live.activity.LiveDetailsActivity;
import cn.miteren.kou.dai.module.play.live.contract.MainLiveItemContract;
import cn.miteren.kou.dai.module.play.live.presenter.MainLiveItemPresenter;
import cn.miteren.kou.dai.utils.UIUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Implements the contract's View side so MainLiveItemPresenter can reach the hosting Activity and
 * ask for the list to be redrawn.
 */
public class MainLiveItemFragment extends BaseAbstractFragment
        implements MainLiveItemContract.View {

    @BindView(R.id.fragment_main_live_item_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.root_new_livedata)
    FrameLayout root_new_livedata;
    @BindView(R.id.item_live_new_tv)
    TextView item_live_new_tv;
    @BindView(R.id.root_new_nodata)
    RelativeLayout root_new_nodata;
    @BindView(R.id.new_live_nodatatv)
    TextView new_live_nodatatv;
    @BindView(R.id.new_live_lookother)
    TextView new_live_lookother;
    /**
     * Chooses the empty-state wording, is passed to the adapter as a boolean (true only for 0),
     * and is handed to the tab listener.
     */
    private int pageType; //0近期直播 1往期直播
    /**
     * One entry per date group, each holding that day's sessions in its list; the adapter's flat
     * positions are derived from this structure.
     */
    private List<LiveItemData.RecentLiveBean> dayLiveData;
    private MainLiveItemPresenter mPresenter;
    private MainLiveItemRecyclerAdapter recyclerAdapter;
    /**
     * Compared with the adapter's view type at the position after the first visible one, to detect
     * a group title about to reach the top.
     */
    private final int TYPE_TITLE = 0;

    private OnChangeTabListener listener;

    /**
     * The fragment starts with no arguments, so its data must be supplied later through
     * setDataList.
     */
    public static MainLiveItemFragment newInstantMainLiveItemFragment() {
        return new MainLiveItemFragment();
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_main_live_item;
    }

    /**
     * Reads from getArguments rather than the passed bundle, restoring what setDataList stored
     * before the view existed; with no arguments the fields keep pageType 0 and a null list.
     */
    @Override
    protected void getBundle(Bundle bundle) {
        Bundle fragmentBundle = getArguments();
        if (null != fragmentBundle) {
            pageType = fragmentBundle.getInt("pageType");
            dayLiveData = (List<LiveItemData.RecentLiveBean>) fragmentBundle.getSerializable("dayLiveData");
        }
    }

    @Override
    protected void initUiAndListener(View view) {
        mPresenter = new MainLiveItemPresenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter must exist before dealPageTypeShow at the end of this method, which calls
        // setLiveData on it.
        recyclerAdapter = new MainLiveItemRecyclerAdapter();
        recyclerView.setAdapter(recyclerAdapter);
        recyclerAdapter.setOnRecyclerViewItemClickListener(new OnLiveRecyclerViewItemClickListener() {
            @Override
            public void onLiveItemClick(View view, Object data, int clickSource) {
                // Click payloads of any other type are ignored.
                if (data instanceof LiveDetailsItemData) {
                    LiveDetailsItemData chapterCourseListBean = (LiveDetailsItemData) data;
                    String liveAcitivityId = chapterCourseListBean.liveAcitivityId;
                    // Only clickSource 1 branches on the session status. Any status not listed below
                    // does nothing, while every other source opens the details page directly.
                    if (clickSource == 1) {
                        switch (chapterCourseListBean.classHoursStatus) {
                            case 2:
                                LiveDetailsActivity.startLiveDetailsActivity(getActivity(), liveAcitivityId, chapterCourseListBean.productsId);
                                break;
                            case 3:
                                // Statuses 3 and 4 both go to the presenter, differing only in the
                                // first argument, 0 or 1.
                                mPresenter.setAppointmentClassHours(0, chapterCourseListBean);
                                break;
                            case 4:
                                mPresenter.setAppointmentClassHours(1, chapterCourseListBean);
                                break;
                            case 5:
                                LiveDetailsActivity.startLiveDetailsActivity(getActivity(), liveAcitivityId, chapterCourseListBean.productsId);
                                break;
                            case 6:
                                myToast.showToast("视频正在转码，请稍候...");
                                break;
                        }
                    } else {
                        LiveDetailsActivity.startLiveDetailsActivity(getActivity(), liveAcitivityId, chapterCourseListBean.productsId);
                    }
                }
            }
        });
        // Draws any data that setDataList stored before the view was created.
        dealPageTypeShow();
    }

    @Override
    public BaseAbstractPresenter getPresenter() {
        return null;
    }

    @Override
    protected void initNetData() {
    }

    /**
     * Both ids belong to the empty-state panel, so these clicks can only happen when there is no
     * data.
     */
    @OnClick({R.id.new_live_lookother, R.id.new_live_lookcourse})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.new_live_lookother: //查看更多
                if (null != listener) {
                    // Passes the current pageType so the listener can move to the other tab;
                    // without a listener nothing happens.
                    listener.changeTab(pageType);
                }
                break;
            case R.id.new_live_lookcourse://去逛课程
                ActionBean actionBean = new ActionBean();
                // UIUtils.startActionPage routes on these type and typeAction values.
                actionBean.type = "99";
                actionBean.typeAction = "1";
                UIUtils.startActionPage(actionBean);
                break;

        }
    }


    /**
     * Draws immediately when the view exists; otherwise it stores both values so getBundle can
     * restore them when the view is created.
     */
    public void setDataList(List<LiveItemData.RecentLiveBean> liveDate, int pageType) {
        this.pageType = pageType;
        this.dayLiveData = liveDate;
        if (null != this.getView()) {
            dealPageTypeShow();
        } else {//还未初始化完成 装入bundle
            Bundle bundle = new Bundle();
            bundle.putInt("pageType", pageType);
            // The list must be Serializable at run time; otherwise this cast throws
            // ClassCastException.
            bundle.putSerializable("dayLiveData", (Serializable) liveDate);
            setArguments(bundle);
        }
    }

    //直播状态显示处理
    private void dealPageTypeShow() {
        // A null list and an empty list both show the empty-state panel.
        if (null != dayLiveData && dayLiveData.size() > 0) {
            root_new_nodata.setVisibility(View.GONE);
            root_new_livedata.setVisibility(View.VISIBLE);
            recyclerAdapter.setLiveData(pageType == 0, dayLiveData);
            recyclerAdapter.notifyDataSetChanged();
            item_live_new_tv.setVisibility(View.VISIBLE);
            // The header is seeded only while blank, so a redraw keeps the date the scroll
            // listener last set; position 0 is always the first group's title, which yields
            // dayLiveData.get(0).liveDate.
            if (item_live_new_tv.getText().toString().trim().equals("")) {
                item_live_new_tv.setText(getCurrentPositionData(0));
            }
            scrollRecycleView();
        } else {
            root_new_livedata.setVisibility(View.GONE);
            root_new_nodata.setVisibility(View.VISIBLE);
            new_live_nodatatv.setText(pageType == 0 ? "近期暂无直播" : "暂无往期直播");
            new_live_lookother.setText(pageType == 0 ? "查看往期直播" : "查看近期直播");
        }
    }

    /**
     * Cached from the header on each scroll-state change and 0 before the first one, so until then
     * the push-up branch applies only when the next title's top is at or above 0.
     */
    private int topHeight = 0;

    /**
     * When the item after the first visible one is a title, the header is shifted up by the
     * overlap so the incoming title seems to push it out; otherwise the header sits at y 0 showing
     * the first visible item's group date.
     */
    private void scrollRecycleView() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                topHeight = item_live_new_tv.getHeight();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    // findFirstVisibleItemPosition can return -1 when no item is visible, in which
                    // case position 0 is checked.
                    if (recyclerAdapter.getItemViewType(firstPosition + 1) == TYPE_TITLE) {//查找下一个是不是标题
                        int secondPosition = firstPosition + 1;
                        View view = linearLayoutManager.findViewByPosition(secondPosition);
                        // The next title may not be laid out yet; the header is then left
                        // unchanged for this scroll event.
                        if (view == null) return;
                        if (view.getTop() <= topHeight) {//是否沾头
                            // Example: with topHeight 40 and the title's top at 25, the header
                            // moves to y -15, so its bottom meets the title.
                            item_live_new_tv.setY(-(topHeight - view.getTop()));
                            // An empty result means the position lies past every group, and the
                            // current text is kept.
                            if (!TextUtils.isEmpty(getCurrentPositionData(firstPosition))) {
                                item_live_new_tv.setText(getCurrentPositionData(firstPosition));
                            }
                        } else {//是否将将到头
                            item_live_new_tv.setY(0);
                        }
                    } else {
                        if (!TextUtils.isEmpty(getCurrentPositionData(firstPosition))) {
                            item_live_new_tv.setText(getCurrentPositionData(firstPosition));
                        }
                        item_live_new_tv.setY(0);
                    }
                }
            }
        });
    }

    // 每组占一个标题位加上其列表项数，返回所在组的日期
    private String getCurrentPositionData(int position) {
        // Example: with groups of 2 and 3 sessions, position 0 is title A, 1–2 are A's items, 3 is
        // title B, and 4–6 are B's items; position 5 returns B's date, and position 7 falls past
        // both groups and returns "". Each entry's list must be non-null.
        int indexCount = 0;
        for (int index = 0; index < dayLiveData.size(); index++) {
            if (indexCount == position) {
                return dayLiveData.get(index).liveDate;
            }
            if (position >= indexCount + 1 && position < indexCount + dayLiveData.get(index).list.size() + 1) {
                return dayLiveData.get(index).liveDate;
            }
            indexCount += dayLiveData.get(index).list.size() + 1;
        }
        return "";
    }

    @Override
    public Activity getActivityContext() {
        return this.getActivity();
    }

    @Override
    public void showWeiXinDialog(WeixinShowInfo weixinShowInfo) {

    }

    @Override
    public void notifyList() {
        if (null != recyclerAdapter) {
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnChangeTabListener(OnChangeTabListener changeTabListener) {
        listener = changeTabListener;
    }
}
