/*
 * Looks up the fragment's radio group and its two radio buttons by id in the given root view,
 * assigns them to the fragment's fields, and clears them again on unbind. findRequiredViewAsType
 * throws when a view is missing or of another type, and it names the field from the description
 * string.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class UserCollectQuestionFragment_ViewBinding implements Unbinder {
  private UserCollectQuestionFragment target;

  @UiThread
  public UserCollectQuestionFragment_ViewBinding(UserCollectQuestionFragment target,
      View source) {
    this.target = target;

    target.radiogroup_user_collect_new = Utils.findRequiredViewAsType(source, R.id.radiogroup_user_collect_new, "field 'radiogroup_user_collect_new'", RadioGroup.class);
    target.button_user_collect_new = Utils.findRequiredViewAsType(source, R.id.button_user_collect_new, "field 'button_user_collect_new'", RadioButton.class);
    target.button_user_collect_total = Utils.findRequiredViewAsType(source, R.id.button_user_collect_total, "field 'button_user_collect_total'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCollectQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail the check above instead of running
    // again.
    this.target = null;

    target.radiogroup_user_collect_new = null;
    target.button_user_collect_new = null;
    target.button_user_collect_total = null;
  }
}
