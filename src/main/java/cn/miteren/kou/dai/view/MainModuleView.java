/*
 * A RelativeLayout that inflates a pager plus a row of page dots, shows pages from a
 * MainModulePagerAdapter and marks the selected page's dot as focused. setDataList gives both
 * lists to the adapter, rebuilds one dot per page, then attaches the adapter to the pager. The
 * page listener and initAdDots share adCurrentPosition and adDotsList. The listener swaps the
 * focused drawable from the stored index to the new one, so the list must hold a dot for every
 * page index the pager can select.
 */
package cn.miteren.kou.dai.view;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.adapter.MainModulePagerAdapter;
import cn.miteren.kou.dai.bean.HomePageModuleData;
import cn.miteren.kou.dai.bean.MainCourseTopModuleData;
import cn.miteren.kou.dai.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class MainModuleView extends RelativeLayout {

    private ViewPager viewPager;
    private LinearLayout dotLinearLayout;

    /**
     * Created on the first setDataList call and reused afterwards, so the FragmentManager passed
     * on later calls is ignored.
     */
    private MainModulePagerAdapter moduleAdapter;

    //广告分页索引
    private int adCurrentPosition = 0;
    /**
     * One dot per adapter page, with list index equal to page position; it is cleared and refilled
     * on every setDataList call.
     */
    private List<ImageView> adDotsList = new ArrayList<ImageView>();

    public MainModuleView(Context context) {
        this(context, null);
    }

    public MainModuleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainModuleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = UIUtils.inflate(R.layout.item_home_page_module);
        addView(view);

        viewPager = (ViewPager) view.findViewById(R.id.home_page_module_viewPager);
        dotLinearLayout = (LinearLayout) view.findViewById(R.id.home_page_module_dots);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int select) {
                // Reselecting the current page changes nothing. Moving from page 0 to page 2
                // unfocuses dot 0, focuses dot 2 and stores 2. Both indexes must be below
                // adDotsList.size().
                if (adCurrentPosition != select) {
                    adDotsList.get(adCurrentPosition).setImageDrawable(UIUtils.getDrawable(R.drawable.page_indicator));
                    adDotsList.get(select).setImageDrawable(UIUtils.getDrawable(R.drawable.item_page_indicator_focused));
                    adCurrentPosition = select;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void setDataList(FragmentManager fm, List<MainCourseTopModuleData> moduleDataList, List<HomePageModuleData.ButtonListBean> buttonListBeanList) {
        if (moduleAdapter == null) {
            moduleAdapter = new MainModulePagerAdapter(fm);
        }

        moduleAdapter.setModule(moduleDataList, buttonListBeanList);

        // Runs before the adapter is set, so a page the pager restores finds its dot. The count
        // already reflects the new data.
        initAdDots(dotLinearLayout, moduleAdapter.getCount(), adDotsList);

        viewPager.setAdapter(moduleAdapter);
        // Makes the pager query the adapter again, so the new lists appear when the same adapter
        // instance is set once more.
        moduleAdapter.notifyDataSetChanged();
    }

    private void initAdDots(LinearLayout dotLinearLayout, int size, List<ImageView> adDotsList) {
        dotLinearLayout.removeAllViews();
        //索引数组清空
        adDotsList.clear();
        // Reset to 0 to match the loop below, which focuses dot 0; the pager's current item is not
        // changed here.
        adCurrentPosition = 0;

        // With 0 or 1 pages the row is hidden, but one page still gets a dot so index 0 exists for
        // the listener.
        if (size <= 1) {
            dotLinearLayout.setVisibility(GONE);
        } else {
            dotLinearLayout.setVisibility(VISIBLE);
        }

        for (int i = 0; i < size; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // 3dp on each side gives 6dp between neighbouring dots.
            imageView.setPadding(UIUtils.dip2px(3), 0, UIUtils.dip2px(3), 0);

            adDotsList.add(imageView);
            if (i == 0) {
                adDotsList.get(i).setImageDrawable(UIUtils.getDrawable(R.drawable.item_page_indicator_focused));
            } else {
                adDotsList.get(i).setImageDrawable(UIUtils.getDrawable(R.drawable.page_indicator));
            }

            dotLinearLayout.addView(adDotsList.get(i));
        }
    }
}
