/*
 * Shows the chosen area and grade, opens a picker for each, and goes on to MainActivity. Both
 * names are read from SharedPreferences in onResume, so returning from SelectUserZoneActivity or
 * SelectUserGradeActivity refreshes the labels. dealPageInfo writes the labels and enables the
 * confirm button once both names are non-empty. Clicks on the two labels, the button and the
 * toolbar back arrow all go to onClick.
 */
package cn.miteren.kou.dai.module.login.activity;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.miteren.kou.dai.MainActivity;
import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.base.BaseActivity;
import cn.miteren.kou.dai.utils.ProjectToolbar;
import cn.miteren.kou.dai.utils.SharedPreferencesUtil;
import cn.miteren.kou.dai.utils.UIUtils;

public class SelectZoneAndGradeActivity extends BaseActivity
{
    
    @BindView(R.id.activity_select_zone_and_grade_zone)
    TextView zoneNameView;
    
    @BindView(R.id.activity_select_zone_and_grade_grade)
    TextView gradeNameView;
    
    @BindView(R.id.activity_select_zone_and_grade_button)
    Button confirmButton;
    
    private String gradeName;
    private String zoneName;
    
    private ProjectToolbar projectToolbar;
    
    @Override
    public void initUiAndListener()
    {
        projectToolbar = new ProjectToolbar(this);
        projectToolbar.setTitle("个人信息");
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
        
        // The empty-string defaults send an unset name down the prompt path in dealPageInfo;
        // zoneName is the key SelectUserZoneActivity saves.
        gradeName = (String) SharedPreferencesUtil.getData("gradeName", "");
        zoneName = (String) SharedPreferencesUtil.getData("zoneName", "");
        dealPageInfo();
    }
    
    private void dealPageInfo()
    {
        // Each label is its fixed prefix followed by the HTML-parsed text: the chosen name, or a
        // prompt when the stored name is empty or null.
        zoneNameView.setText("所属地区" + Html.fromHtml("&nbsp;&nbsp;<font color=" + UIUtils.getColor(R.color.textColor9) + ">"
                + (TextUtils.isEmpty(zoneName) ? "请选择所属地区</font>" : zoneName)));
        gradeNameView.setText("所属年级" + Html.fromHtml("&nbsp;&nbsp;<font color=" + UIUtils.getColor(R.color.textColor9) + ">"
                + (TextUtils.isEmpty(gradeName) ? "请选择所在年级</font>" : gradeName)));
        
        // Nothing here disables the button, so it only goes from off to on; while either name is
        // empty it keeps its previous state.
        if (!TextUtils.isEmpty(gradeName) && !TextUtils.isEmpty(zoneName))
            confirmButton.setEnabled(true);
    }
    
    @OnClick({ R.id.activity_select_zone_and_grade_zone, R.id.activity_select_zone_and_grade_grade, R.id.activity_select_zone_and_grade_button, R.id.toolbar_back_arrow })
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.activity_select_zone_and_grade_zone: // 选择所属地区
                openActivity(SelectUserZoneActivity.class);
                
                break;
            case R.id.activity_select_zone_and_grade_grade: // 选择所属年级
                openActivity(SelectUserGradeActivity.class);
                
                break;
            case R.id.activity_select_zone_and_grade_button: // 确认，进入首页
                openActivityAndCloseThis(MainActivity.class);
                
                break;
            case R.id.toolbar_back_arrow: // 返回
                finish();
                
                break;
        }
    }
    
    @Override
    public int initContentView()
    {
        return R.layout.activity_select_zone_and_grade;
    }
    
    
}
