/*
 * Subclass of MainPagerAdapter that takes the tab titles in its constructor, so they are in place
 * before the adapter reaches a pager. The title array must cover every fragment.
 */
package cn.miteren.kou.dai.module.myself.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import cn.miteren.kou.dai.adapter.MainPagerAdapter;

import java.util.List;

/**
 * Protocol pages (unsigned / signed) with their tab titles.
 */
public class ProtocolFragAdapter extends MainPagerAdapter {

    public ProtocolFragAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm, fragments);
        setStringTitle(titles);
    }
}
