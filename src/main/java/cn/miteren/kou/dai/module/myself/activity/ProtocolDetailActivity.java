/*
 * Shows one agreement's text in a WebView and offers a button to go and sign it. Callers start it
 * with navToProtocolDetailActivity, which puts the agreement id in the "id" extra; initBundle
 * reads it back. initUiAndListener then creates ProtocolDetailPre and requests the details for
 * that id. The presenter hands back a ProtocolDetailBean through getProtocolDetail, and its HTML
 * is loaded into the WebView. The sign button passes the same id on to UserSignProtocolActivity.
 */
package cn.miteren.kou.dai.module.myself.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.base.BaseAbstractActivity;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.bean.ProtocolDetailBean;
import cn.miteren.kou.dai.module.myself.inter.IProtocol;
import cn.miteren.kou.dai.module.myself.presenter.ProtocolDetailPre;

/**
 * 未签署协议详细
 */
public class ProtocolDetailActivity extends BaseAbstractActivity implements IProtocol.mDetailView {
    @BindView(R.id.toolbar_back_arrow)
    ImageView toolbarBackArrow;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.web_unSign_acProtocolDetail)
    WebView webUnSignAcProtocolDetail;
    @BindView(R.id.tv_unSign_acProtocolDetail)
    TextView tvUnSignAcProtocolDetail;

    private ProtocolDetailPre protocolDetailPre;
    /**
     * Agreement id from the launching intent; getStringExtra gives null when the extra is missing.
     */
    private String id;

    public static void navToProtocolDetailActivity(Context context, String id) {
        Intent intent = new Intent(context, ProtocolDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_protocol_detail;
    }

    @Override
    protected void initBundle() {
        id = getIntent().getStringExtra("id");
    }

    @Override
    public BaseAbstractPresenter getPresenter() {
        return protocolDetailPre;
    }

    @Override
    public void initUiAndListener() {
        toolbarTitle.setText("查看协议");
        protocolDetailPre = new ProtocolDetailPre(this);
        // Uses the id read in initBundle, and the reply arrives later in getProtocolDetail.
        protocolDetailPre.protocolDetails(id);

        // JavaScript and zoom are enabled, and NARROW_COLUMNS wraps text to the screen width.
        webUnSignAcProtocolDetail.getSettings().setJavaScriptEnabled(true);
        webUnSignAcProtocolDetail.getSettings().setSupportZoom(true);
        webUnSignAcProtocolDetail.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//自适应屏幕

    }

    @OnClick({R.id.toolbar_back_arrow, R.id.tv_unSign_acProtocolDetail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back_arrow:
                finish();
                break;
            case R.id.tv_unSign_acProtocolDetail:
                // Opens the signing screen for the same agreement id.
                UserSignProtocolActivity.navToUserSignProtocolActivity(this, id);
                break;
        }
    }

    @Override
    public void getProtocolDetail(ProtocolDetailBean bean) {
        String data = bean.getDealContent();
        // Inserts an inline max-width and auto-height style into every img tag, so wide images
        // shrink to the view width and keep their proportions.
        data = data.replace("<img", "<img style='max-width:100%;height:auto')");
        // With a null base URL, the HTML is loaded as a string and has no page address of its own.
        webUnSignAcProtocolDetail.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
    }
}
