/*
 * Shows a recorded course's detail screen: a video area that either plays the current class hour
 * or shows a status message with an action button, above five tabbed fragments. The intent extras
 * supply id and productId, initUiAndListener builds the fragments and presenters, and initNetData
 * asks the presenter for course details and follow status. The presenter then calls back into the
 * View methods here to fill the tabs, set the class hour and start playback. A payment-success bus
 * event sets a flag so the next onResume reloads everything. Downloads picked in a popup are
 * written to a local database and then handed to the download center.
 */
package cn.miteren.kou.dai.module.play.record.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.adapter.MainPagerAdapter;
import cn.miteren.kou.dai.base.BaseAbstractActivity;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.base.BaseWebViewFragment;
import cn.miteren.kou.dai.bean.DownloadVideoBean;
import cn.miteren.kou.dai.bean.LiveCatalogThreeBean;
import cn.miteren.kou.dai.bean.RecordPlayDetailsData;
import cn.miteren.kou.dai.bean.RxBusBean;
import cn.miteren.kou.dai.bean.ThreeShareVersionBean;
import cn.miteren.kou.dai.db.DBTool;
import cn.miteren.kou.dai.inter.OnDownloadVideoListener;
import cn.miteren.kou.dai.module.course.fragment.ParentClassroomFragment;
import cn.miteren.kou.dai.module.orderfrom.activity.ShopCarActivity;
import cn.miteren.kou.dai.module.orderfrom.contract.AddShopCarContract;
import cn.miteren.kou.dai.module.orderfrom.presenter.AddShopCarPresenter;
import cn.miteren.kou.dai.module.play.live.activity.LiveDetailsActivity;
import cn.miteren.kou.dai.module.play.live.fragment.LiveCatalogFragment;
import cn.miteren.kou.dai.module.play.record.contract.RecordPlayDetailsContract;
import cn.miteren.kou.dai.module.play.record.fragment.EvaluateCourseFragment;
import cn.miteren.kou.dai.module.play.record.presenter.RecordPlayDetailsPresenter;
import cn.miteren.kou.dai.pop_window.DownloadCoursePopupWindow;
import cn.miteren.kou.dai.utils.InviteFriendUtils;
import cn.miteren.kou.dai.utils.RxBus;
import cn.miteren.kou.dai.utils.UIUtils;

import com.lecloud.sdk.download.control.DownloadCenter;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 录播课详情
 */
public class RecordPlayDetailsActivity extends BaseAbstractActivity implements RecordPlayDetailsContract.View, AddShopCarContract {


    /**
     * Cover background switches between a bought and a not-bought drawable in
     * dealRequestVideoSuccess.
     */
    @BindView(R.id.activity_live_details_video_cover)
    ImageView coverImageView;

    @BindView(R.id.activity_record_play_details_tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.activity_record_play_details_view_pager)
    ViewPager viewPager;
    //播放器
    @BindView(R.id.activity_live_details_no_play_root_view)
    View noPlayRootView; //未播放内容
    @BindView(R.id.activity_live_details_play_root_view)
    RelativeLayout playRootView;
    @BindView(R.id.activity_record_play_details_buy)
    TextView signUpTextView;
    @BindView(R.id.activity_record_play_details_look_count)
    TextView lookCountTextView;
    @BindView(R.id.activity_record_play_details_concern)
    ImageView concernImageView;
    @BindView(R.id.activity_record_play_details_download)
    ImageView donwloadImageView;
    /**
     * The action button in the no-play area; its label comes from videoViewShowText and its click
     * is resolved by the last stored class-hour status.
     */
    @BindView(R.id.record_rightnow_buy)
    TextView noPlayButton;
    @BindView(R.id.record_status_content)
    TextView noPlayTextView;

