/*
 * Lists synced question banks as tabs. It reads a title and tag id from the Intent, asks
 * MainCoursePresenter for the top module list, and builds one SyncQuestionBankFragment per module
 * inside a ViewPager. An empty or null list hides the tabs and shows the no-data view. initNetData
 * relies on the presenter that initUiAndListener creates.
 */
package cn.miteren.kou.dai.module.question_bank.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.adapter.MainPagerAdapter;
import cn.miteren.kou.dai.base.BaseAbstractActivity;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.bean.MainCourseTopModuleData;
import cn.miteren.kou.dai.module.course.contract.MainCourseContract;
import cn.miteren.kou.dai.module.course.presenter.MainCoursePresenter;
import cn.miteren.kou.dai.module.question_bank.fragment.SyncQuestionBankFragment;
import cn.miteren.kou.dai.utils.ProjectToolbar;
import cn.miteren.kou.dai.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *         同步题库集合页面
 */

public class SyncQuestionBankActivity extends BaseAbstractActivity implements MainCourseContract.View {

    @BindView(R.id.activity_parent_classroom_tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.activity_sync_question_bank_view_pager)
    ViewPager viewPager;
    @BindView(R.id.no_data_text_view)
    View noDataView;

    private String title;
    private String tagID;
    private MainCoursePresenter mPresenter;
    private ProjectToolbar projectToolbar;
    private MainPagerAdapter pagerAdapter;

    /**
     * The Intent is started from the application context, which has no activity task. That is why
     * FLAG_ACTIVITY_NEW_TASK is required.
     */
    public static void startSyncQuestionBankActivity(String title, String tagID) {
        Intent intent = new Intent(UIUtils.getContext(), SyncQuestionBankActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("tagID", tagID);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        UIUtils.getContext().startActivity(intent);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_sync_question_back;
    }

    @Override
    protected void initBundle() {
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("title");
            tagID = intent.getStringExtra("tagID");
        }
    }

    @Override
    public void initUiAndListener() {
        mPresenter = new MainCoursePresenter(this);
        projectToolbar = new ProjectToolbar(this);
        // An empty or missing title falls back to the fixed "同步题库" label.
        projectToolbar.setTitle(!TextUtils.isEmpty(title) ? title : "同步题库");
        // The pager has no adapter yet. Its tabs are derived from the adapter that
        // dealTopModuleList sets later.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initNetData() {
        mPresenter.requestTopModuleList();
    }

    @Override
    public BaseAbstractPresenter getPresenter() {
        return mPresenter;
    }

    @OnClick(R.id.toolbar_back_arrow)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back_arrow:
                this.finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void dealTopModuleList(List<MainCourseTopModuleData> taglist) {
        // A null or empty list hides the tab bar and shows the no-data view instead.
        if (taglist != null && taglist.size() > 0) {
            tabLayout.setVisibility(View.VISIBLE);
            List<Fragment> fragmentList = new ArrayList<>();
            // size is both the next free slot in mTabTitles and the final page count.
            int size = 0;
            String[] mTabTitles = new String[1];
            if (taglist != null && taglist.size() > 0) {
                // The title array is resized to the list length, so title i belongs to fragment i.
                mTabTitles = new String[taglist.size()];
                for (MainCourseTopModuleData moduleBean : taglist) {
                    SyncQuestionBankFragment fragment = new SyncQuestionBankFragment();
                    // Every fragment gets its own module plus the same tag id and title.
                    fragment.setData(moduleBean, tagID,title);
                    fragmentList.add(fragment);
                    mTabTitles[size] = moduleBean.getName();
                    size++;
                }
                // With 4 modules the limit is 4. All pages stay alive, so switching tabs does not
                // recreate them.
                viewPager.setOffscreenPageLimit(size);
            }
            pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(),
                    fragmentList);
            // Titles are set in the same order the fragments were added, which keeps tab labels
            // aligned with the pages.
            pagerAdapter.setStringTitle(mTabTitles);
            viewPager.setAdapter(pagerAdapter);
        } else {
            tabLayout.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void requestDataFailure(boolean isException) {

    }
}
