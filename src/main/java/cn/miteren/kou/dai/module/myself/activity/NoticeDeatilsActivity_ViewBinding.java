/*
 * Binds NoticeDeatilsActivity's toolbar, notice title, time and web view by id into the activity's
 * fields, and routes back-arrow clicks to onViewClicked. The back-arrow view is kept in this
 * object so unbind can detach its listener after nulling the activity fields.
 */
package cn.miteren.kou.dai.module.myself.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.base.BaseWebView;

public class NoticeDeatilsActivity_ViewBinding implements Unbinder {
    private NoticeDeatilsActivity target;
    private View toolbarBackArrowView;

    @UiThread
    public NoticeDeatilsActivity_ViewBinding(NoticeDeatilsActivity target) {
        // The decor view is the lookup root, so the activity's content view must be set before
        // this binding is created.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoticeDeatilsActivity_ViewBinding(final NoticeDeatilsActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);

        // The description string appears only in the error raised when the id is absent or the
        // view has the wrong type.
        View view = Utils.findRequiredView(source, R.id.toolbar_back_arrow, "field 'toolbarBackArrow' and method 'onViewClicked'");
        target.toolbarBackArrow = Utils.castView(view, R.id.toolbar_back_arrow, "field 'toolbarBackArrow'", ImageView.class);
        toolbarBackArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

        target.noticeTv = Utils.findRequiredViewAsType(source, R.id.notice_tv, "field 'noticeTv'", TextView.class);
        target.noticeTime = Utils.findRequiredViewAsType(source, R.id.notice_time, "field 'noticeTime'", TextView.class);
        target.noticeWebView = Utils.findRequiredViewAsType(source, R.id.notice_web_view, "field 'noticeWebView'", BaseWebView.class);
        }

    @Override
    @CallSuper
    public void unbind() {
        NoticeDeatilsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before anything else makes a repeated unbind throw instead of clearing
        // twice.
        this.target = null;

        target.toolbarTitle = null;
        target.toolbarBackArrow = null;
        target.noticeTv = null;
        target.noticeTime = null;
        target.noticeWebView = null;


        // Removes the click listener, which holds the activity through the captured target.
        toolbarBackArrowView.setOnClickListener(null);
        toolbarBackArrowView = null;
    }
}
