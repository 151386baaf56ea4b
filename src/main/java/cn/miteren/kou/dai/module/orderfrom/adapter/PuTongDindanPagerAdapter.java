/*
 * Supplies a list of fragments to a ViewPager and fills its TabLayout tabs with a title and a
 * count badge. getItem and getCount read the fragment list, and getTabView reads the title array
 * by the same index, so both should match the tab count.
 */
package cn.miteren.kou.dai.module.orderfrom.adapter;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.TextView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.utils.LogUtils;

import java.util.List;

public class PuTongDindanPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> listFragments;
    private String[] titleList;

    public PuTongDindanPagerAdapter(FragmentManager fm, List<Fragment> listFragments, String[] titleList) {
        super(fm);
        this.listFragments = listFragments;
        this.titleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        return listFragments.get(position);
    }

    @Override
    public int getCount() {
        return listFragments == null ? 0 : listFragments.size();
    }

    /**
     * Swaps both references without calling notifyDataSetChanged, so the caller must refresh the
     * pager.
     */
    public void changeList(List<Fragment> beans, String[] tabClassify) {
        listFragments = beans;
        titleList = tabClassify;
    }

    // 设置指定标签的标题和数量角标
    public void getTabView(int type, int num, TabLayout tabLayout) {
        // Only the tab at index type is changed, and its custom view must contain the title and
        // badge ids. Counts above 99 show as "99+" and zero hides the badge, so 150 shows "99+", 7
        // shows "7" and 0 shows nothing.
        if (tabLayout != null) {
            LogUtils.i("tablay值：：" + tabLayout.getTabCount());
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                if (type == i) {
                    TabLayout.Tab tab = tabLayout.getTabAt(type);
                    TextView dindantab_title = (TextView) tab.getCustomView().findViewById(R.id.dindantab_title);
                    TextView dindantab_shuzi = (TextView) tab.getCustomView().findViewById(R.id.dindantab_shuzi);
                    dindantab_title.setText(titleList[type] + "");
                    if (num > 99) {
                        dindantab_shuzi.setText("99+");
                    } else {
                        dindantab_shuzi.setText(num + "");
                    }
                    if (num == 0) {
                        dindantab_shuzi.setVisibility(View.GONE);
                    } else {
                        dindantab_shuzi.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

}
