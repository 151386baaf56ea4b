/*
 * Shows parent classroom subjects as swipeable tabs, with a cart count badge in the toolbar.
 * initUiAndListener builds the toolbar, both presenters and the pager adapter, links the tabs to
 * the pager, and subscribes to the "parent_shop_num" bus topic. initNetData then requests the
 * subject list and the cart count. The presenters answer through dealSubjectList and
 * showShopCarNum. onDestroy unregisters the same observable and disposes the subscription.
 */
package cn.miteren.kou.dai.module.course.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.adapter.ParentClassroomPagerAdapter;
import cn.miteren.kou.dai.base.BaseAbstractActivity;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.bean.ParentClassroomSubjectData;
import cn.miteren.kou.dai.module.course.contract.ParentClassroomContract;
import cn.miteren.kou.dai.module.course.contract.ShopCarTotalContract;
import cn.miteren.kou.dai.module.course.presenter.ParentClassroomPresenter;
import cn.miteren.kou.dai.module.course.presenter.ShopCarTotalPresenter;
import cn.miteren.kou.dai.module.orderfrom.activity.ShopCarActivity;
import cn.miteren.kou.dai.utils.ProjectToolbar;
import cn.miteren.kou.dai.utils.RxBus;
import cn.miteren.kou.dai.utils.UIUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ParentClassroomActivity extends BaseAbstractActivity implements ParentClassroomContract.View, ShopCarTotalContract.View {

    @BindView(R.id.activity_parent_classroom_tab_layout) TabLayout tabLayout;
    @BindView(R.id.activity_parent_classroom_view_pager) ViewPager viewPager;
    @BindView(R.id.tv_title_right_top) TextView rightTopText;
    private ParentClassroomPresenter mPresenter;
    private ShopCarTotalPresenter shopCarTotalPresenter;
    private ParentClassroomPagerAdapter pagerAdapter;
    private ProjectToolbar projectToolbar;
    /**
     * Kept so onDestroy can unregister this exact instance from RxBus.
     */
    private Observable<Object> observable;
    private Disposable disposable;

    @Override
    public int initContentView() {
        return R.layout.activity_parent_classroom;
    }

    @Override
    public void initUiAndListener() {
        projectToolbar = new ProjectToolbar(this);
        mPresenter = new ParentClassroomPresenter(this);
        shopCarTotalPresenter = new ShopCarTotalPresenter(this);
        pagerAdapter = new ParentClassroomPagerAdapter(getSupportFragmentManager());
        projectToolbar.setTitle("家长课堂");
        viewPager.setAdapter(pagerAdapter);
        // The adapter must be set before this call, because the tabs are built from the pager's
        // adapter.
        tabLayout.setupWithViewPager(viewPager);
        // Passes 52 dp converted to pixels for the current screen density.
        UIUtils.reduceMarginsInTabs(tabLayout, UIUtils.dip2px(52));
        registerShopNumberChange();
    }

    /**
     * Any post to "parent_shop_num" re-queries the cart total; the payload is ignored.
     * ParentClassroomFragment.getShopCarNum posts an empty string to this topic. The subscription
     * stays on the main thread, so the presenter and toolbar are touched there.
     */
    private void registerShopNumberChange() {
        observable = RxBus.get().register("parent_shop_num", Object.class);
        disposable = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        shopCarTotalPresenter.requestShopCarCount();
                    }
                });
    }

    @Override
    protected void initNetData() {
        mPresenter.requestParentClassList();
        shopCarTotalPresenter.requestShopCarCount();
    }

    @Override
    public BaseAbstractPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void dealSubjectList(List<ParentClassroomSubjectData> dataLists) {
        // An offscreen limit equal to the page count keeps every subject page alive, so swiping
        // back does not reload it. For example, 6 subjects give a limit of 6 and scrollable tabs,
        // while 4 or fewer give fixed tabs that share the bar width.
        pagerAdapter.setDataList(dataLists);
        pagerAdapter.notifyDataSetChanged();
        viewPager.setOffscreenPageLimit(dataLists.size());
        if(dataLists.size() <= 4){
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }else {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
    }

    @Override
    public void showShopCarNum(int num) {
        projectToolbar.setRightTopText(num);
    }

    @OnClick({R.id.toolbar_back_arrow, R.id.toolbar_right_image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back_arrow:

                finish();
                break;
            case R.id.toolbar_right_image:
                openActivity(ShopCarActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering the topic and disposing the subscription stops bus events from reaching
        // presenters after the activity is gone.
        RxBus.get().unregister("parent_shop_num", observable);
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
