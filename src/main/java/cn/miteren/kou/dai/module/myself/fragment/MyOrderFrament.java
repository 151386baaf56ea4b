/*
 * Shows the user's ordinary orders as three swipeable pages (all, pending payment, paid) with
 * matching tabs. initUiAndListener builds the pages and adapter, attaches the tabs, draws their
 * custom views with the stored count on the second tab, then opens the tab chosen by the host
 * activity's 1-based type. After that, the type can change through orderListTyoe from the host, an
 * RxBus event can redraw a tab's count, and each page change updates signEnum on a standalone
 * MyOrderListFramnet instance. onDestroy unregisters from the bus.
 */
package cn.miteren.kou.dai.module.myself.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.base.BaseFragment;
import cn.miteren.kou.dai.module.myself.ContractInter.OrderInterface;
import cn.miteren.kou.dai.module.myself.activity.MyDindanRecActivity;
import cn.miteren.kou.dai.module.orderfrom.adapter.PuTongDindanPagerAdapter;
import cn.miteren.kou.dai.utils.ConstantUtils;
import cn.miteren.kou.dai.utils.RxBus;
import cn.miteren.kou.dai.utils.SharedPreferencesUtil;

import com.lecloud.xutils.util.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 * <p>  初始化Fragment
 */
public class MyOrderFrament extends BaseFragment implements OrderInterface {

    /**
     * Only its signEnum is written here. The pages shown are the three created through
     * newInstance.
     */
    public MyOrderListFramnet myOrderListFramnet;
    PuTongDindanPagerAdapter adapter;

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_mydindan;
    }

    @Override
    protected void initUiAndListener(View view) {
        myOrderListFramnet = new MyOrderListFramnet();
        LogUtils.i("普通订单initUiAndListener");
        List<Fragment> list = new ArrayList<>();
        list.add(MyOrderListFramnet.newInstance(MyOrderListFramnet.PuTong.全部));
        list.add(MyOrderListFramnet.newInstance(MyOrderListFramnet.PuTong.待付款));
        list.add(MyOrderListFramnet.newInstance(MyOrderListFramnet.PuTong.已付款));
        String[] titles = {"全部", "待付款", "已付款"};
        adapter = new PuTongDindanPagerAdapter(getChildFragmentManager(), list, titles);
        viewpageMydindna.setAdapter(adapter);
        // Keeps all three pages alive, so switching tabs does not recreate them.
        viewpageMydindna.setOffscreenPageLimit(3);
        // Must follow setAdapter, because the tabs are built from the adapter's pages and titles.
        // tabNum relies on those tabs existing.
        tablayMydindan.setupWithViewPager(viewpageMydindna);
        tabNum();
        // Casts the host to MyDindanRecActivity, so this fragment can only be hosted there. The
        // type is 1-based: 2 selects index 1, the pending-payment tab, while 0 or less leaves the
        // first tab.
        type=((MyDindanRecActivity) getActivity()).getType();
        if(type-1>=0){
            LogUtils.i("普通订单返回type："+type);
            // Called directly because the page listener is attached only at the end of this
            // method.
            framentSelectSignEnum(type-1);
            viewpageMydindna.setCurrentItem(type-1);
            tablayMydindan.getTabAt(type-1).select();
        }
        // A re-started MyDindanRecActivity forwards its new type to orderListTyoe.
        MyDindanRecActivity.setOrderTypeListener(this);
        // Listens on the key ORDERPUTONG + "2". The integer it carries is a tab index.
        mSubscription = RxBus.get().register(ConstantUtils.ORDERPUTONG + "2", Integer.class);
        mSubscription.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                // Skips events delivered after the view is gone or after onDestroy has nulled the
                // tab layout.
                if (getView() != null && tablayMydindan != null) {
                    LogUtils.i("当前选择的位置:" + tablayMydindan.getSelectedTabPosition());
                    // Only the tab currently selected is redrawn. For example, event 1 while tab 1
                    // is shown refreshes that tab's count from "MySelfDindan"; any other value is
                    // ignored.
                    if (tablayMydindan.getSelectedTabPosition() == integer) {
                        LogUtils.i("普通订单执行显示tab数据");
                        Integer updataMyOrderData = (Integer) SharedPreferencesUtil.getData("MySelfDindan", 0);
                        adapter.getTabView(integer, updataMyOrderData, tablayMydindan);
                    }
                }
            }
        });

        viewpageMydindna.setOnPageChangeListener(onPageChangeListener);
    }

    ViewPager.OnPageChangeListener onPageChangeListener=new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            LogUtils.i("。。。。。。。。viewPager::"+position);
            // Keeps signEnum in step with both swipes and tab taps.
            framentSelectSignEnum(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    protected void initNetData() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.i("普通订单可见");
    }

    Observable mSubscription;


    // Selects the tab of a 1-based order type; the page listener updates signEnum.
    @Override
    public void orderListTyoe(int type) {
        // Uses the same 1-based mapping as initUiAndListener. When the page actually changes,
        // setCurrentItem fires onPageSelected, which updates signEnum.
        if (type - 1 >= 0) {
            viewpageMydindna.setCurrentItem(type - 1);
        }
    }

    //参数选择
    public void framentSelectSignEnum(int position) {
        // Positions outside 0 to 2 leave signEnum unchanged.
        switch (position) {
            case 0:
                myOrderListFramnet.signEnum = MyOrderListFramnet.PuTong.全部;
                break;
            case 1:
                myOrderListFramnet.signEnum = MyOrderListFramnet.PuTong.待付款;
                break;
            case 2:
                myOrderListFramnet.signEnum = MyOrderListFramnet.PuTong.已付款;
                break;
        }
    }





    public void tabNum() {
        LogUtils.i("tab数字：" + tablayMydindan.getTabCount());
        if (tablayMydindan != null) {
            // Each tab gets the mydindan_tab layout as its custom view. Only index 1 shows the
            // stored count; the others are drawn with 0.
            for (int i = 0; i < tablayMydindan.getTabCount(); i++) {
                //获取文字自定义View
                tablayMydindan.getTabAt(i).setCustomView(R.layout.mydindan_tab);
                if (i == 1) {
                    Integer updataMyOrderData = (Integer) SharedPreferencesUtil.getData("MySelfDindan", 0);
                    LogUtils.i("数字：" + updataMyOrderData);
                    adapter.getTabView(i, updataMyOrderData, tablayMydindan);
                } else {
                    adapter.getTabView(i, 0, tablayMydindan);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(ConstantUtils.ORDERPUTONG, mSubscription);//普通订单数字
        RxBus.get().unregister(ConstantUtils.ORDERPUTONG + "2", mSubscription);//普通订单数字
        // Nulled so that a late bus event sees null and skips the redraw.
        tablayMydindan = null;
    }


    @BindView(R.id.tablay_mydindan)
    TabLayout tablayMydindan;
    @BindView(R.id.viewpage_mydindna)
    ViewPager viewpageMydindna;
    int type;

}
