/*
 * Lists grades in a three-column grid and submits the one the user taps. initUiAndListener builds
 * the toolbar, the adapter and SelectUserGradePresenter. initNetData asks that presenter for the
 * grade list, which returns through dealUserGradeShow. A tap sends the id and name to
 * submitUserGradeId, and submitGradeSuccess closes the screen. initNetData relies on the
 * mPresenter created in initUiAndListener.
 */
package cn.miteren.kou.dai.module.login.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.adapter.SelectUserGradeRecyclerAdapter;
import cn.miteren.kou.dai.base.BaseAbstractActivity;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.bean.SelectUserGradeData;
import cn.miteren.kou.dai.inter.OnGradeItemClickListener;
import cn.miteren.kou.dai.module.login.contract.SelectUserGradeContract;
import cn.miteren.kou.dai.module.login.presenter.SelectUserGradePresenter;
import cn.miteren.kou.dai.utils.ProjectToolbar;

import java.util.List;

public class SelectUserGradeActivity extends BaseAbstractActivity implements SelectUserGradeContract.View
{
    @BindView(R.id.activity_select_user_grade_recycler)
    RecyclerView recyclerView;
    private SelectUserGradeRecyclerAdapter recyclerAdapter;
    
    private SelectUserGradePresenter mPresenter;
    
    private ProjectToolbar projectToolbar;
    
    @Override
    public void initUiAndListener()
    {
        projectToolbar = new ProjectToolbar(this);
        recyclerAdapter = new SelectUserGradeRecyclerAdapter();
        // The presenter gets this activity as its view, so its results call dealUserGradeShow and
        // submitGradeSuccess here.
        mPresenter = new SelectUserGradePresenter(this);
        
        projectToolbar.setTitle("所属年级");
        // Three columns, vertical scroll, not reversed: for example, nine grades fill three rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(recyclerAdapter);
        
        recyclerAdapter.setOnGradeItemClickListener(new OnGradeItemClickListener()
        {
            @Override
            public void itemClick(String id, String gradeName)
            {
                // Both id and gradeName go to the presenter; this screen keeps no selection of its
                // own.
                mPresenter.submitUserGradeId(id, gradeName);
            }
        });
        
        projectToolbar.getmBackToolbar().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                SelectUserGradeActivity.this.finish();
            }
        });
    }
    
    @Override
    protected void initNetData()
    {
        mPresenter.requestUserGradeDataList();
    }
    
    @Override
    public int initContentView()
    {
        return R.layout.activity_select_user_grade;
    }
    
    @Override
    public BaseAbstractPresenter getPresenter()
    {
        return mPresenter;
    }
    
    
    // 显示用户年级列表
    @Override
    public void dealUserGradeShow(List<SelectUserGradeData> dataList)
    {
        // The adapter's whole list is replaced and then redrawn with notifyDataSetChanged.
        recyclerAdapter.setDataList(dataList);
        recyclerAdapter.notifyDataSetChanged();
    }
    
    // 提交选择成功
    @Override
    public void submitGradeSuccess()
    {
        showToast("选择成功~");
        // Finishing returns to the screen that opened this one.
        finish();
    }
    
    
}
