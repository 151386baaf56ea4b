/*
 * Connects UserDynamicLoginActivity to its layout. The constructor finds each required view, casts
 * it into one of the activity's eight fields and attaches debouncing listeners to seven clickable
 * views. Every listener forwards to the activity's onClick, where a switch on the view id picks
 * the action. The clickable views are also held here so unbind can null the activity's fields and
 * detach each listener.
 */
package cn.miteren.kou.dai.module.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class UserDynamicLoginActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which makes a repeated unbind throw instead of silently running again.
     */
    private UserDynamicLoginActivity target;

    /**
     * Each of these seven views has a listener attached in the constructor and removed in unbind.
     */
    private View view2131230997;
    private View view2131230996;
    private View view2131231277;
    private View view2131231285;
    private View view2131231283;
    private View view2131231658;
    private View view2131231655;

    @UiThread
    public UserDynamicLoginActivity_ViewBinding(UserDynamicLoginActivity target) {
        // Searches from the window's decor view, so every view in the content layout is reachable.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserDynamicLoginActivity_ViewBinding(final UserDynamicLoginActivity target, View source) {
        this.target = target;

        View view;
        target.phoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.login_phone_number_edit_text, "field 'phoneNumberEditText'", EditText.class);
        target.codeEditText = Utils.findRequiredViewAsType(source, R.id.login_code_edit_text, "field 'codeEditText'", EditText.class);
        // The code view serves as a field and a click source, so it is found once, cast, stored
        // and given a listener.
        view = Utils.findRequiredView(source, R.id.login_get_code_text_view, "field 'getCodeButton' and method 'onClick'");
        target.getCodeButton = Utils.castView(view, R.id.login_get_code_text_view, "field 'getCodeButton'", TextView.class);
        view2131231277 = view;
        // The debouncing listener ignores a click arriving before the previous one has been
        // handled, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.passwordRootView = Utils.findRequiredView(source, R.id.login_password_root_view, "field 'passwordRootView'");
        target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.login_password_edit_text, "field 'passwordEditText'", EditText.class);
        // Stored without a cast or listener; the activity only toggles its visibility per page
        // mode.
        target.thirdLoginRootView = Utils.findRequiredView(source, R.id.login_third_login_root_view, "field 'thirdLoginRootView'");
        view = Utils.findRequiredView(source, R.id.dynamic_btn_reg, "field 'confirmButton' and method 'onClick'");
        target.confirmButton = Utils.castView(view, R.id.dynamic_btn_reg, "field 'confirmButton'", Button.class);
        view2131230997 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The login link is both the loginTextView field and a click source, so, like the code and
        // confirm views, it is found once and used for both.
        view = Utils.findRequiredView(source, R.id.dynamic_btn_login, "field 'loginTextView' and method 'onClick'");
        target.loginTextView = Utils.castView(view, R.id.dynamic_btn_login, "field 'loginTextView'", TextView.class);
        view2131230996 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here on the views only take clicks, so nothing is assigned on the activity.
        view = Utils.findRequiredView(source, R.id.toolbar_back_arrow, "method 'onClick'");
        view2131231655 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_right_textView, "method 'onClick'");
        view2131231658 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_tv_wei_chat, "method 'onClick'");
        view2131231285 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The QQ and WeChat views share onClick with the rest; the activity tells them apart by
        // id.
        view = Utils.findRequiredView(source, R.id.login_tv_qq, "method 'onClick'");
        view2131231283 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserDynamicLoginActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the other steps, so any later unbind call hits the check above.
        this.target = null;

        target.phoneNumberEditText = null;
        target.codeEditText = null;
        target.getCodeButton = null;
        target.passwordRootView = null;
        target.passwordEditText = null;
        target.thirdLoginRootView = null;
        target.confirmButton = null;
        target.loginTextView = null;

        // findRequiredView would have thrown in the constructor for any missing view, so none of
        // these is null on the first unbind. The listeners capture the constructor's target
        // parameter rather than this field, so removing them is what stops clicks reaching the
        // activity.
        view2131231277.setOnClickListener(null);
        view2131231277 = null;
        view2131230997.setOnClickListener(null);
        view2131230997 = null;
        view2131230996.setOnClickListener(null);
        view2131230996 = null;
        view2131231655.setOnClickListener(null);
        view2131231655 = null;
        view2131231658.setOnClickListener(null);
        view2131231658 = null;
        view2131231285.setOnClickListener(null);
        view2131231285 = null;
        view2131231283.setOnClickListener(null);
        view2131231283 = null;
    }
}
