/*
 * Shows two pages in a ViewPager under a tab bar: page 0 is filled from toDayLive and page 1 from
 * recentLive. Both pages are MainLiveItemFragment instances made by fragmentList, and they start
 * with null data. Each time the fragment becomes visible with its view in place, initNetData asks
 * MainLivePresenter for data, and dealLiveDataList passes the result to the two pages. The pages
 * call changeTab back through OnChangeTabListener to switch to the other tab.
 */
package cn.miteren.kou.dai.module.play.live.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.adapter.MainPagerAdapter;
import cn.miteren.kou.dai.base.BaseAbstractFragment;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.bean.LiveItemData;
import cn.miteren.kou.dai.inter.OnChangeTabListener;
import cn.miteren.kou.dai.module.play.live.contract.MainLiveContract;
import cn.miteren.kou.dai.module.play.live.presenter.MainLivePresenter;
import cn.miteren.kou.dai.utils.ProjectToolbar;
import cn.miteren.kou.dai.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class MainLiveFragment extends BaseAbstractFragment implements MainLiveContract.View, OnChangeTabListener{
    @BindView(R.id.fragment_live_tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.fragment_live_view_pager)
    ViewPager viewPager;

    private MainPagerAdapter pagerAdapter;

    private MainLivePresenter mPresenter;

    private MainLiveItemFragment todayFragment;
    private MainLiveItemFragment pastFragment;

    private ProjectToolbar projectToolbar;

    @Override
    protected int initContentView() {
        return R.layout.fragment_main_live;
    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    /**
     * Reloads on every switch into view, but only once the view exists, since mPresenter is
     * created in initUiAndListener.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser&&getView()!=null){
            initNetData();
        }

    }

    @Override
    protected void initUiAndListener(View view) {
        mPresenter = new MainLivePresenter(this);
        pagerAdapter = new MainPagerAdapter(getChildFragmentManager(), fragmentList());
        projectToolbar = new ProjectToolbar(view);
        projectToolbar.setTitle("直播");
        projectToolbar.getmBackToolbar().setVisibility(View.GONE);
        // The title order must match the order in fragmentList: near-term first, past second.
        pagerAdapter.setStringTitle(new String[]{"近期直播","往期直播"});
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        UIUtils.reduceMarginsInTabs(tabLayout,UIUtils.dip2px(50.0));
    }

    @Override
    protected void initNetData() {
        mPresenter.requestLiveData();
    }

    @Override
    public void changeTab(int position) {
        // Flips between the two pages: 0 moves to 1, and any other position moves to 0.
        if (position == 0){
            viewPager.setCurrentItem(1);
        } else {
            viewPager.setCurrentItem(0);
        }
    }

    public List<Fragment> fragmentList(){
        List<Fragment> list = new ArrayList<>();
        // Reuses existing page instances, but resets both to null data with types 0 and 1 on every
        // call.
        if (todayFragment == null){
            todayFragment = MainLiveItemFragment.newInstantMainLiveItemFragment();
        }
        if (pastFragment == null){
            pastFragment = MainLiveItemFragment.newInstantMainLiveItemFragment();
        }
        todayFragment.setDataList(null,0);
        pastFragment.setDataList(null,1);
        list.add(todayFragment);
        list.add(pastFragment);
        todayFragment.setOnChangeTabListener(this);
        pastFragment.setOnChangeTabListener(this);
        return list;
    }

    @Override
    public BaseAbstractPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void dealLiveDataList(LiveItemData liveItemData) {
        // Assumes fragmentList has already run, so both pages exist.
        todayFragment.setDataList(liveItemData.toDayLive,0);
        pastFragment.setDataList(liveItemData.recentLive,1);
    }
}
