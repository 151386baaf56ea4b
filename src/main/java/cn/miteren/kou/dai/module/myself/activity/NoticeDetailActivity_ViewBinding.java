/*
 * Binds NoticeDetailActivity's toolbar title, back arrow, title and time text, and web view by id,
 * and routes back-arrow clicks to onViewClicked. unbind nulls those five fields, detaches the
 * back-arrow listener, and throws if it is called a second time.
 */
package cn.miteren.kou.dai.module.myself.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class NoticeDetailActivity_ViewBinding implements Unbinder {
    private NoticeDetailActivity target;
    private View       toolbarBackArrowView;

    @UiThread
    public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target) {
        // Looks views up from the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoticeDetailActivity_ViewBinding(final NoticeDetailActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);

        // One lookup serves both the field and the click handler; castView then checks the type
        // and fails at bind time if the view is not an ImageView.
        View view = Utils.findRequiredView(source, R.id.toolbar_back_arrow, "field 'toolbarBackArrow' and method 'onViewClicked'");
        target.toolbarBackArrow = Utils.castView(view, R.id.toolbar_back_arrow, "field 'toolbarBackArrow'", ImageView.class);
        toolbarBackArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

        target.TVTitle = Utils.findRequiredViewAsType(source, R.id.TV_Title, "field 'TVTitle'", TextView.class);
        target.TVTime = Utils.findRequiredViewAsType(source, R.id.TV_Time, "field 'TVTime'", TextView.class);
        // A missing Web_View id makes findRequiredViewAsType throw, so the layout must contain all
        // five ids.
        target.WebView = Utils.findRequiredViewAsType(source, R.id.Web_View, "field 'WebView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoticeDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbarTitle = null;
        target.toolbarBackArrow = null;
        target.TVTitle = null;
        target.TVTime = null;
        target.WebView = null;


        // The view reference held here is the only way to reach the listener after the activity
        // fields are nulled.
        toolbarBackArrowView.setOnClickListener(null);
        toolbarBackArrowView = null;
    }
}
