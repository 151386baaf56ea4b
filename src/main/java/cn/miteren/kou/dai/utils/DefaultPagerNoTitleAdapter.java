/*
 * Passes the fragment manager and list unchanged to MainPagerAdapter. It overrides nothing, so
 * paging behaviour comes from MainPagerAdapter alone.
 */
package cn.miteren.kou.dai.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import cn.miteren.kou.dai.adapter.MainPagerAdapter;

import java.util.List;

/**
 * Fragment pager without page titles (the tabs set their own).
 */
public class DefaultPagerNoTitleAdapter extends MainPagerAdapter {

    public DefaultPagerNoTitleAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
