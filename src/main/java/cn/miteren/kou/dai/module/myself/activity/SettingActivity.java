/*
 * Settings screen with a toolbar back arrow and two entries, about app and switch login. Clicks on
 * all three reach onViewClicked through the ButterKnife binding, and the method picks the action
 * by view id.
 */
package cn.miteren.kou.dai.module.myself.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.base.BaseAbstractActivity;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.module.login.activity.UserDynamicLoginActivity;

//设置页面
public class SettingActivity extends BaseAbstractActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_back_arrow)
    ImageView toolbarBackArrow;
    @BindView(R.id.myself_app)
    TextView myselfApp;
    @BindView(R.id.myself_change_login)
    TextView myselfChangeLogin;

    @Override
    public int initContentView() {
        return R.layout.activity_setting;
    }

    @Override
    public void initUiAndListener() {
        // The title is set in code rather than by the layout.
        toolbarTitle.setText("设置");
    }

    /**
     * The about entry starts AboutUsActivity directly, switch login goes through the base class
     * openActivity helper, and back closes this screen. Only these three ids are bound, so no
     * default branch is needed.
     */
    @OnClick({R.id.toolbar_back_arrow, R.id.myself_app, R.id.myself_change_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.myself_app://关于应用
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.myself_change_login://切换登录
                openActivity(UserDynamicLoginActivity.class);
                break;
            case R.id.toolbar_back_arrow:
                finish();
                break;
        }
    }

    @Override
    public BaseAbstractPresenter getPresenter() {
        return null;
    }
}
