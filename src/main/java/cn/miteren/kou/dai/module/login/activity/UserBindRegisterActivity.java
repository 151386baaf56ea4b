/*
 * Collects a phone number, SMS code and, when needed, a password to tie a third-party account to a
 * phone login. The caller passes the third-party uid, gender, name and type as extras. initBundle
 * stores them, and the confirm click hands them back to UserDynamicLoginPresenter together with
 * the input fields. The presenter drives the screen through the contract callbacks. countDownTime
 * updates the code button, and showPasswordInputView sets the haveNoRegister flag that the next
 * submit sends.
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

public class UserBindRegisterActivity extends BaseAbstractActivity implements UserDynamicLoginContract.View {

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
    @BindView(R.id.activity_user_bind_register_button)
    public Button confirmButton;

    /**
     * Created in initUiAndListener with mode argument 2, where the dynamic login screen passes 1;
     * it is null until that method has run.
     */
    private UserDynamicLoginPresenter mPresenter;

    private String uid, gender, name;
    private int thirdType;
    /**
     * Starts false, and only showPasswordInputView changes it; thirdBindLoginSubmit always
     * receives its current value.
     */
    private boolean haveNoRegister;

    /**
     * The extra keys here must match the ones initBundle reads. The intent is built on
     * UIUtils.getContext() but launched through the given activity.
     */
    public static void startUserBindRegisterActivity(Activity activity, String uid, String gender, String name, int thirdType) {
        Intent intent = new Intent(UIUtils.getContext(), UserBindRegisterActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("gender", gender);
        intent.putExtra("name", name);
        intent.putExtra("thirdType", thirdType);
        activity.startActivity(intent);
    }

    @Override
    protected void initBundle() {
        Intent intent = getIntent();
        // Missing string extras come back null and a missing thirdType becomes 0; with no intent
        // at all every field keeps its default.
        if (intent != null) {
            uid = intent.getStringExtra("uid");
            gender = intent.getStringExtra("gender");
            name = intent.getStringExtra("name");
            thirdType = intent.getIntExtra("thirdType", 0);
        }
    }

    @Override
    public int initContentView() {
        return R.layout.activity_user_bind_register;
    }

    @Override
    public void initUiAndListener() {
        mPresenter = new UserDynamicLoginPresenter(this, 2);
        ProjectToolbar projectToolbar = new ProjectToolbar(this);
        projectToolbar.setTitle("注册");
    }

    @OnClick({R.id.login_get_code_text_view, R.id.activity_user_bind_register_button, R.id.toolbar_back_arrow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_get_code_text_view:
                mPresenter.requestPhoneCode(phoneNumberEditText);
                break;
            case R.id.activity_user_bind_register_button:
                // Sends the remembered flag and the values from the launch intent in one call, so
                // the presenter needs no other state from this screen.
                mPresenter.thirdBindLoginSubmit(haveNoRegister, phoneNumberEditText, codeEditText, passwordEditText
                        , uid, gender, name, thirdType);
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
    public void countDownTime(long l, String timerStr) {
        getCodeButton.setText(timerStr);
        // For l = 30 the button shows timerStr and stays disabled; it becomes clickable again only
        // once l is zero or below.
        getCodeButton.setEnabled(l <= 0);
    }

    @Override
    public void showPasswordInputView(boolean haveNoRegister) {
        // Kept so the next confirm click submits the same flag that decided whether the password
        // row is shown.
        this.haveNoRegister = haveNoRegister;
        passwordRootView.setVisibility(haveNoRegister ? View.VISIBLE : View.GONE);
    }

    @Override
    public void turnToPasswordLogin() {

    }

    @Override
    public void finishThisPage() {

    }

    @Override
    public void turnToBindRegister(String uid, String gender, String name, int thirdType) {

    }

    @Override
    public Activity getActivityContext() {
        return this;
    }
}
