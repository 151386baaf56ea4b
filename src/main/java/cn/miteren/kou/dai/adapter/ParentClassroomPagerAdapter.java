/*
 * Builds one ParentClassroomFragment page per subject, passing the subject's id and 0, and uses
 * the subject's name as the page title. setDataList only stores the list, so callers must call
 * notifyDataSetChanged afterwards before the pager shows the new pages.
 */
package cn.miteren.kou.dai.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.miteren.kou.dai.bean.ParentClassroomSubjectData;
import cn.miteren.kou.dai.module.course.fragment.ParentClassroomFragment;

import java.util.List;

public class ParentClassroomPagerAdapter extends FragmentPagerAdapter {
    private List<ParentClassroomSubjectData> dataList;

    public ParentClassroomPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return ParentClassroomFragment.newInstantParentClassroomFragment(dataList.get(position).getId(), 0);
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public void setDataList(List<ParentClassroomSubjectData> dataList) {
        this.dataList = dataList;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return dataList.get(position).getName();
    }
}
