/*
 * Wires the password-login screen's views to UserPasswordLoginActivity. It looks up views by id
 * under a root view and stores the two input fields and the confirm button in the activity's
 * fields. Clicks from seven views are routed to the activity's single onClick method. Binding
 * happens once in the constructor, and unbind reverses it and may be called only once.
 */
package cn.miteren.kou.dai.module.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class UserPasswordLoginActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and nulled by unbind; a null value marks the binding as already
     * cleared.
     */
    private UserPasswordLoginActivity target;

    /**
     * Each clickable view is kept here only so unbind can detach its listener later.
     */
    private View confirmView;
    private View backArrowView;
    private View rightTextView;
    private View findPasswordView;
    private View registerView;
    private View weChatView;
    private View qqView;

    @UiThread
    public UserPasswordLoginActivity_ViewBinding(UserPasswordLoginActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set; otherwise the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserPasswordLoginActivity_ViewBinding(final UserPasswordLoginActivity target, View source) {
        this.target = target;

        // A required lookup throws an IllegalStateException that names the field when the id is
        // missing from the layout or the view has another type.
        target.usernameEditText = Utils.findRequiredViewAsType(source, R.id.activity_login_username, "field 'usernameEditText'", EditText.class);
        target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.activity_login_password, "field 'passwordEditText'", EditText.class);

        View view = Utils.findRequiredView(source, R.id.activity_login_confirm, "field 'confirmButton' and method 'onClick'");
        target.confirmButton = Utils.castView(view, R.id.activity_login_confirm, "field 'confirmButton'", Button.class);
        confirmView = view;
        // The debouncing listener ignores a further tap until the previous click has been handled,
        // so a quick double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                // All seven listeners call the same onClick, so the activity tells the sources
                // apart by the view it is passed.
                target.onClick(p0);
            }
        });

        // The remaining six views only need click handling, so no activity field is assigned for
        // them.
        view = Utils.findRequiredView(source, R.id.toolbar_back_arrow, "method 'onClick'");
        backArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.toolbar_right_textView, "method 'onClick'");
        rightTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.activity_login_find_password, "method 'onClick'");
        findPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.lactivity_login_register, "method 'onClick'");
        registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.login_tv_wei_chat, "method 'onClick'");
        weChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.login_tv_qq, "method 'onClick'");
        qqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override @CallSuper public void unbind() {
        UserPasswordLoginActivity target = this.target;
        // A second unbind call fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.usernameEditText = null;
        target.passwordEditText = null;
        target.confirmButton = null;

        // Each anonymous listener captures the activity, so clearing them stops the views from
        // keeping it reachable after unbind.
        confirmView.setOnClickListener(null);
        confirmView = null;
        backArrowView.setOnClickListener(null);
        backArrowView = null;
        rightTextView.setOnClickListener(null);
        rightTextView = null;
        findPasswordView.setOnClickListener(null);
        findPasswordView = null;
        registerView.setOnClickListener(null);
        registerView = null;
        weChatView.setOnClickListener(null);
        weChatView = null;
        qqView.setOnClickListener(null);
        qqView = null;
    }
}
