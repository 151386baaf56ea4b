/*
 * Binds WebChatActivity's toolbar title, back arrow, progress bar and WebView fields to views
 * found by id, and wires the arrow to onViewClicked through a debouncing click listener. The
 * one-argument constructor searches the activity's decor view. unbind nulls the fields, detaches
 * the listener and may run only once.
 */
package cn.miteren.kou.dai.module.myself.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class WebChatActivity_ViewBinding implements Unbinder {
    private WebChatActivity target;

    /**
     * Keeps the back-arrow view so unbind can remove its click listener.
     */
    private View view2131231655;

    @UiThread
    public WebChatActivity_ViewBinding(WebChatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebChatActivity_ViewBinding(final WebChatActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        // A missing view fails here, and the message names both the field and the click method
        // that need it.
        view = Utils.findRequiredView(source, R.id.toolbar_back_arrow, "field 'toolbarBackArrow' and method 'onViewClicked'");
        target.toolbarBackArrow = Utils.castView(view, R.id.toolbar_back_arrow, "field 'toolbarBackArrow'", ImageView.class);
        view2131231655 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.webviewProgress = Utils.findRequiredViewAsType(source, R.id.webview_progress, "field 'webviewProgress'", ProgressBar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.info_adapter_webview, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebChatActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbarBackArrow = null;
        target.webviewProgress = null;
        target.webView = null;

        view2131231655.setOnClickListener(null);
        view2131231655 = null;
    }
}
