/*
 * Shows the top-level course modules as a list so the user can choose a subject. initUiAndListener
 * sets up the toolbar, creates the presenter with this view and attaches an adapter. initNetData
 * then asks the presenter for the modules, and the result comes back through dealTopModuleList.
 * initNetData relies on mPresenter having been created first.
 */
package cn.miteren.kou.dai.module.myself.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.base.BaseAbstractActivity;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.bean.MainCourseTopModuleData;
import cn.miteren.kou.dai.inter.SelectSubjectRecyclerAdapter;
import cn.miteren.kou.dai.module.course.contract.MainCourseContract;
import cn.miteren.kou.dai.module.course.presenter.MainCoursePresenter;
import cn.miteren.kou.dai.utils.ProjectToolbar;

import java.util.List;

//选择学习科目
public class SelectSubjectActivity extends BaseAbstractActivity implements MainCourseContract.View {

    @BindView(R.id.activity_select_subject_recycler)
    RecyclerView recyclerView;
    private MainCoursePresenter mPresenter;
    private SelectSubjectRecyclerAdapter recyclerAdapter;

    @Override
    public int initContentView() {
        return R.layout.activity_select_subject;
    }

    @Override
    public void initUiAndListener() {
        ProjectToolbar projectToolbar = new ProjectToolbar(this);
        projectToolbar.setTitle("选择科目");
        projectToolbar.getmBackToolbar().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The presenter gets this view, which is how its result reaches dealTopModuleList.
        mPresenter = new MainCoursePresenter(this);

        recyclerAdapter = new SelectSubjectRecyclerAdapter();
        // A RecyclerView shows nothing without a layout manager, so one is set before the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(recyclerAdapter);
    }

    @Override
    protected void initNetData() {
        mPresenter.requestTopModuleList();
    }

    @Override
    public void dealTopModuleList(List<MainCourseTopModuleData> moduleDataList) {
        // Each result replaces the whole list and redraws every row, with no per-item change
        // events.
        recyclerAdapter.setDataList(moduleDataList);
        recyclerAdapter.notifyDataSetChanged();

    }

    @Override
    public void requestDataFailure(boolean isNoData) {

    }

    @Override
    public BaseAbstractPresenter getPresenter() {
        return null;
    }
}
