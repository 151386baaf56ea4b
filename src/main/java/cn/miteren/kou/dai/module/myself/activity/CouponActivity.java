/*
 * Coupon screen with three tabs. It builds one CouponFragment per status, wraps them in a
 * MainPagerAdapter with matching titles, and binds the pager to the TabLayout. Each page loads its
 * own data, so the activity itself holds no state.
 */
package cn.miteren.kou.dai.module.myself.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.adapter.MainPagerAdapter;
import cn.miteren.kou.dai.base.BaseAbstractActivity;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.module.myself.fragment.CouponFragment;
import cn.miteren.kou.dai.utils.ProjectToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券: one CouponFragment page per coupon status.
 */
public class CouponActivity extends BaseAbstractActivity {

    @Override
    public int initContentView() {
        return R.layout.activity_coupon;
    }

    @Override
    public void initUiAndListener() {
        ProjectToolbar projectToolbar = new ProjectToolbar(this);
        projectToolbar.setTitle("我的优惠券");
        projectToolbar.getmBackToolbar().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The status goes to order/find_activity as yhqStatus and selects the CouponAdapter look:
        // 1 usable, 0 used, 2 expired. Titles line up with the pages by index.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(CouponFragment.newInstance(1));
        fragments.add(CouponFragment.newInstance(0));
        fragments.add(CouponFragment.newInstance(2));
        // Titles are set before the adapter reaches the pager, so they are already there when the
        // tabs are built.
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
        adapter.setStringTitle(new String[]{"未使用", "已使用", "已过期"});

        // The adapter must be attached before setupWithViewPager, because TabLayout takes its tab
        // count and labels from the pager's adapter: here three tabs, titled by index.
        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_acCoupon);
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_acCoupon);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * This screen has no presenter; each page has its own.
     */
    @Override
    public BaseAbstractPresenter getPresenter() {
        return null;
    }
}