    //Fragment
    private ParentClassroomFragment parentClassroomFragment; //相关课程Fragment
    private EvaluateCourseFragment evaluateCourseFragment; //评价Fragment
    private LiveCatalogFragment catalogFragment;  //目录 Fragment
    private BaseWebViewFragment introduceFragment;//课程介绍
    private BaseWebViewFragment handoutFragment;//讲义
    private MainPagerAdapter pagerAdapter; //ViewPager 适配器
    private RecordPlayDetailsPresenter mPresenter;
    /**
     * Public so other code holding this activity can reach the download popup; its listener is set
     * in initUiAndListener.
     */
    public DownloadCoursePopupWindow popupWindow;

    /**
     * id and productId come only from the intent extras; classHoursId is set by the presenter
     * through setCatalogClassHoursId and is sent with each progress update.
     */
    private String productId, classHoursId, id;
    /**
     * 1 means followed and shows the concern icon; any other value shows the unfollowed icon.
     */
    private int concernStatus;

    /**
     * Puts both ids under the extra keys that initBundle reads back, so the key strings must stay
     * in sync.
     */
    public static void startRecordPlayDetailsActivity(Activity activity, String id, String productId) {
        Intent intent = new Intent(UIUtils.getContext(), RecordPlayDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("productId", productId);
        activity.startActivity(intent);
    }


    @Override
    protected void initBundle() {
        Intent intent = getIntent();
        // With no intent both ids stay null and the later requests are sent with null.
        if (intent != null) {
            id = intent.getStringExtra("id");
            productId = intent.getStringExtra("productId");
        }
    }

    @Override
    public int initContentView() {
        // Keeps the screen on for the whole activity so video playback is not interrupted by
        // sleep.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_record_play_details;
    }

    private DBTool dbTool;
    private Observable observable;
    private Disposable disposable;

    @Override
    public void initUiAndListener() {

        dbTool = new DBTool(this);

        popupWindow = new DownloadCoursePopupWindow(this);

        catalogFragment = new LiveCatalogFragment();
        // Relies on productId already having been read from the intent.
        catalogFragment.setProductId(productId);
        introduceFragment = new BaseWebViewFragment();
        handoutFragment = new BaseWebViewFragment();

        evaluateCourseFragment = new EvaluateCourseFragment();
        parentClassroomFragment = ParentClassroomFragment.newInstantParentClassroomFragment(UIUtils.getGradeId(), 1);

        // The related-courses tab is filtered to recommended entries and is given the current
        // productId.
        Map<String, String> map = new HashMap<>();
        map.put("recommend", "1");
        parentClassroomFragment.setFilterMap(map, productId);
        addShopCarPresenter = new AddShopCarPresenter(this);
        // The presenter receives playRootView as the container it plays video in.
        mPresenter = new RecordPlayDetailsPresenter(this, playRootView);
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), listFragment());
        // Titles are matched to pages by position, so this order must match listFragment.
        pagerAdapter.setStringTitle(new String[]{"目录", "课程介绍", "讲义", "相关课程", "评价"});
        // With five pages a limit of five keeps every page alive once created, so later loadData
        // and setContent calls reach pages that are not on screen.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Placeholder texts stay until real HTML arrives from dealRequestVideoSuccess or
        // setJiangYi.
        introduceFragment.loadData("", "暂无课程介绍");
        handoutFragment.loadData("", "暂无讲义");

        popupWindow.setOnDownloadVideoListener(new OnDownloadVideoListener() {
            @Override
            public void downloadVideo(String pid, List<LiveCatalogThreeBean> list) {
                // Every selected item is stored in the database before any download starts, so
                // each started download already has a stored record.
                insertDownloadInfo(list);
                pid.split(",");
                myToast.showToast("正在下载，请到'离线课程'中查看");
                for (LiveCatalogThreeBean bean : list) {
                    downloadClick(bean.userUnique, bean.videoUnique);
                }
            }
        });

        // Must run before onResume can act on isRefreshData.
        registerBuySuccess();

