/*
 * Binds a toolbar, title, time and web view from activity_notice_detail, sets the toolbar caption,
 * and closes when the back arrow is tapped. getPresenter returns null, so this screen runs without
 * a presenter.
 */
package cn.miteren.kou.dai.module.myself.activity;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.base.BaseAbstractActivity;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;

public class NoticeDetailActivity extends BaseAbstractActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_back_arrow)
    ImageView toolbarBackArrow;
    @BindView(R.id.TV_Title)
    TextView TVTitle;
    @BindView(R.id.TV_Time)
    TextView TVTime;
    @BindView(R.id.Web_View)
    WebView WebView;


    @Override
    public int initContentView() {
        return R.layout.activity_notice_detail;
    }

    @Override
    public void initUiAndListener() {
        toolbarTitle.setText("通知详情");
    }


    @OnClick(R.id.toolbar_back_arrow)
    public void onViewClicked() {
        finish();
    }

    @Override
    public BaseAbstractPresenter getPresenter() {
        return null;
    }

}
