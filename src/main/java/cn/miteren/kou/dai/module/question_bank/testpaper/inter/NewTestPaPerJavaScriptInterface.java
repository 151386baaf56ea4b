/*
 * Bridges image taps in a WebView page to the test-paper screen: openImage wraps the image address
 * in a status-2 NewTestRxBusBean and posts it on the "NewTestPaPerFragment" tag.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.inter;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import cn.miteren.kou.dai.module.question_bank.testpaper.bean.NewTestRxBusBean;
import cn.miteren.kou.dai.utils.RxBus;

/**
 * Added to a question WebView as "android". The page's images call openImage on a tap, which asks
 * the test-paper presenter (registered on "NewTestPaPerFragment") to show the image popup.
 */
public class NewTestPaPerJavaScriptInterface {

    private final WebView webView;

    public NewTestPaPerJavaScriptInterface(WebView webView) {
        this.webView = webView;
    }

    /**
     * Since API 17 this annotation is needed for JavaScript to see the method. It runs on a
     * WebView background thread, not the main thread.
     */
    @JavascriptInterface
    public void openImage(String src) {
        NewTestRxBusBean newTestRxBusBean = new NewTestRxBusBean();
        newTestRxBusBean.setStatus(2);
        newTestRxBusBean.setImageUrl(src);
        RxBus.get().post("NewTestPaPerFragment", newTestRxBusBean);
    }
}
