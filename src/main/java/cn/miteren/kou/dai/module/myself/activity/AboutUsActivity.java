/*
 * Shows a fixed about screen. initContentView supplies the layout, and initUiAndListener sets up
 * the toolbar, whose back button finishes the activity. It then fills in the app name from string
 * resources and the version text from UIUtils.getVersionName.
 */
package cn.miteren.kou.dai.module.myself.activity;

import android.view.View;
import android.widget.TextView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.base.BaseAbstractActivity;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.utils.ProjectToolbar;
import cn.miteren.kou.dai.utils.UIUtils;

/**
 * 关于应用: the app name and its version name.
 */
public class AboutUsActivity extends BaseAbstractActivity {

    @Override
    public int initContentView() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initUiAndListener() {
        ProjectToolbar projectToolbar = new ProjectToolbar(this);
        projectToolbar.setTitle("关于应用");
        projectToolbar.getmBackToolbar().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.about_us_app_name)).setText(getString(R.string.app_name));
        ((TextView) findViewById(R.id.about_us_version)).setText("版本 " + UIUtils.getVersionName());
    }

    /**
     * No server data is loaded here, so this screen has no presenter.
     */
    @Override
    public BaseAbstractPresenter getPresenter() {
        return null;
    }
}
