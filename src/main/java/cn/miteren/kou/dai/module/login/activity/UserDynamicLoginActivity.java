/*
 * Runs one screen in three modes picked by the pageType extra: 0 for code login, 1 for
 * registration and 2 for password recovery. showPageTypeView applies each mode's toolbar text,
 * button label and visibility and clears the inputs. It runs at creation and whenever onNewIntent
 * brings a new mode. Clicks go to UserDynamicLoginPresenter for code requests, login or recovery,
 * and QQ or WeChat authorization. The presenter calls back through the contract to run the
 * countdown, show the password row or navigate. Lifecycle events are forwarded to the presenter,
 * and activity results to UMShareAPI.
 */
package cn.miteren.kou.dai.module.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.base.BaseAbstractActivity;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.module.login.contract.UserDynamicLoginContract;
import cn.miteren.kou.dai.module.login.presenter.UserDynamicLoginPresenter;
import cn.miteren.kou.dai.utils.ProjectToolbar;
import cn.miteren.kou.dai.utils.UIUtils;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 验证码登录/注册 activity
 */
public class UserDynamicLoginActivity extends BaseAbstractActivity implements UserDynamicLoginContract.View {

    @BindView(R.id.login_phone_number_edit_text)
    public EditText phoneNumberEditText;
    @BindView(R.id.login_code_edit_text)
    public EditText codeEditText;
    @BindView(R.id.login_get_code_text_view)
    public TextView getCodeButton;
    @BindView(R.id.login_password_root_view)
    public View passwordRootView;
    @BindView(R.id.login_password_edit_text)
    public EditText passwordEditText;
    @BindView(R.id.login_third_login_root_view)
    public View thirdLoginRootView;
    @BindView(R.id.dynamic_btn_reg)
    public Button confirmButton;
    @BindView(R.id.dynamic_btn_login)
    public TextView loginTextView;

    private UserDynamicLoginPresenter mPresenter;

    private int pageType;//0:验证码登录页面，1:验证码注册页面，2:手机号确定密码页面
    /**
     * Reset to false on every mode switch; only showPasswordInputView sets it, and dynamicLogin
     * receives it.
     */
    private boolean haveNoRegister;

    private ProjectToolbar projectToolbar;

    public static void startUserDynamicLoginActivity(Activity activity, int pageType) {
        Intent intent = new Intent(UIUtils.getContext(), UserDynamicLoginActivity.class);
        intent.putExtra("pageType", pageType);
        activity.startActivity(intent);
    }

    @Override
    protected void initBundle() {
        Intent intent = getIntent();
        if (intent != null) {
            pageType = intent.getIntExtra("pageType", 0);
        }
    }

    @Override
    public int initContentView() {
        return R.layout.activity_dynamic_login;
    }

    @Override
    public void initUiAndListener() {
        mPresenter = new UserDynamicLoginPresenter(this, 1);
        projectToolbar = new ProjectToolbar(this);
        showPageTypeView();
    }

    /**
     * A new intent sent to the running instance re-reads only pageType, defaulting to mode 0 when
     * the extra is missing, and the view is rebuilt with empty inputs.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            pageType = intent.getIntExtra("pageType", 0);
        }
        showPageTypeView();
    }

    /**
     * Each branch changes only the views it names, so anything left untouched keeps the visibility
     * set by the layout or an earlier mode. A pageType outside 0 to 2 changes no view but still
     * clears the inputs.
     */
    private void showPageTypeView() {
        haveNoRegister = false;
        if (pageType == 0) {
            projectToolbar.setTitle("动态登录");
            projectToolbar.setRightText("密码登录");
            loginTextView.setVisibility(View.GONE);
            confirmButton.setText("验证并登录");
        } else if (pageType == 1) {
            projectToolbar.setTitle("注册");
            thirdLoginRootView.setVisibility(View.GONE);
            confirmButton.setText("注册并登录");
            loginTextView.setVisibility(View.VISIBLE);
        } else if (pageType == 2) {
            projectToolbar.setTitle("找回密码");
            thirdLoginRootView.setVisibility(View.GONE);
            passwordRootView.setVisibility(View.VISIBLE);
            confirmButton.setText("确认");
            loginTextView.setVisibility(View.GONE);
        }

        // Clearing the fields means a mode switch never carries a number, code or password into
        // the next form.
        phoneNumberEditText.setText("");
        codeEditText.setText("");
        passwordEditText.setText("");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mPresenter is only assigned in initUiAndListener, so each lifecycle forward checks it
        // for null first.
        if (mPresenter != null)
            mPresenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPresenter != null)
            mPresenter.onPause();
    }

    @OnClick({R.id.dynamic_btn_login, R.id.dynamic_btn_reg, R.id.login_get_code_text_view, R.id.login_tv_qq, R.id.login_tv_wei_chat, R.id.toolbar_back_arrow
            , R.id.toolbar_right_textView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dynamic_btn_login:
            // The bottom login link and the toolbar's right text both lead to the password login
            // screen through openActivity.
            case R.id.toolbar_right_textView:
                openActivity(UserPasswordLoginActivity.class);
                break;
            case R.id.dynamic_btn_reg:
                // Mode 2 sends the three inputs to findPassword; modes 0 and 1 share dynamicLogin,
                // which also gets the haveNoRegister flag.
                if (pageType == 2) {
                    mPresenter.findPassword(phoneNumberEditText, codeEditText, passwordEditText);
                } else {
                    mPresenter.dynamicLogin(haveNoRegister, phoneNumberEditText, codeEditText, passwordEditText);
                }
                break;
            case R.id.login_get_code_text_view:
                mPresenter.requestPhoneCode(phoneNumberEditText);
                break;
            case R.id.login_tv_qq:
                // Both third-party buttons go through getPlatformInfo and differ only in the
                // SHARE_MEDIA value.
                mPresenter.getPlatformInfo(SHARE_MEDIA.QQ);
                break;
            case R.id.login_tv_wei_chat:
                mPresenter.getPlatformInfo(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.toolbar_back_arrow:
                finish();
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
        // The Umeng social SDK receives authorization results through this call, so QQ and WeChat
        // login depend on every result being passed on.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void countDownTime(long l, String timerStr) {
        getCodeButton.setText(timerStr);
        // The code button stays disabled while l is positive, for example l = 59, and becomes
        // clickable again once l reaches zero or below.
        getCodeButton.setEnabled(l <= 0);
    }

    @Override
    public void showPasswordInputView(boolean haveNoRegister) {
        // In mode 2 showPageTypeView has already shown the password row, so presenter callbacks
        // neither hide it nor change haveNoRegister, which stays false.
        if (pageType == 2) return;
        this.haveNoRegister = haveNoRegister;
        passwordRootView.setVisibility(haveNoRegister ? View.VISIBLE : View.GONE);
    }

    @Override
    public void turnToPasswordLogin() {
        // Uses openActivityAndCloseThis, unlike the openActivity used by the login link and
        // toolbar text.
        openActivityAndCloseThis(UserPasswordLoginActivity.class);
    }

    @Override
    public void finishThisPage() {
        finish();
    }

    @Override
    public void turnToBindRegister(String uid, String gender, String name, int thirdType) {
        // Passes the third-party profile on to the bind screen, which submits it again with the
        // phone inputs.
        UserBindRegisterActivity.startUserBindRegisterActivity(this, uid, gender, name, thirdType);
    }


    @Override
    protected void onDestroy() {
        // The presenter is released before super.onDestroy runs.
        if (mPresenter != null)
            mPresenter.onDestory();
        super.onDestroy();
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }
}
