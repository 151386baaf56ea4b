/*
 * Shows one subject's user records as four tabs: collected questions, wrong questions, exam
 * history and notes. initBundle reads the subject id, title and starting page from the intent.
 * initUiAndListener uses those values to build the toolbar, fragments, adapter and tabs, then
 * jumps to the requested page. There is no presenter and no network load here.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.adapter.MainPagerAdapter;
import cn.miteren.kou.dai.base.BaseAbstractActivity;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.module.question_bank.testpaper.alluserrecord.UserHistoryExamRecordFragment;
import cn.miteren.kou.dai.module.question_bank.testpaper.alluserrecord.UserNoteQuestionFragment;
import cn.miteren.kou.dai.utils.ProjectToolbar;
import cn.miteren.kou.dai.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class AllUserRecordActivity extends BaseAbstractActivity {

    @BindView(R.id.all_user_record_tablayout)
    TabLayout all_user_record_tablayout;
    @BindView(R.id.all_user_record_viewpager)
    ViewPager all_user_record_viewpager;

    /**
     * Page to open, from the "position" extra with 0 as the default; 0 to 3 map to the four tabs
     * in fragment order.
     */
    private int currentPosition;//当前的Item

    private String subjectID;
    private String title;

    @Override
    protected void initBundle() {
        subjectID = getIntent().getStringExtra("subjectID");
        title = getIntent().getStringExtra("title");
        currentPosition = getIntent().getIntExtra("position", 0);
    }

    @Override
    public void initUiAndListener() {
        //初始化Toolbar
        ProjectToolbar projectToolbar = new ProjectToolbar(this);
        projectToolbar.setTitle("收藏 错题 历史 笔记");
        projectToolbar.getmBackToolbar().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllUserRecordActivity.this.finish();
            }
        });

        // Fragment order must match the title array below: 0 collected, 1 wrong, 2 history, 3
        // notes. The first two share one class and are told apart by the first newInstance
        // argument, 1 or 2.
        List<Fragment> fragments = new ArrayList<>();

        //收藏试题 1
        fragments.add(UserCollectQuestionFragment.newInstance(1, subjectID));

        //错题试题  2
        fragments.add(UserCollectQuestionFragment.newInstance(2, subjectID));

        //历史试卷  3
        fragments.add(UserHistoryExamRecordFragment.newInstance(subjectID));

        //笔记
        fragments.add(UserNoteQuestionFragment.newInstance(subjectID));

        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);

        adapter.setStringTitle(new String[]{"收藏", "错题", "历史", "笔记"});
        all_user_record_viewpager.setAdapter(adapter);
        // setupWithViewPager builds the tab views from the adapter, so reduceMarginsInTabs must
        // run after it, or it finds no tabs to adjust.
        all_user_record_tablayout.setupWithViewPager(all_user_record_viewpager);
        //调整每个Tab的外边距和内边距
        reduceMarginsInTabs(all_user_record_tablayout, UIUtils.dip2px(23));

        // A limit of 4 with four pages keeps every created page alive, so switching tabs does not
        // rebuild fragments.
        all_user_record_viewpager.setOffscreenPageLimit(4);

        // Page 0 is already shown after setAdapter, so only a positive position needs a switch.
        if (currentPosition > 0) {
            all_user_record_viewpager.setCurrentItem(currentPosition);
        }
    }


    /**
     * Treats the TabLayout's first child as the strip holding the tabs; if it is not a ViewGroup,
     * nothing changes. Margins are set only on MarginLayoutParams, while the 5dp padding goes on
     * every tab. A 23dp offset leaves neighbouring tabs 46dp apart.
     */
    public void reduceMarginsInTabs(TabLayout tabLayout, final int marginOffset) {
        View tabStrip = tabLayout.getChildAt(0);
        if (tabStrip instanceof ViewGroup) {
            ViewGroup tabStripGroup = (ViewGroup) tabStrip;
            int childCount = tabStripGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View tabView = tabStripGroup.getChildAt(i);
                if (tabView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) tabView.getLayoutParams()).leftMargin = marginOffset;
                    ((ViewGroup.MarginLayoutParams) tabView.getLayoutParams()).rightMargin = marginOffset;
                    ((ViewGroup.MarginLayoutParams) tabView.getLayoutParams()).topMargin = UIUtils.dip2px(1);
                    ((ViewGroup.MarginLayoutParams) tabView.getLayoutParams()).bottomMargin = UIUtils.dip2px(1);
                }
                tabView.setPadding(
                        UIUtils.dip2px(5),
                        UIUtils.dip2px(5),
                        UIUtils.dip2px(5),
                        UIUtils.dip2px(5));
            }
            // The margins were changed on the existing params objects in place, so a layout pass
            // is requested for them to take effect.
            tabLayout.requestLayout();
        }
    }

    @Override
    protected void initNetData() {

    }


    @Override
    public int initContentView() {
        return R.layout.activity_all_user_record;
    }

    @Override
    public BaseAbstractPresenter getPresenter() {
        return null;
    }

}
