/*
 * Lets the user pick a province and, where it has cities, a city, using two lists built from one
 * adapter class. initNetData asks SelectUserZonePresenter for the area data, which
 * dealUserZoneDataList shows in the province list. Both adapters report taps to itemClick here.
 * itemClick tracks provinceId, cityId and zoneName, and it either fills the city list or submits.
 * When the presenter reports success, selectUserZoneSuccess writes those three values to
 * SharedPreferences and closes.
 */
package cn.miteren.kou.dai.module.login.activity;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.adapter.SelectUserZoneProvinceRecyclerAdapter;
import cn.miteren.kou.dai.base.BaseAbstractActivity;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.bean.UserZoneData;
import cn.miteren.kou.dai.inter.OnSelectUserZoneItemClickListener;
import cn.miteren.kou.dai.module.login.contract.SelectUserZoneContract;
import cn.miteren.kou.dai.module.login.presenter.SelectUserZonePresenter;
import cn.miteren.kou.dai.utils.ProjectToolbar;
import cn.miteren.kou.dai.utils.SharedPreferencesUtil;

import java.util.List;

public class SelectUserZoneActivity extends BaseAbstractActivity implements SelectUserZoneContract.View, OnSelectUserZoneItemClickListener
{
    @BindView(R.id.activity_select_user_zone_province)
    RecyclerView provinceRecycler;
    
    @BindView(R.id.activity_select_user_zone_city)
    RecyclerView cityRecycler;
    
    private SelectUserZonePresenter mPresenter;
    
    private ProjectToolbar projectToolbar;
    
    private SelectUserZoneProvinceRecyclerAdapter provinceRecyclerAdapter;  // 省份列表适配器
    private SelectUserZoneProvinceRecyclerAdapter cityRecyclerAdapter; // 城市列表适配器
    
    /**
     * Selection state filled by itemClick and read when submitting and in selectUserZoneSuccess;
     * cityId stays null when a province has no cities.
     */
    private String provinceId;
    private String cityId;
    private String zoneName;
    
    @Override
    public void initUiAndListener()
    {
        projectToolbar = new ProjectToolbar(this);
        projectToolbar.setTitle("所属地区");
        
        mPresenter = new SelectUserZonePresenter(this);
        
        // 1 为省份列表，2 为城市列表
        provinceRecyclerAdapter = new SelectUserZoneProvinceRecyclerAdapter(1);
        cityRecyclerAdapter = new SelectUserZoneProvinceRecyclerAdapter(2);
        
        provinceRecycler.setLayoutManager(new LinearLayoutManager(this));
        provinceRecycler.setAdapter(provinceRecyclerAdapter);
        
        cityRecycler.setLayoutManager(new LinearLayoutManager(this));
        cityRecycler.setAdapter(cityRecyclerAdapter);
        
        provinceRecyclerAdapter.setOnSelectUserZoneItemClickListener(this);
        // Both adapters share this activity as listener; itemClick tells the lists apart by its
        // fromType argument.
        cityRecyclerAdapter.setOnSelectUserZoneItemClickListener(this);
        
        provinceRecycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        cityRecycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }
    
    @Override
    protected void initNetData()
    {
        // Only the province list is filled from the network; city lists come from the tapped
        // province's children.
        mPresenter.requestUserZoneData();
    }
    
    @Override
    public int initContentView()
    {
        return R.layout.activity_select_user_zone;
    }
    
    @Override
    public BaseAbstractPresenter getPresenter()
    {
        return mPresenter;
    }
    
    
    // 显示数据列表
    @Override
    public void dealUserZoneDataList(List<UserZoneData> dataList)
    {
        // Replaces the province list only; the city list keeps whatever it last showed.
        provinceRecyclerAdapter.setDataList(dataList);
        provinceRecyclerAdapter.notifyDataSetChanged();
    }
    
    // 选择地址成功
    @Override
    public void selectUserZoneSuccess()
    {
        // Saves the values held at submit time, so cityId may be null. SelectZoneAndGradeActivity
        // reads the zoneName key in onResume, so the two keys must stay the same.
        SharedPreferencesUtil.saveData("zoneName", zoneName);
        SharedPreferencesUtil.saveData("ZoneProvinceId", provinceId);
        SharedPreferencesUtil.saveData("ZoneCityId", cityId);
        finish();
    }
    
    @OnClick({ R.id.toolbar_back_arrow })
    public void onClick(View view)
    {
        // Only the toolbar back arrow is bound to this handler, so it just closes the screen.
        if (view.getId() == R.id.toolbar_back_arrow)
        {
            finish();
        }
    }
    
    /**
     * Example: tapping a province with three cities sets provinceId, shows those three cities and
     * waits. Tapping one of them then sets cityId and replaces zoneName with the city's name.
     * provinceId and that cityId are then submitted together.
     */
    @Override
    public void itemClick(int fromType, UserZoneData data)
    {
        // A province click records provinceId, clears cityId and takes the province name as
        // zoneName. A city click records cityId and zoneName.
        if (fromType == 1)
        {
            provinceId = data.getId();
            // Resetting cityId keeps a city chosen under an earlier province from being submitted
            // with a new one.
            cityId = null;
            zoneName = data.getName();
            
        } else
        {
            cityId = data.getId();
            zoneName = data.getName();
        }
        
        // A province with children shows the city list, highlights the province and waits for a
        // city. A province with null or empty children submits at once with no cityId.
        if (fromType == 1 && data.getSysAreaChildren() != null && data.getSysAreaChildren().size() > 0)
        {
            cityRecycler.setVisibility(View.VISIBLE);
            provinceRecyclerAdapter.setSelectId(provinceId);
            provinceRecyclerAdapter.notifyDataSetChanged();
            
            cityRecyclerAdapter.setDataList(data.getSysAreaChildren());
            cityRecyclerAdapter.notifyDataSetChanged();
        } else
        {
            // For a city tap, provinceId comes from the earlier province tap, so both ids are sent
            // together.
            mPresenter.submitUserSelectZone(provinceId, cityId);
        }
    }
}
