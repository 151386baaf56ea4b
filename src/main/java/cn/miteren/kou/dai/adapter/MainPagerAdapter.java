/*
 * Feeds a ViewPager from a fragment list supplied by the caller. getItem returns the fragment at a
 * position and getCount gives the list size, or 0 for a null list. getPageTitle reads the title
 * array at the same index.
 */
package cn.miteren.kou.dai.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager over a fragment list. Page titles come from setStringTitle by index; without titles
 * getPageTitle returns null.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {
    /**
     * Kept by reference, not copied, so later edits to the caller's list need
     * notifyDataSetChanged.
     */
    private List<Fragment> fragments;
    private String[] titles;

    public MainPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    /**
     * Call before ViewPager.setAdapter / TabLayout.setupWithViewPager so the tabs get the titles.
     */
    public void setStringTitle(String[] titles) {
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title array must be at least as long as the fragment list, or this throws
        // ArrayIndexOutOfBoundsException.
        return titles == null ? null : titles[position];
    }
}
