/*
 * ButterKnife binder for UserNoteQuestionFragment. The constructor finds the radio group and the
 * latest and classified buttons in the given root view and assigns them to the fragment's fields.
 * unbind sets them back to null.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.alluserrecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class UserNoteQuestionFragment_ViewBinding implements Unbinder {
    private UserNoteQuestionFragment target;

    @UiThread
    public UserNoteQuestionFragment_ViewBinding(UserNoteQuestionFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the id is absent or the view has another
        // type.
        target.user_notes_radiogroup = Utils.findRequiredViewAsType(source, R.id.user_notes_radiogroup, "field 'user_notes_radiogroup'", RadioGroup.class);
        target.user_notes_latest = Utils.findRequiredViewAsType(source, R.id.user_notes_latest, "field 'user_notes_latest'", RadioButton.class);
        target.user_notes_classfi = Utils.findRequiredViewAsType(source, R.id.user_notes_classfi, "field 'user_notes_classfi'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserNoteQuestionFragment target = this.target;
        // Unbinding twice throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.user_notes_radiogroup = null;
        target.user_notes_latest = null;
        target.user_notes_classfi = null;
    }
}
