/*
 * Wraps a WebView and a progress bar, inflated together, into one layout that can load either a
 * web address or an html string. Construction runs initWebView, which sets up the settings, a
 * client that routes clicked links and a chrome client that drives the bar and file choosers. A
 * page's file request starts in the chrome client, which keeps the WebView's callback and opens a
 * system picker through the host activity. The host must forward its result to onActivityResult,
 * which answers and clears that callback. setActivityContext has to be called first, because
 * picking files and opening non-web links both need the activity.
 */
package cn.miteren.kou.dai.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.utils.LogUtils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 公共的根据h5 数据加载webView
 */

public class BaseWebView extends LinearLayout {
    /**
     * Pending reply for a file request from the openFileChooser path; set by the chrome client,
     * then answered and cleared in onActivityResult.
     */
    private ValueCallback<Uri> mUploadMessage;//（5.0以下）
    /**
     * Pending reply for a request from onShowFileChooser; at most one of each kind is held, and a
     * new request first answers the old one with null.
     */
    private ValueCallback<Uri[]> mUploadFilePath;//(5.0以上)
    /**
     * Request code the picker is started with; onActivityResult ignores results that carry any
     * other code.
     */
    private final int FILECHOOSER_RESULTCODE = 1;
    private ProgressBar progress;
    private WebView webView;
    /**
     * Host activity used to start the picker and external apps; null until setActivityContext is
     * called, and null again after clearCache.
     */
    private Activity activity;

    /**
     * Both shorter constructors funnel into the three-argument one, so initWebView runs exactly
     * once whichever constructor is used.
     */
    public BaseWebView(Context context) {
        this(context, null);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebView();
    }

