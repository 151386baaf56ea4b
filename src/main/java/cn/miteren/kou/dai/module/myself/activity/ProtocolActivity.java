/*
 * Shows the user's agreements in two swipeable tabs, unsigned and signed. Each page is a
 * ProtocolFragment created with status 0 or 1, and a TabLayout is tied to the ViewPager. The
 * activity has no presenter and handles only the back button.
 */
package cn.miteren.kou.dai.module.myself.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.base.BaseAbstractActivity;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.module.myself.adapter.ProtocolFragAdapter;
import cn.miteren.kou.dai.module.myself.fragment.ProtocolFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的协议
 */
public class ProtocolActivity extends BaseAbstractActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_back_arrow)
    ImageView toolbarBackArrow;
    @BindView(R.id.tab_acProtocol)
    TabLayout tabLayout;
    @BindView(R.id.vp_acProtocol)
    ViewPager vpAcProtocol;


    @Override
    public int initContentView() {
        return R.layout.activity_protocol;
    }

    @Override
    public void initUiAndListener() {
        toolbarTitle.setText("我的协议");

        // Titles follow list order, so tab 0 "未签署" shows the status-0 fragment and tab 1 "已签署"
        // shows the status-1 fragment.
        ProtocolFragAdapter protocolFragAdapter = new ProtocolFragAdapter(getSupportFragmentManager(), listFragment(), new String[]{"未签署", "已签署"});
        vpAcProtocol.setAdapter(protocolFragAdapter);

        // Runs after setAdapter so the tabs are built from the adapter's pages and titles.
        tabLayout.setupWithViewPager(vpAcProtocol);

    }

    /**
     * Builds a new list of two fragments each time it is called.
     */
    private List<Fragment> listFragment(){
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ProtocolFragment.newInstance(0));
        fragments.add(ProtocolFragment.newInstance(1));
        return fragments;
    }


    @OnClick({R.id.toolbar_back_arrow})
    public void onViewClicked() {
        finish();
    }


    @Override
    public BaseAbstractPresenter getPresenter() {
        // No presenter is used, so the base class receives null.
        return null;
    }

}
