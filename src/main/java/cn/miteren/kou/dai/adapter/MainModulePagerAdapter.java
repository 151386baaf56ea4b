/*
 * Splits a list of module buttons into pages of four, and each page is shown by a
 * MainModulePagerFragment. The list comes from setModule, as either MainCourseTopModuleData or
 * ButtonListBean items. getItem records the requested page in the position field, and
 * getModuleList or getHomePageList slices the chosen list by that field. The last fragment built
 * is kept so that setModule can push fresh data into it.
 */
package cn.miteren.kou.dai.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.miteren.kou.dai.bean.HomePageModuleData;
import cn.miteren.kou.dai.bean.MainCourseTopModuleData;
import cn.miteren.kou.dai.module.homepage.fragment.MainModulePagerFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MainModulePagerAdapter extends FragmentStatePagerAdapter {
    private List<MainCourseTopModuleData> module;
    private List<HomePageModuleData.ButtonListBean> buttonList;

    /**
     * The page index last passed to getItem; both slice methods read it, so they return that
     * page's items.
     */
    private int position;
    private MainModulePagerFragment fragment;

    public MainModulePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        this.position = position;
        // When both lists are non-empty, the button-list bundle is built second and its fragment
        // replaces the module one.
        if (module != null && module.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", (Serializable) getModuleList());
            fragment = MainModulePagerFragment.getFragment(bundle);
        }

        if (buttonList != null && buttonList.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("courseData", (Serializable) getHomePageList());
            fragment = MainModulePagerFragment.getFragment(bundle);
        }
        return fragment;
    }

    @Override
    public int getCount() {

        if (module != null && module.size() > 0) {
            // Ceiling division by the page size: 10 items give 10 / 4 = 2, and since 8 < 10 the
            // count becomes 3.
            int size = module.size() / currentPageCount;
            size = currentPageCount * size < module.size() ? size + 1 : size;
            return size;
        }

        if (buttonList != null && buttonList.size() > 0) {
            int size = buttonList.size() / currentPageCount;
            size = currentPageCount * size < buttonList.size() ? size + 1 : size;
            return size;
        }

        return 0;
    }

    /**
     * Items per page, used by the page count and by both slices.
     */
    int currentPageCount = 4;

    public void setModule(List<MainCourseTopModuleData> module, List<HomePageModuleData.ButtonListBean> buttonList) {
        this.module = module;
        this.buttonList = buttonList;
        // Only the last fragment built is updated, and a non-null module list takes precedence
        // over buttonList.
        if (fragment != null && this.module != null) {
            fragment.setModule(getModuleList());
        } else if (fragment != null && buttonList != null) {
            fragment.setHomePageData(getHomePageList());
        }
    }

    public List<MainCourseTopModuleData> getModuleList() {
        List<MainCourseTopModuleData> list = new ArrayList<>();
        // The slice is [position * 4, position * 4 + 4), clipped to the list size; for page 2 of
        // 10 items that is indices 8 and 9. module must be non-null here.
        int firstIndex = position * currentPageCount;
        int lastIndex = position * currentPageCount + currentPageCount;
        if (lastIndex > module.size()) {
            lastIndex = module.size();
        }
        for (int i = firstIndex; i < lastIndex; i++) {
            list.add(module.get(i));
        }
        return list;
    }

    public List<HomePageModuleData.ButtonListBean> getHomePageList() {
        List<HomePageModuleData.ButtonListBean> list = new ArrayList<>();
        // The same page slice as getModuleList, taken from buttonList, which must be non-null.
        int firstIndex = position * currentPageCount;
        int lastIndex = position * currentPageCount + currentPageCount;
        if (lastIndex > buttonList.size()) {
            lastIndex = buttonList.size();
        }

        for (int i = firstIndex; i < lastIndex; i++) {
            list.add(buttonList.get(i));
        }
        return list;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page instead of
        // keeping existing fragments.
        return POSITION_NONE;
    }


}
