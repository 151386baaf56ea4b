/*
 * Acts as the course home tab: top modules above, an embedded recommended-course list below, and a
 * cart badge. initUiAndListener adds or reuses a ParentClassroomFragment in the frame and has it
 * call back for cart refreshes. Becoming visible, or initNetData, refreshes the cart count. It
 * reloads modules and the list only when the stored grade differs from the current one or the last
 * module request failed. Presenter replies come back through dealTopModuleList, requestDataFailure
 * and showShopCarNum.
 */
package cn.miteren.kou.dai.module.course.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.base.BaseAbstractFragment;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.bean.MainCourseTopModuleData;
import cn.miteren.kou.dai.inter.OnShopCarNumListener;
import cn.miteren.kou.dai.module.course.contract.MainCourseContract;
import cn.miteren.kou.dai.module.course.contract.ShopCarTotalContract;
import cn.miteren.kou.dai.module.course.presenter.MainCoursePresenter;
import cn.miteren.kou.dai.module.course.presenter.ShopCarTotalPresenter;
import cn.miteren.kou.dai.module.orderfrom.activity.ShopCarActivity;
import cn.miteren.kou.dai.utils.ProjectToolbar;
import cn.miteren.kou.dai.utils.UIUtils;
import cn.miteren.kou.dai.view.MainModuleView;

import java.util.List;

/**
 * 课程列表界面
 */

public class MainCourseFragment extends BaseAbstractFragment implements MainCourseContract.View, ShopCarTotalContract.View {
    @BindView(R.id.fragment_main_course_main_module_view) MainModuleView moduleView;
    @BindView(R.id.toolbar_right_image) ImageView topRightCarImageView;
    @BindView(R.id.fragment_main_course_root_View) RelativeLayout rootView;
    @BindView(R.id.item_course_title_name) TextView titleNameTextView;
    @BindView(R.id.tv_title_right_top) TextView topRightTextView;
    private ParentClassroomFragment listFragment;
    private ProjectToolbar projectToolbar;
    private ShopCarTotalPresenter shopCarTotalPresenter;
    private MainCoursePresenter mPresenter;
    /**
     * The grade id used for the last module and list load; initNetData compares it with the
     * current one.
     */
    private String gradeId;
    /**
     * Starts true so the first initNetData always loads, even if the grade check would match.
     */
    private boolean failure = true;

    @Override
    protected int initContentView() {
        return R.layout.fragment_main_course;
    }

    @Override
    protected void initUiAndListener(View rootView) {
        projectToolbar = new ProjectToolbar(rootView);
        mPresenter = new MainCoursePresenter(this);
        shopCarTotalPresenter = new ShopCarTotalPresenter(this);
        projectToolbar.setTitle("课程");
        projectToolbar.getmBackToolbar().setVisibility(View.GONE);
        // Reuses a list fragment already in the frame, such as after recreation, instead of adding
        // a second one.
        listFragment = (ParentClassroomFragment) getChildFragmentManager().findFragmentById(R.id.fragment_main_course_frame);
        if (listFragment == null) {
            // pageType 1 makes the child load without waiting to become visible, and it recognizes
            // grade changes in its own onResume.
            listFragment = ParentClassroomFragment.newInstantParentClassroomFragment(UIUtils.getGradeId(), 1);
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fragment_main_course_frame, listFragment)
                    .commit();
        }
        titleNameTextView.setText("推荐");
        // After the child changes the cart, this re-queries the total so this fragment's badge
        // stays current.
        listFragment.setOnShopCarNumListener(new OnShopCarNumListener() {
            @Override
            public void getShopNumber() {
                shopCarTotalPresenter.requestShopCarCount();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The view check skips hints that arrive before the view and presenters exist; on first
        // visibility, this reloads data and redraws the list.
        if (isVisibleToUser && getView() != null) {
            initNetData();
            shopCarTotalPresenter.requestShopCarCount();
            if (listFragment != null) listFragment.notifyAdapter();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (listFragment != null) listFragment.notifyAdapter();
    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected void initNetData() {
        shopCarTotalPresenter.requestShopCarCount();
        // Skips the reload only when the grade is unchanged and the last request succeeded. For
        // example, if "g1" was loaded with failure false and the current grade is still "g1", only
        // the cart count is refreshed. If the grade became "g2", or failure is true, modules and
        // list are requested again.
        if (!TextUtils.isEmpty(gradeId) && gradeId.equals(UIUtils.getGradeId())) {
            if (!failure) return;
        }
        gradeId = UIUtils.getGradeId();
        mPresenter.requestTopModuleList();
        // setSubjectId resets the child to page 1 and requests its list for the new grade.
        listFragment.setSubjectId(UIUtils.getGradeId());
    }

    @OnClick(R.id.toolbar_right_image)
    public void onClick(View view) {
        if (view.getId() == R.id.toolbar_right_image) {
            startActivity(new Intent(UIUtils.getContext(), ShopCarActivity.class));
        }
    }

    @Override
    public void showShopCarNum(int totalNum) {
        projectToolbar.setRightTopText(totalNum);
    }

    @Override
    public BaseAbstractPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void dealTopModuleList(List<MainCourseTopModuleData> dataList) {
        // Passes this fragment's child manager and null as the third argument to the module view.
        moduleView.setDataList(getChildFragmentManager(), dataList, null);
    }

    @Override
    public void requestDataFailure(boolean isFailure) {
        // Set by the presenter; a true value lets the next initNetData retry even for an unchanged
        // grade.
        this.failure = isFailure;
    }
}
