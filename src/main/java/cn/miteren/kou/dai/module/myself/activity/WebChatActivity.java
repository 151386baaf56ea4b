/*
 * Shows a web page, whose address arrives as the "url" intent extra, in an in-app WebView with a
 * fixed toolbar title and a load progress bar. navToWebChatActivity starts the screen.
 * initUiAndListener sets up the WebView, loads the page and installs the chrome client, the page
 * client, a Back-key handler and a JavaScript bridge named "android". When the page asks for a
 * file, the chrome client stores the page's callback in mUploadMessage or mUploadFilePath and
 * opens an image picker. onActivityResult hands the chosen Uri back and clears both fields, while
 * the bridge lets page scripts replace the toolbar title.
 */
package cn.miteren.kou.dai.module.myself.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.base.BaseActivity;
import cn.miteren.kou.dai.utils.UIUtils;

/**
 * 联系客服
 */
public class WebChatActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_back_arrow)
    ImageView toolbarBackArrow;
    @BindView(R.id.info_adapter_webview)
    WebView webView;
    @BindView(R.id.webview_progress)
    ProgressBar webviewProgress;

    private String url;
    /**
     * Request code that take() passes to startActivityForResult; onActivityResult ignores results
     * that carry any other code.
     */
    private final int FILECHOOSER_RESULTCODE = 1;

    //定义文件上传的回调
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Each callback is pending only between a picker request and the matching onActivityResult,
     * which answers it once and then clears both fields.
     */
    private ValueCallback<Uri[]> mUploadFilePath;

    /**
     * 跳转联系客服页面
     */
    public static void navToWebChatActivity(Context mContext, String url) {
        // The address travels as the "url" extra and is read back in initUiAndListener; starting
        // the screen without it leaves url null.
        Intent intent = new Intent(mContext, WebChatActivity.class);
        intent.putExtra("url", url);
        mContext.startActivity(intent);
    }

    @Override
    public void initUiAndListener() {
        toolbarTitle.setText("联系客服");
        url = getIntent().getStringExtra("url");
        // A maximum of 100 matches the 0 to 100 scale reported to onProgressChanged, so those
        // values can be set directly.
        webviewProgress.setMax(100);
        WebSettings settings = webView.getSettings();
        webView.setWebChromeClient(new MyWebChromeClient());
        settings.setJavaScriptEnabled(true);//支持js
        // Together these three calls stop the page from reading local files through file: URLs.
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        webView.loadUrl(url);
        // Exposes MyJavaScriptinterface to page scripts as window.android, so a page can call
        // android.settitle(...).
        webView.addJavascriptInterface(new MyJavaScriptinterface(this), "android");
        webView.setWebViewClient(new MyWebViewClient());
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // While the WebView has history, Back moves through it instead of closing the
                // activity; with no history the key falls through to the default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {  //表示按返回键 时的操作
                    // Both ACTION_DOWN and ACTION_UP are consumed, but goBack runs only on UP, so
                    // one press steps back exactly one page.
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        webView.goBack();   //后退
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public int initContentView() {
        return R.layout.activity_web_chat;
    }

    /**
     * The toolbar arrow always closes the screen, unlike the hardware Back key, which first walks
     * the web history.
     */
    @OnClick(R.id.toolbar_back_arrow)
    public void onViewClicked() {
        finish();
    }

    /**
     * 选择要上传的图片
     */
    private void take() {
        // Opens a system chooser limited to openable image content; the pick comes back through
        // onActivityResult under FILECHOOSER_RESULTCODE.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        WebChatActivity.this.startActivityForResult(
                Intent.createChooser(i, "选择图片")
                , FILECHOOSER_RESULTCODE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Loading a blank page first stops the current page before the cache, including disk
            // files, is cleared and the view is destroyed.
            webView.loadUrl("about:blank");
            webView.clearCache(true);
            webView.removeAllViews();
            webView.destroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (FILECHOOSER_RESULTCODE == requestCode) {
            Uri result;
            // With no callback pending, no page is waiting, so the result is dropped.
            if ((null == mUploadMessage) && (null == mUploadFilePath)) {
                return;
            }
            // -1 is Activity.RESULT_OK; a cancelled picker or a missing intent gives a null
            // result, which is still delivered so the page gets an answer.
            if (intent != null && resultCode == -1) {
                result = intent.getData();
            } else {
                result = null;
            }
            // The single-Uri callback takes precedence; the array callback gets a one-element
            // array for a picked image, or null when nothing was chosen.
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(result);
            } else if (mUploadFilePath != null && result != null) {
                mUploadFilePath.onReceiveValue(new Uri[]{result});
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
            } else if (mUploadFilePath != null) {
                mUploadFilePath.onReceiveValue(null);
            }
            // Clearing both fields ends the request, so a later result with no new request returns
            // at the early check above.
            mUploadMessage = null;
            mUploadFilePath = null;
        }
    }


    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // tel: links open in the system dialer activity, and every other url is loaded in this
            // same WebView; returning true means the WebView never follows a link on its own.
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            } else {
                view.loadUrl(url);
            }
            return true;
        }
    }

    class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (null != webviewProgress) {
                webviewProgress.setProgress(newProgress);
                // The bar hides when loading reaches 100 and is never made visible again for later
                // page loads.
                if (newProgress == 100) {
                    webviewProgress.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        /**
         * Each openFileChooser form first answers a still-pending single-Uri request with null, so
         * that page gets its one reply, then stores the new callback; acceptType and capture are
         * ignored and only images are offered.
         */
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            if (mUploadMessage != null) {
                // 取消上一次未完成的选择
                mUploadMessage.onReceiveValue(null);
            }
            mUploadMessage = valueCallback;
            take();
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
            if (mUploadMessage != null) {
                // 取消上一次未完成的选择
                mUploadMessage.onReceiveValue(null);
            }
            mUploadMessage = valueCallback;
            take();
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            if (mUploadMessage != null) {
                // 取消上一次未完成的选择
                mUploadMessage.onReceiveValue(null);
            }
            mUploadMessage = valueCallback;
            take();
        }

        /**
         * The array-callback counterpart of openFileChooser; returning true tells the WebView the
         * result will arrive through filePathCallback, and fileChooserParams is not consulted.
         */
        @SuppressLint("NewApi")
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            if (mUploadFilePath != null) {
                // 取消上一次未完成的选择
                mUploadFilePath.onReceiveValue(null);
            }
            mUploadFilePath = filePathCallback;
            take();
            return true;
        }
    }

    class MyJavaScriptinterface {

        private Context context;

        public MyJavaScriptinterface(Context context) {
            this.context = context;
        }

        /**
         * Page scripts call this off the UI thread, so the title change is posted to the main
         * thread; str + "" shows a null argument as the text "null".
         */
        @JavascriptInterface
        public void settitle(final String str) {
            UIUtils.runInMainThread(new Runnable() {
                @Override
                public void run() {
                    toolbarTitle.setText(str + "");
                }
            });
        }
    }

}