    /**
     * Inflates item_base_webview, adds it at full size, then finds the bar and the WebView inside
     * it; every later method relies on both being found here.
     */
    private void initWebView() {
        View webViewView = LayoutInflater.from(getContext()).inflate(R.layout.item_base_webview, null);
        addView(webViewView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progress = (ProgressBar) webViewView.findViewById(R.id.base_web_progress);
        webView = (WebView) webViewView.findViewById(R.id.base_web_view);
        webView.getSettings().setJavaScriptEnabled(true);// 是否允许执行js脚本
        WebSettings webSettings = webView.getSettings();//获取设置
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        // LOAD_NO_CACHE makes each load go to the network instead of reusing cached responses; DOM
        // storage lets pages use localStorage.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);

        webView.setWebViewClient(new BaseWebViewClient());
        webView.setWebChromeClient(new BaseWebChromeClient());
        // The back-key listener is attached to the WebView itself, so it only sees keys while the
        // WebView has focus.
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back first steps through the WebView history, one step when the key is released.
                // Returning false when there is no history lets the host handle back as usual.
                if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        webView.goBack();
                    }
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * 加载url
     *
     * @param url 地址
     */
    public void loadUrl(String url) {
        if (webView == null) throw new NullPointerException("webView为空了");
        webView.loadUrl(url);
    }

    /**
     * 加载html
     *
     * @param html 内容
     */
    public void loadData(String html) {
        if (webView == null) throw new NullPointerException("webView为空了");
        // Images are resized before loading; with a null base URL, relative links in the html have
        // no page to resolve against.
        String newHtml = getNewContent(html);
        webView.loadDataWithBaseURL(null, newHtml, "text/html", "UTF-8", null);
    }

    /**
     * Parses the html with Jsoup, sets width and max-width to 100% and height to auto as
     * attributes on every img, and returns the whole serialised document. For example, <img
     * src="a.png"> comes back wrapped in html, head and body tags as <img src="a.png" width="100%"
     * max-width="100%" height="auto">, so the image is drawn at the view's width.
     */
    public static String getNewContent(String htmltext) {

        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");

        for (Element element : elements) {

            element.attr("width", "100%").attr("max-width", "100%").attr("height", "auto");

        }

        return doc.toString();
    }

    /**
     * Decides where a clicked link goes: web links reload inside this view, and anything else is
     * handed to another app.
     */
    private class BaseWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Any url beginning with http, https included, stays in this WebView; returning true
            // tells the WebView that the app has taken over the load.
            if (url.startsWith("https") || url.startsWith("http")) {
                view.loadUrl(url);
                return true;
            } else {
                // Without a host activity, returning false lets the WebView try to load the url
                // itself.
                if (activity == null) return false;
                // A scheme such as tel: or mailto: is offered to other apps through ACTION_VIEW;
                // when no app can take it, the exception is swallowed and the link does nothing,
                // since true is still returned.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    // 没有可处理该链接的应用
                }
                return true;
            }
        }
    }

    /**
     * 设置 所在activity活动的 上下文，新版本的 h5可以进行打开相册问题
     *
     * @param activity 所在activity的 上下文
     */
    public void setActivityContext(Activity activity) {
        this.activity = activity;
    }

    /*
     * 调用相册
     */
    private void take() {
        // Does nothing without an activity, which leaves any stored callback unanswered until a
        // later request replaces it with null.
        if (activity == null) return;
        // Always asks for openable image content, whatever types the page accepted; the result
        // comes back through the activity's onActivityResult with FILECHOOSER_RESULTCODE.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(i, "选择图片"), FILECHOOSER_RESULTCODE);
    }

    /**
     * Must be called from the host's onActivityResult. A cancelled pick or a missing intent yields
     * a null Uri. The older callback receives the Uri as it is, while the newer one gets a
     * one-element array, or null on cancel. Both fields are then cleared so the next request
     * starts fresh.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (FILECHOOSER_RESULTCODE == requestCode) {
            if (mUploadMessage == null && mUploadFilePath == null) {
                return;
            }
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            if (mUploadMessage != null) {//5.0以下
                mUploadMessage.onReceiveValue(result);
            } else if (mUploadFilePath != null && result != null) {//5.0以上
                mUploadFilePath.onReceiveValue(new Uri[]{result});
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
            } else if (mUploadFilePath != null) {
                mUploadFilePath.onReceiveValue(null);
            }
            mUploadMessage = null;
            mUploadFilePath = null;
        }
    }


    /**
     * Shows page progress in the bar and receives file requests from the page, storing each
     * callback before it launches the picker.
     */
    class BaseWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // At 100 the bar is hidden; any other value, say 40, makes the bar visible if needed
            // and sets it to 40.
            if (newProgress == 100) {
                progress.setVisibility(GONE);
            } else {
                if (progress.getVisibility() != VISIBLE) {
                    progress.setVisibility(VISIBLE);
                }
                progress.setProgress(newProgress);
            }

        }

        /**
         * Each openFileChooser overload answers any earlier pending callback with null before
         * keeping the new one, so no request is dropped unanswered.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
            }
            mUploadMessage = uploadMsg;
            take();
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
            }
            mUploadMessage = uploadMsg;
            take();
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
            }
            mUploadMessage = valueCallback;
            take();
        }

        /**
         * Returning true tells the WebView that this class will answer filePathCallback; any
         * pending callback is first answered with null. The accept types in fileChooserParams are
         * only logged.
         */
        @SuppressLint("NewApi")
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            if (mUploadFilePath != null) mUploadFilePath.onReceiveValue(null);
            LogUtils.i("file chooser params：" + fileChooserParams.toString());
            mUploadFilePath = filePathCallback;
            take();
            return true;
        }

    }

    /**
     * 清留一些缓存加载数据
     */
    public void clearCache() {
        // Dropping the activity reference means later picks and non-web links do nothing until
        // setActivityContext is called again; clearCache(true) also removes cached files on disk.
        activity = null;
        if (webView != null) {
            webView.clearCache(true);
        }
    }

    /**
     * 清除按键
     */
    public void setKeyListenerNull() {
        // Removes the back-key handling set in initWebView, so back no longer steps through the
        // WebView history here.
        if (webView != null) {
            webView.setOnKeyListener(null);
        }
    }
}
