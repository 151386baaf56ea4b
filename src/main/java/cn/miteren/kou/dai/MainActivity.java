/*
 * Hosts the app's four main tabs: a ViewPager of home, course, live and personal fragments driven
 * by a RadioGroup. Checking a button moves the pager, and an incoming intent's currentPage extra
 * picks which button to check. On resume it refreshes shopping-cart data through
 * ShopCarInfoPresenter and re-requests JPush tags when the stored user or grade has changed.
 * orderData shows a badge on the personal tab from a stored order count. Back must be pressed
 * twice within two seconds to finish.
 */
package cn.miteren.kou.dai;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import butterknife.BindView;

import cn.miteren.kou.dai.adapter.MainPagerAdapter;
import cn.miteren.kou.dai.base.BaseAbstractActivity;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.bean.ShopCarInfoBean;
import cn.miteren.kou.dai.bean.UpdateAppData;
import cn.miteren.kou.dai.module.course.fragment.MainCourseFragment;
import cn.miteren.kou.dai.module.homepage.fragment.MainHomePageFragment;
import cn.miteren.kou.dai.module.main_module.contract.MainContract;
import cn.miteren.kou.dai.module.main_module.contract.UpdateAppContract;
import cn.miteren.kou.dai.module.main_module.presenter.MainPresenter;
import cn.miteren.kou.dai.module.main_module.presenter.UpdateAppPresenter;
import cn.miteren.kou.dai.module.myself.fragment.MainMyselfFragment;
import cn.miteren.kou.dai.module.orderfrom.contract.ShopCarInfoContract;
import cn.miteren.kou.dai.module.orderfrom.presenter.ShopCarInfoPresenter;
import cn.miteren.kou.dai.module.play.live.fragment.MainLiveFragment;
import cn.miteren.kou.dai.utils.SharedPreferencesUtil;
import cn.miteren.kou.dai.utils.UIUtils;
import cn.miteren.kou.dai.view.MainRadioButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own view for three presenters, so each presenter calls back into this activity
 * through the matching contract methods below.
 */
public class MainActivity extends BaseAbstractActivity implements RadioGroup.OnCheckedChangeListener, ShopCarInfoContract, MainContract, UpdateAppContract.View {


    @BindView(R.id.main_view_pager)
    ViewPager viewPager;
    @BindView(R.id.main_radio_group)
    RadioGroup radioGroup;

    @BindView(R.id.main_myself)
    MainRadioButton mainMyself;


    private MainPagerAdapter pagerAdapter;
    /**
     * Time of the last Back press that showed the exit toast; it starts at 0, so the first press
     * only warns.
     */
    private long mExitTime;
    /**
     * -1 means no tab was requested, and changeButtonChange ignores any negative value.
     */
    private int currentPage = -1;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // A missing extra yields -1, which leaves the current tab unchanged.
            currentPage = intent.getIntExtra("currentPage", -1);
        }
        changeButtonChange();
    }

    private ShopCarInfoPresenter mPresenter;
    private MainPresenter mainPresenter;
    private UpdateAppPresenter updateAppPresenter;
    /**
     * Snapshot of user name and grade id taken in initUiAndListener; onResume compares them with
     * the current values to decide whether tags need re-requesting.
     */
    private String username;
    private String gradeID;

    @Override
    public void initUiAndListener() {
        username = UIUtils.getUserName();
        gradeID = UIUtils.getGradeId();
        // The presenters must exist before initNetData and onResume run, since both call them
        // without a null check on mainPresenter and updateAppPresenter; mPresenter is also what
        // getPresenter returns.
        mainPresenter = new MainPresenter(this);
        mPresenter = new ShopCarInfoPresenter(this);
        updateAppPresenter = new UpdateAppPresenter(this);

        UIUtils.saveVideoPath(this);
        UIUtils.setSaveVideoPosition();

        // Finishes every tracked activity that is not a MainActivity, so only MainActivity
        // instances stay open from the tracked list.
        SysApplication.exitExpandMainActivity();
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), getFragmentList());
        viewPager.setAdapter(pagerAdapter);
        // A limit of 4 is above the three neighbours a four-page pager can have, so no tab
        // fragment is torn down when switching tabs.
        viewPager.setOffscreenPageLimit(4);
        radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initNetData() {
        updateAppPresenter.requestUpdateApp();
        requestJPushTag();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.getInfoData(2);
        }

        // Re-requests tags when no user was recorded or the current user or grade differs from the
        // snapshot, then stores the new values; gradeID must be non-null here.
        if (TextUtils.isEmpty(username) || !username.equals(UIUtils.getUserName()) || !gradeID.equals(UIUtils.getGradeId())) {
            username = UIUtils.getUserName();
            gradeID = UIUtils.getGradeId();
            requestJPushTag();
        }
    }

    public void requestJPushTag() { //请求JPush推送的标签
        mainPresenter.requestJPushTag();
    }


    /**
     * List order defines the page indices 0 to 3 that changeButtonChange and onCheckedChanged both
     * rely on, so reordering it means updating both switches.
     */
    public List<Fragment> getFragmentList() {
        List<Fragment> list = new ArrayList<>();
        list.add(new MainHomePageFragment());
        list.add(new MainCourseFragment());
        list.add(new MainLiveFragment());
        list.add(new MainMyselfFragment());
        return list;
    }

    private void changeButtonChange() {
        // Checking a button fires onCheckedChanged, which moves the pager, so only the button
        // needs to be picked here; values above 3 match no case and do nothing.
        if (currentPage >= 0) {
            switch (currentPage) {
                case 0:
                    radioGroup.check(R.id.main_homepage);
                    break;
                case 1:
                    radioGroup.check(R.id.main_course);
                    break;
                case 2:
                    radioGroup.check(R.id.main_teacher_live);
                    break;
                case 3:
                    radioGroup.check(R.id.main_myself);
                    break;
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Inverse of changeButtonChange: maps each tab button id back to its pager index and
        // ignores any other id.
        switch (checkedId) {
            case R.id.main_course:
                changeShowPage(1);
                break;
            case R.id.main_homepage:
                changeShowPage(0);
                break;
            case R.id.main_myself:
                changeShowPage(3);
                break;
            case R.id.main_teacher_live:
                changeShowPage(2);
                break;
        }
    }

    private void changeShowPage(int page) {
        viewPager.setCurrentItem(page);
    }

    @Override
    public void getShopCarInfo(ShopCarInfoBean bean) {

        UIUtils.saveShopCarProductId(bean);

    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_main;
    }

    @Override
    public BaseAbstractPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void orderData() {
        // Reads the stored order count, or 0 when none is saved. For example, 3 shows the small
        // dot with the label 3, while 0 or a negative value hides both.
        Integer mySelfDindan = (Integer) SharedPreferencesUtil.getData("MySelfDindan", 0);


        if (mySelfDindan > 0) {
            mainMyself.setShowSmallDot(true);
            mainMyself.setNumberDot(true, "" + mySelfDindan);
        } else {
            mainMyself.setShowSmallDot(false);
            mainMyself.setNumberDot(false, null);
        }
    }

    @Override
    public void requestOrderNumber() {
        mainPresenter.myOrderData(this);

    }

    @Override
    public void showUpdateDialog(UpdateAppData data) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // More than 2000 ms since the last warning means warn again and restart the window.
            // Presses at 10.0 s and 11.5 s finish the activity, while presses at 10.0 s and 12.5 s
            // only show the toast twice.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                showToast("再按一次退出程序");
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Back is consumed in both branches, so the default handling never runs for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
