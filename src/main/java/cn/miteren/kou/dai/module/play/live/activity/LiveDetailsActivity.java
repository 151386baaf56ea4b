/*
 * Shows a live or recorded lesson. initBundle reads the live and product ids from the launching
 * intent, and initUiAndListener builds the presenters and a three-tab pager (chat room, catalog,
 * related courses). initNetData then uses the presenter created there to request the lesson
 * details and the online count. dealLiveDetailsSuccess stores the trial-viewing settings, fills
 * the catalog, asks for the chat room id (handed to the chat fragment in dealChatRoomIdSuccess)
 * and builds the player from the first video entry. When the trial countdown ends,
 * stopThisLivePlay pauses playback and offers to add the course to the cart or leave, and the
 * lifecycle callbacks forward to the player.
 */
package cn.miteren.kou.dai.module.play.live.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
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
import cn.miteren.kou.dai.bean.LiveDetailsData;
import cn.miteren.kou.dai.bean.ThreeShareVersionBean;
import cn.miteren.kou.dai.dialog.TrySeeDialog;
import cn.miteren.kou.dai.inter.OnTrySeeClickListener;
import cn.miteren.kou.dai.module.course.fragment.ParentClassroomFragment;
import cn.miteren.kou.dai.module.orderfrom.activity.ShopCarActivity;
import cn.miteren.kou.dai.module.orderfrom.contract.AddShopCarContract;
import cn.miteren.kou.dai.module.orderfrom.presenter.AddShopCarPresenter;
import cn.miteren.kou.dai.module.play.live.contract.LiveDetailsContract;
import cn.miteren.kou.dai.module.play.live.fragment.LiveCatalogFragment;
import cn.miteren.kou.dai.module.play.live.fragment.LiveTencentChatRoomFragment;
import cn.miteren.kou.dai.module.play.live.presenter.LiveDetailsPresenter;
import cn.miteren.kou.dai.utils.InviteFriendUtils;
import cn.miteren.kou.dai.utils.UIUtils;
import cn.miteren.kou.dai.view.MyUILiveVideoView;

import com.lecloud.sdk.videoview.base.BaseMediaDataVideoView;
import com.lecloud.skin.videoview.vod.UIVodVideoView;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播详情页：播放直播或点播视频，包含聊天室、目录和相关课程
 */
public class LiveDetailsActivity extends BaseAbstractActivity implements LiveDetailsContract.View, AddShopCarContract {

    // 直播id
    private String liveId;
    // 课程产品id
    private String productId;
    // 是否为试看
    private boolean isTrySee;
    // 试看可播放的时长
    private long canPlaySeconds;
    // 顶层播放视频的布局
    @BindView(R.id.activity_live_details_play_root_view)
    RelativeLayout playRootView;
    // 分享按钮
    @BindView(R.id.activity_live_details_shared_image)
    ImageView sharedImageView;
    // 报名按钮
    @BindView(R.id.activity_live_details_sign_up)
    TextView signUpTextView;
    // 用户标识，用于拼接点播地址
    private String userUnique;
    @BindView(R.id.activity_live_details_tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.activity_live_details_view_pager)
    ViewPager viewPager;
    // 观看直播的人数
    @BindView(R.id.activity_live_details_look_people_count)
    TextView chatPeopleCountTextView;
    /**
     * Null until dealLiveDetailsSuccess finds at least one video entry, so every lifecycle
     * callback checks it before use.
     */
    private BaseMediaDataVideoView videoView;
    /**
     * Set only in stopThisLivePlay and never cleared in this class, so once the trial ends,
     * returning to the screen does not restart playback.
     */
    private boolean isStopPlayVideo;
    private LiveDetailsPresenter mPresenter;
    private LiveTencentChatRoomFragment liveTencentChatRoomFragment;
    private LiveCatalogFragment liveCatalogFragment;
    private ParentClassroomFragment parentClassroomFragment;
    private TrySeeDialog trySeeDialog;
    private AddShopCarPresenter addShopCarPresenter;

    /**
     * The extra keys must match the ones read in initBundle; the intent is built on the
     * application context but started from the given activity.
     */
    public static void startLiveDetailsActivity(Activity activity, String liveId, String productId) {
        Intent intent = new Intent(UIUtils.getContext(), LiveDetailsActivity.class);
        intent.putExtra("liveId", liveId);
        intent.putExtra("productId", productId);
        activity.startActivity(intent);
    }

