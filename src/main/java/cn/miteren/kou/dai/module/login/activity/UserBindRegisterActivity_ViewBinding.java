/*
 * Connects UserBindRegisterActivity to its layout. The constructor finds each required view under
 * the source view, casts it and stores it in the activity's fields. It then attaches listeners
 * that forward clicks from the code, confirm and back views to the activity's single onClick.
 * Those three clicked views are also kept here so unbind can detach their listeners after nulling
 * every field it set.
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

public class UserBindRegisterActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which turns a second unbind call into an IllegalStateException.
     */
    private UserBindRegisterActivity target;

    private View view2131230814;
    private View view2131231277;
    private View view2131231655;

    @UiThread
    public UserBindRegisterActivity_ViewBinding(UserBindRegisterActivity target) {
        // Uses the window's decor view as the search root, so any view from the content layout can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserBindRegisterActivity_ViewBinding(final UserBindRegisterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the view is absent or of another type, and the quoted
        // description appears in that error message.
        target.phoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.login_phone_number_edit_text, "field 'phoneNumberEditText'", EditText.class);
        target.codeEditText = Utils.findRequiredViewAsType(source, R.id.login_code_edit_text, "field 'codeEditText'", EditText.class);
        // The code view is looked up once and used both as a field and as a click source, so its
        // description names both.
        view = Utils.findRequiredView(source, R.id.login_get_code_text_view, "field 'getCodeButton' and method 'onClick'");
        target.getCodeButton = Utils.castView(view, R.id.login_get_code_text_view, "field 'getCodeButton'", TextView.class);
        view2131231277 = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled, so a quick double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound as a plain View with no cast, since the activity only changes its visibility.
        target.passwordRootView = Utils.findRequiredView(source, R.id.login_password_root_view, "field 'passwordRootView'");
        target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.login_password_edit_text, "field 'passwordEditText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.activity_user_bind_register_button, "field 'confirmButton' and method 'onClick'");
        target.confirmButton = Utils.castView(view, R.id.activity_user_bind_register_button, "field 'confirmButton'", Button.class);
        view2131230814 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back arrow is only a click source, so no activity field is assigned for it.
        view = Utils.findRequiredView(source, R.id.toolbar_back_arrow, "method 'onClick'");
        view2131231655 = view;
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
        UserBindRegisterActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.phoneNumberEditText = null;
        target.codeEditText = null;
        target.getCodeButton = null;
        target.passwordRootView = null;
        target.passwordEditText = null;
        target.confirmButton = null;

        // Each of these views came from findRequiredView, which would have thrown in the
        // constructor if one were missing, so none is null on the first unbind. Removing the
        // listeners drops the anonymous classes that hold the activity.
        view2131231277.setOnClickListener(null);
        view2131231277 = null;
        view2131230814.setOnClickListener(null);
        view2131230814 = null;
        view2131231655.setOnClickListener(null);
        view2131231655 = null;
    }
}