        if (null != evaluateCourseFragment) {
            // Here isBuyProducts still holds its default false; dealRequestVideoSuccess repeats
            // this call with the value from the server.
            evaluateCourseFragment.setClassHoursId(productId,isBuyProducts);
        }


    }


    /**
     * Set by the payment bus event and consumed once in onResume.
     */
    private boolean isRefreshData;

    private void registerBuySuccess() {
        //购买成功
        observable = RxBus.get().register(RxBusBean.PaySuccendBook, Object.class);
        // The subscriber only sets a flag, so the reload happens on the next onResume rather than
        // inside the bus callback.
        disposable = observable.subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                isRefreshData = true;
            }
        });
    }


    @Override
    protected void initNetData() {
        // The details and the follow status are requested separately; their answers arrive through
        // dealRequestVideoSuccess and dealCourseConcernStatus.
        mPresenter.requestCourseDetailsData(id, productId);
        mPresenter.requestCourseConcernStatus(productId);
    }

    private void downloadClick(String userUnique, String videoUnique) {
        // Any exception is only printed, so a failed start skips that video and the loop goes on
        // to the next one.
        try {
            DownloadCenter.getInstances(UIUtils.getContext()).downloadVideo("", userUnique, videoUnique);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void insertDownloadInfo(List<LiveCatalogThreeBean> list) {
        for (LiveCatalogThreeBean bean : list) {
            DownloadVideoBean downloadBean;
            // The record keeps both video ids plus the chapter and lesson ids and titles, with two
            // fields left as empty strings.
            downloadBean = new DownloadVideoBean(bean.userUnique, bean.videoUnique, "", "",
                    bean.parentId, bean.parentTitle, bean.id, bean.title);
            dbTool.insertDloadInfo(downloadBean);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        if (isRefreshData) {
            // Clearing the flag first makes one payment cause only one reload; the return skips
            // the presenter's own onResume for that pass.
            isRefreshData = false;
            initNetData();
            return;
        }

        mPresenter.onResume();
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Lets the presenter pause the player while the activity is not in the foreground.
        mPresenter.onPause();
    }

    /**
     * Page order here fixes the tab order and must match the titles array.
     */
    public List<Fragment> listFragment() {
        List<Fragment> list = new ArrayList<>();
        list.add(catalogFragment);
        list.add(introduceFragment);
        list.add(handoutFragment);
        list.add(parentClassroomFragment);
        list.add(evaluateCourseFragment);
        return list;
    }

    @Override
    public BaseAbstractPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void updateUserPlayVideoProgress(long cuttTime) {
        // Converts milliseconds to whole seconds by integer division, e.g. 90500 becomes 90, and
        // sends it with the current classHoursId.
        mPresenter.updateUserPlayVideoProgress(cuttTime / 1000, classHoursId);
    }

    public boolean isBuyProducts;


    @Override
    public void dealRequestVideoSuccess(RecordPlayDetailsData data) {


        // Stored in a field so the evaluate fragment and later calls see the bought state.
        isBuyProducts = data.buyProducts;
        coverImageView.setBackgroundResource(isBuyProducts ? R.drawable.record_already_buy_bg : R.drawable.record_play_bg);

        // The buy button is hidden once the course is bought.
        signUpTextView.setVisibility(data.buyProducts ? View.GONE : View.VISIBLE);

        // Html.fromHtml turns the br tag into a line break, so a price of 99 shows "￥99" above the
        // sign-up label.
        signUpTextView.setText(Html.fromHtml("￥" + data.price + "<br/>立即报名"));

        lookCountTextView.setText(data.pHit + "人学习");

        dealTaoCanDetail(data);

        // An empty intro keeps the placeholder already loaded.
        if (!TextUtils.isEmpty(data.productIntro)) {
            introduceFragment.loadData(data.productIntro, "暂无课程介绍");
        }

        if (data.subjects != null && data.subjects.size() > 0) {
            // The catalog is filled only when at least one subject exists; otherwise it keeps its
            // earlier state.
            catalogFragment.setContent(data.subjects, data.buyProducts, "", productId);
        }

        if (null != evaluateCourseFragment) {
            evaluateCourseFragment.setClassHoursId(productId,isBuyProducts);
        }

    }

    @Override
    public void setCatalogClassHoursId(String classHoursId) {
        // Also switches the video area back from the status message to the player.
        this.classHoursId = classHoursId;
        if (null != catalogFragment) {
            catalogFragment.setClassHourID(classHoursId);
        }
        playRootView.setVisibility(View.VISIBLE);
        noPlayRootView.setVisibility(View.GONE);
    }

    @Override
    public void setJiangYi(String jiangYi) {
        if (null != handoutFragment) {
            handoutFragment.loadData(jiangYi, "暂无讲义");
        }
    }

    @Override
    public void dealCourseConcern() {
        // Toggles locally after a follow request: 0 becomes 1 and 1 becomes 0; any other value
        // also becomes 1.
        concernStatus = concernStatus == 0 ? 1 : 0;
        concernImageView.setImageResource(concernStatus == 1 ? R.drawable.item_course_details_concern : R.drawable.zhangjie_guanzhu);
    }

    @Override
    public void dealCourseConcernStatus(int status) {
        // Sets the server value without toggling, so later dealCourseConcern calls flip from it.
        this.concernStatus = status;
        concernImageView.setImageResource(status == 1 ? R.drawable.item_course_details_concern : R.drawable.zhangjie_guanzhu);
    }

    @Override
    public String getClassHoursId() {
        return classHoursId;
    }


    /**
     * 课时状态  0/5 可播放 1 报名可看 2/9 直播中 3 未开始直播 4 转码中 7 暂不支持播放 8 暂无课时内容
     * 10 课程已过期 11 课时已过期
     */

    public void dealTaoCanDetail(RecordPlayDetailsData data) {

        // Without class-hour data the video area is left as it is.
        if (data.coursePlayClassHours == null) {
            return;
        }

        RecordPlayDetailsData.CoursePlayClassHoursBean coursePlayClassHours = data.coursePlayClassHours;

        // Kept so the no-play button can act on this status later in onClick.
        this.noPlayClassHoursBean = coursePlayClassHours;

        switch (coursePlayClassHours.classHoursStatus) {
            case 0:
            case 5:
                // Playback starts only when both video ids are present; otherwise the video area
                // is left unchanged.
                if (!TextUtils.isEmpty(coursePlayClassHours.userUnique) && !TextUtils.isEmpty(coursePlayClassHours.videoUnique)) {
                    mPresenter.playVideo(coursePlayClassHours.userUnique,
                            coursePlayClassHours.videoUnique,
                            coursePlayClassHours.id,
                            coursePlayClassHours.jiangYiHtml,
                            coursePlayClassHours.times);
                }
                break;
            case 1:
                videoViewShowText("立即报名", "该课程需要报名后才能观看，请先报名");
                break;
            case 2:
            case 9:
                videoViewShowText("进入直播", coursePlayClassHours.title + "正在直播中，您可进入直播间开始学习...");
                break;
            case 3:
                // The start time is shown as the server sent it, with no formatting.
                videoViewShowText("刷新试试", "老师正在积极备课中，直播将在 " + coursePlayClassHours.liveStartTime + " 开始");
                break;
            case 4:
                videoViewShowText("", "直播结束，视频转码中，换个课时试试吧");
                break;
            case 7:
                videoViewShowText("", "视频暂时不支持播放");
                break;
            case 8:
                videoViewShowText("", "暂无课时内容，请关注课程更新状态");
                break;
            case 10:
                videoViewShowText("", "课程已过期，去看看其他课程吧");
                break;

            case 11:
                videoViewShowText("联系客服", "当前课时已过期，请切换课时或联系客服");
                break;

        }

    }

    /**
     * An empty text leaves the action button with no label; the click handler still runs on the
     * stored status.
     */
    private void videoViewShowText(String text, String content) {
        playRootView.setVisibility(View.GONE);
        noPlayRootView.setVisibility(View.VISIBLE);
        noPlayButton.setText(text);
        noPlayTextView.setText(content);

    }

    /**
     * Plays another catalog item through the same presenter call as dealTaoCanDetail, using the
     * item's own handout and time values.
     */
    public void changeVideoPlay(LiveCatalogThreeBean bean) {
        mPresenter.playVideo(bean.userUnique, bean.videoUnique, bean.id, bean.jiangYi, bean.times);
    }

    private RecordPlayDetailsData.CoursePlayClassHoursBean noPlayClassHoursBean;

    /**
     * Both back ids finish the activity; the buy button and sign-up status 1 both add the course
     * to the cart.
     */
    @OnClick({R.id.record_back_this, R.id.activity_record_play_details_shared, R.id.record_rightnow_buy, R.id.activity_record_play_details_download, R.id.activity_record_play_details_concern, R.id.activity_live_details_video_back, R.id.activity_record_play_details_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.record_back_this:
            case R.id.activity_live_details_video_back:
                finish();
                break;
            case R.id.activity_record_play_details_buy:
                addShopCarPresenter.addCourseCar(productId, false);
                break;
            case R.id.activity_record_play_details_shared:
                InviteFriendUtils.threeShareVersion(new ThreeShareVersionBean(this, 1, "为你准备了精选优质课程，快来和我一起学习吧~", "http://api.course-share.example/share/course"));
                break;
            case R.id.activity_record_play_details_concern: //关注
                mPresenter.concernProduct(productId);
                break;
            case R.id.activity_record_play_details_download://下载
                // The popup always gets the catalog's current subject list right before it opens.
                popupWindow.setCatalogData(catalogFragment.getSubjectsList());
                // The first child of the content view is used only as the anchor for showing the
                // popup at the bottom.
                View parent = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
                popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;

            case R.id.record_rightnow_buy://立即报名

                // Acts on the status stored by the last dealTaoCanDetail; statuses 0, 4, 5, 7, 8
                // and 10 have no click action.
                if (noPlayClassHoursBean != null) {
                    int classHoursStatus = noPlayClassHoursBean.classHoursStatus;
                    switch (classHoursStatus) {
                        // Status 11 only shows the same expired message again.
                        case 11:
                            videoViewShowText("联系客服", "当前课时已过期，请切换课时或联系客服");
                            break;
                        case 1:
                            addShopCarPresenter.addCourseCar(productId, false);
                            break;
                        case 2:
                        case 9:
                            LiveDetailsActivity.startLiveDetailsActivity(this, noPlayClassHoursBean.liveActivityId, productId);
                            break;

                        case 3:
                            // Status 3 re-requests the details, which runs dealTaoCanDetail again
                            // with a fresh status.
                            initNetData();
                            break;
                    }

                }

                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is also forwarded to the share API so share callbacks can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // Only this request and result code pair reloads the evaluation list.
        if (requestCode == 90 && resultCode == 100) {
            if (null != evaluateCourseFragment) {
                evaluateCourseFragment.refreshData();
            }
        }
    }

    private AddShopCarPresenter addShopCarPresenter;

    @Override
    public void getShopCarNum() {
        Intent intent = new Intent(UIUtils.getContext(), ShopCarActivity.class);
        startActivityForResult(intent, 99);
    }

    @Override
    protected void onDestroy() {
        // After the base teardown, the bus subscription, the player and the subscription handle
        // are all released so no callback reaches the destroyed activity.
        super.onDestroy();

        RxBus.get().unregister(RxBusBean.PaySuccendBook, observable);

        if (mPresenter != null) {
            mPresenter.destroyAllPlay();
        }

        if (disposable != null) {
            disposable.dispose();
        }



    }
}
