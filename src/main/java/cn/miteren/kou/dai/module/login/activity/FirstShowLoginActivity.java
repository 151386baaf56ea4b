/*
 * Shows the entry screen with a login and a register button that both lead to
 * UserDynamicLoginActivity. Setup calls SysApplication.exitExpandLoginActivity and sets the white
 * status bar, and ButterKnife routes both clicks to onClick.
 */
package cn.miteren.kou.dai.module.login.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.SysApplication;
import cn.miteren.kou.dai.base.BaseActivity;

public class FirstShowLoginActivity extends BaseActivity
{
    
    
    
    @BindView(R.id.activity_first_login_login)
    TextView loginTextView;
    
    @BindView(R.id.activity_first_login_register)
    TextView registerTextView;
    
    @Override
    public void initUiAndListener()
    {
        SysApplication.exitExpandLoginActivity();
        
        setStatusBarAppWhite();
    }
    
    
    @OnClick({ R.id.activity_first_login_login, R.id.activity_first_login_register })
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.activity_first_login_login: // 用户登录
                // Login opens the screen with no extras, while register passes 1 through
                // startUserDynamicLoginActivity; that value is the only difference between the two
                // paths.
                openActivity(UserDynamicLoginActivity.class);
                
                break;
            case R.id.activity_first_login_register: // 用户注册
                UserDynamicLoginActivity.startUserDynamicLoginActivity(this, 1);
                
                break;
        }
    }
    
    @Override
    public int initContentView()
    {
        return R.layout.activity_first_show_login;
    }
    
}
