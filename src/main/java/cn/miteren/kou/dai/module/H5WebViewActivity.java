/*
 * Shows either a remote page or an inline HTML string inside a web view fragment, under a toolbar
 * whose title comes from the launching intent. initBundle copies the "title", "url" and "content"
 * extras into fields. initUiAndListener relies on those fields being set first. It builds the
 * toolbar, adds the fragment into the bound frame, and chooses what to load. No presenter is
 * involved.
 */
package cn.miteren.kou.dai.module;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.base.BaseAbstractActivity;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.base.BaseWebViewFragment;
import cn.miteren.kou.dai.utils.ProjectToolbar;

public class H5WebViewActivity extends BaseAbstractActivity {

    @BindView(R.id.activity_h5_web_view_frame)
    FrameLayout frameLayout;

    private BaseWebViewFragment baseWebViewFragment;
    private String title;
    private String url;
    private String content;

    @Override
    protected void initBundle() {
        Intent intent = getIntent();
        // If there is no intent, all three fields stay null, so the toolbar title is empty and
        // loadData receives null content.
        if (intent != null) {
            title = intent.getStringExtra("title");
            url = intent.getStringExtra("url");
            content = intent.getStringExtra("content");
        }
    }

    @Override
    public void initUiAndListener() {
        baseWebViewFragment = new BaseWebViewFragment();
        ProjectToolbar toolbar = new ProjectToolbar(H5WebViewActivity.this);

        // A null or empty title extra is shown as an empty string rather than passed on as null.
        toolbar.setTitle(!TextUtils.isEmpty(title) ? title : "");
        toolbar.getmBackToolbar().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                H5WebViewActivity.this.finish();
            }
        });

        // The fragment goes into the frame bound as frameLayout, and the load call below is made
        // on this same instance.
        getSupportFragmentManager().beginTransaction().add(R.id.activity_h5_web_view_frame, baseWebViewFragment).commit();

        // A non-empty url takes priority. The inline content is used only when url is null or
        // empty, and it may itself be null. Both branches pass the same fallback text.
        if (!TextUtils.isEmpty(url)) {
            baseWebViewFragment.loadUrl(url, "暂无内容");
        } else {
            baseWebViewFragment.loadData(content, "暂无内容");
        }
    }

    @Override
    public BaseAbstractPresenter getPresenter() {
        // This screen has no presenter, so null is returned.
        return null;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_h5_web_view;
    }

}
