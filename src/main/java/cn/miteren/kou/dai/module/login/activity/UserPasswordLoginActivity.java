/*
 * Shows the password login screen. Confirm sends the username and password fields to
 * UserPasswordLoginPresenter.loginUsername. The register and find-password links open
 * UserDynamicLoginActivity in mode 1 or 2, and the toolbar's right text opens it without a mode.
 * QQ and WeChat buttons go through getPlatformInfo, with activity results passed to UMShareAPI.
 * The presenter answers through finishThisPage, which returns result code 100, or
 * turnToBindRegister, which carries the third-party profile to the bind screen.
 */
package cn.miteren.kou.dai.module.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.base.BaseAbstractActivity;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.module.login.contract.UserPasswordLoginContract;
import cn.miteren.kou.dai.module.login.presenter.UserPasswordLoginPresenter;
import cn.miteren.kou.dai.utils.ProjectToolbar;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 密码登录界面
 */
public class UserPasswordLoginActivity extends BaseAbstractActivity implements UserPasswordLoginContract.View {

    @BindView(R.id.activity_login_username)
    EditText usernameEditText;
    @BindView(R.id.activity_login_password)
    EditText passwordEditText;
    @BindView(R.id.activity_login_confirm)
    Button confirmButton;

    private UserPasswordLoginPresenter mPresenter;
    private ProjectToolbar projectToolbar;


    @Override
    public int initContentView() {
        return R.layout.activity_user_password_login;
    }

    @Override
    public void initUiAndListener() {
        projectToolbar = new ProjectToolbar(this);
        projectToolbar.setTitle("密码登录");
        projectToolbar.setRightText("动态登录");

        // The click handlers all use this presenter, so it exists only once initUiAndListener has
        // run.
        mPresenter = new UserPasswordLoginPresenter(this);
    }

    @OnClick({R.id.toolbar_back_arrow, R.id.toolbar_right_textView, R.id.activity_login_confirm, R.id.lactivity_login_register
            , R.id.activity_login_find_password, R.id.login_tv_qq, R.id.login_tv_wei_chat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_login_confirm:
                mPresenter.loginUsername(usernameEditText, passwordEditText);
                break;
            case R.id.lactivity_login_register:
                // startUserDynamicLoginActivity puts pageType 1 for registration here and 2 for
                // password recovery below.
                UserDynamicLoginActivity.startUserDynamicLoginActivity(this, 1);
                break;
            case R.id.activity_login_find_password:
                UserDynamicLoginActivity.startUserDynamicLoginActivity(this, 2);
                break;
            case R.id.toolbar_back_arrow:
                finish();
                break;
            case R.id.toolbar_right_textView:
                // No page type is passed here; UserDynamicLoginActivity reads 0 when the extra is
                // absent, which gives code login.
                openActivity(UserDynamicLoginActivity.class);
                break;
            case R.id.login_tv_qq:
                mPresenter.getPlatformInfo(SHARE_MEDIA.QQ);
                break;
            case R.id.login_tv_wei_chat:
                mPresenter.getPlatformInfo(SHARE_MEDIA.WEIXIN);
                break;
        }
    }

    @Override
    public BaseAbstractPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Umeng social SDK completes QQ and WeChat authorization from this result, so it must
        // be forwarded.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void finishThisPage() {
        // setResult must come before finish for code 100 to reach a caller that started this
        // screen for a result.
        setResult(100);
        finish();
    }

    @Override
    public void turnToBindRegister(String uid, String gender, String name, int thirdType) {
        UserBindRegisterActivity.startUserBindRegisterActivity(this, uid, gender, name, thirdType);
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }
}