    @Override
    public BaseAbstractPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void initBundle() {
        Intent intent = getIntent();
        // Without an intent both ids stay null and are passed on as null to the presenter calls.
        if (intent != null) {
            liveId = intent.getStringExtra("liveId");
            productId = intent.getStringExtra("productId");
        }


    }

    @Override
    public int initContentView() {
        // Keeps the display awake for as long as this window is shown, so long streams are not cut
        // by screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_live_details;
    }

    @Override
    public void initUiAndListener() {
        // The fragments must be assigned before listFragment runs below, because it adds these
        // fields as they are; calling it earlier would put nulls in the pager.
        liveTencentChatRoomFragment = new LiveTencentChatRoomFragment();
        liveCatalogFragment = new LiveCatalogFragment();
        trySeeDialog = new TrySeeDialog(this);

        addShopCarPresenter = new AddShopCarPresenter(this);
        // The presenter receives playRootView as the container in which it places the player view.
        mPresenter = new LiveDetailsPresenter(this, playRootView);
        parentClassroomFragment = ParentClassroomFragment.newInstantParentClassroomFragment(UIUtils.getGradeId(), 1);
        Map<String, String> map = new HashMap<>();
        map.put("recommend", "1");
        // The related-courses tab is filtered with "recommend" set to "1" together with the
        // current productId.
        parentClassroomFragment.setFilterMap(map, productId);

        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), listFragment());
        // Titles are matched by position to the order in listFragment: chat room, catalog, related
        // courses.
        mainPagerAdapter.setStringTitle(new String[]{"聊天室", "目录", "相关课程"});
        viewPager.setAdapter(mainPagerAdapter);
        // With three pages, a limit of 3 keeps every page alive, so the chat fragment is not
        // destroyed when the user moves to the last tab.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    protected void initNetData() {
        mPresenter.turnToLiving(liveId, productId);
        //请求在线人数
        mPresenter.requestOnlinePeopleNum();

    }


    /**
     * The order here fixes each tab's position and must stay in step with the titles array.
     */
    public List<Fragment> listFragment() {
        List<Fragment> fragmentList = new ArrayList<>();

        fragmentList.add(liveTencentChatRoomFragment);
        fragmentList.add(liveCatalogFragment);
        fragmentList.add(parentClassroomFragment);

        return fragmentList;
    }

    /**
     * 处理直播详情数据成功
     */
    @Override
    public void dealLiveDetailsSuccess(LiveDetailsData liveDetailsInfo) {
        //保存试看相关参数，未购买时显示报名按钮
        isTrySee = liveDetailsInfo.trySee;
        canPlaySeconds = liveDetailsInfo.canPlaySeconds;
        userUnique = liveDetailsInfo.userUnique;
        // A purchased course hides the sign-up button. For a price of 99 the label reads "￥99"
        // with "立即报名" on a second line.
        signUpTextView.setVisibility(liveDetailsInfo.buyProducts ? View.GONE : View.VISIBLE);
        signUpTextView.setText("￥" + liveDetailsInfo.price + "\n立即报名");


        //填充目录数据，参数2为是否已购买
        liveCatalogFragment.setContent(liveDetailsInfo.subjects, liveDetailsInfo.buyProducts, "", productId);
        //请求直播聊天室id
        mPresenter.requestChatRoomId(liveDetailsInfo.liveCourseID);

        // Only the first entry is played; a null or empty list leaves videoView null and no player
        // is shown.
        if (liveDetailsInfo.videoInfoList != null && liveDetailsInfo.videoInfoList.size() > 0) {
            //初始话播放视频view
            initVideoView(liveDetailsInfo.videoInfoList.get(0));
        }
    }


    /**
     * 直播的在线人数
     */
    @Override
    public void showOnlinePeopleNum(int num) {
        chatPeopleCountTextView.setText(num + "人观看");
    }


    /**
     * 获取直播聊天室ID成功
     */
    @Override
    public void dealChatRoomIdSuccess(String chatRoomId) {
        liveTencentChatRoomFragment.setLiveRoomId(chatRoomId);
    }

    /**
     * 停止播放此次直播视频
     */
    @Override
    public void stopThisLivePlay() {
        // The flag is set before pausing so that a later onResume does not resume the video.
        isStopPlayVideo = true;
        if (videoView != null) {
            videoView.onPause();
        }

        //这里弹出是否可以加入购物车
        trySeeDialog.show();
        // The listener is replaced on each call. Confirm adds the course to the cart (the same
        // call the sign-up button makes), and cancel closes the page.
        trySeeDialog.setOnTrySeeClickListener(new OnTrySeeClickListener() {
            @Override
            public void confirm() {
                addShopCarPresenter.addCourseCar(productId,false);
            }

            @Override
            public void cancel() {
                finish();
            }
        });
    }

    /**
     * Handles the back, share and sign-up views; the binding class calls this method for all
     * three.
     */
    @OnClick({R.id.activity_live_details_shared_image, R.id.activity_live_details_sign_up, R.id.activity_live_details_video_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_live_details_video_back:
                finish();
                break;
            case R.id.activity_live_details_shared_image:
                //分享直播
                InviteFriendUtils.threeShareVersion(new ThreeShareVersionBean(this, 0,
                        "「口袋名师」正在直播中，一起来观看直播嘛~", "http://api.liveshare.example/share/live"));
                break;
            case R.id.activity_live_details_sign_up:
                // Adding to the cart leads, through the AddShopCarContract callback getShopCarNum,
                // to the cart screen.
                addShopCarPresenter.addCourseCar(productId,false);
                break;
        }
    }


    /**
     * 初始化video
     *
     * @param videoInfo 实际video内容
     */
    public void initVideoView(LiveDetailsData.VideoInfoList videoInfo) {
        // A non-empty videoUnique means recorded playback, using a URL built from userUnique and
        // videoUnique; otherwise the stream is played live by activityid.
        if (!TextUtils.isEmpty(videoInfo.videoUnique)) {
            // The empty overrides switch off progress reporting and the player's own share action
            // for recorded video.
            videoView = new UIVodVideoView(this) {

                @Override
                protected void updatePlayVideoProgress() {

                }

                @Override
                protected void updatePlayVideoProgress(long currentPosition) {

                }


                @Override
                protected void shareThisVideo() {

                }

            };
            // userUnique is set in dealLiveDetailsSuccess before this method is called; if it were
            // still null, the URL would be built without it.
            mPresenter.setPlayVideoView(videoView, UIUtils.playVideo(userUnique, videoInfo.videoUnique), 0);

        } else {
            // processActionStatus only calls super, so live states are handled as in
            // MyUILiveVideoView.
            videoView = new MyUILiveVideoView(this) {
                @Override
                protected void processActionStatus(int liveState) {
                    super.processActionStatus(liveState);
                }

                @Override
                protected void playLiving() {
                    // The trial countdown starts when live playback actually begins, using the
                    // trySee flag and seconds stored from the details response.
                    mPresenter.startTrySeeCountDown(isTrySee, canPlaySeconds);
                }

                @Override
                public void shareThisVideo() {

                }


            };
            mPresenter.setPlayVideoView(videoView, UIUtils.playLive(videoInfo.activityid), 0);

        }
    }


    /**
     * 试看倒计时
     */
    @Override
    public void startTrySeeCountDown() {
        // This is the same countdown call the live view makes in playLiving; the presenter decides
        // from isTrySee whether to limit viewing.
        mPresenter.startTrySeeCountDown(isTrySee, canPlaySeconds);
    }

    /**
     * Left empty: playback progress is not reported from this screen.
     */
    @Override
    public void updateUserPlayVideoProgress(long currentPosition) {
    }


    @Override
    public String getLiveId() {
        return liveId;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only if a player exists and the trial has not already ended.
        if (videoView != null && !isStopPlayVideo) {
            videoView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.onPause();

        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwards configuration changes such as rotation so the player can adjust its own layout.
        if (videoView != null) {
            videoView.onConfigurationChanged(newConfig);
        }

    }

    @Override
    public void getShopCarNum() {
        // Called back by the cart presenter; here it opens the cart screen instead of showing a
        // count.
        openActivity(ShopCarActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the UMeng share SDK so that share flows started from the share
        // button can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            // Releases the player when the page is destroyed; a page without a video has nothing
            // to release.
            videoView.onDestroy();
        }

    }

    @Override
    public Activity getActivityContext() {
        return this;
    }
}
