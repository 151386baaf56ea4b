/*
 * Supplies one NewTestPaperFragment per question page to a ViewPager, with the page count set
 * through setDataList.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 试卷中ViewPager的数据适配器。
 */
public class NewTestPaperAdapter extends FragmentPagerAdapter {

   private int size;

    public NewTestPaperAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return  NewTestPaperFragment.newTestPaperFragment(position);
    }

    @Override
    public int getCount() {
        // A negative size is reported as zero pages.
        return size<=0?0:size;
    }

    /**
     * Only stores the count and does not notify the pager.
     */
    public void setDataList(int size) {
        this.size = size ;
    }
}
