/*
 * Binds the test-paper activity's view fields with ButterKnife and clears them again. The
 * one-argument constructor searches the activity's window decor view, and the two-argument one
 * searches any given root view. Each field is assigned from a required lookup that checks the
 * view's class. unbind nulls the same fields and can succeed only once per binding.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class NewTestPaperActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which marks the binding as cleared.
   */
  private NewTestPaperActivity target;

  @UiThread
  public NewTestPaperActivity_ViewBinding(NewTestPaperActivity target) {
    // The decor view is the root of the whole window, so views anywhere in the activity, including
    // the toolbar, can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewTestPaperActivity_ViewBinding(NewTestPaperActivity target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is missing under source or the
    // view is not of the given class.
    target.newtest_item_title = Utils.findRequiredViewAsType(source, R.id.newtest_item_title, "field 'newtest_item_title'", TextView.class);
    target.newtest_time_countdown = Utils.findRequiredViewAsType(source, R.id.newtest_time_countdown, "field 'newtest_time_countdown'", TextView.class);
    target.newtest_currentitem = Utils.findRequiredViewAsType(source, R.id.newtest_currentitem, "field 'newtest_currentitem'", TextView.class);
    target.newtest_viewpager = Utils.findRequiredViewAsType(source, R.id.newtest_viewpager, "field 'newtest_viewpager'", NewTestViewPager.class);
    target.newtest_radiogroup = Utils.findRequiredViewAsType(source, R.id.newtest_radiogroup, "field 'newtest_radiogroup'", RadioGroup.class);
    target.newtest_answersheet = Utils.findRequiredViewAsType(source, R.id.newtest_answersheet, "field 'newtest_answersheet'", RadioButton.class);
    target.newtest_look_answer = Utils.findRequiredViewAsType(source, R.id.newtest_look_answer, "field 'newtest_look_answer'", RadioButton.class);
    target.newtest_submit = Utils.findRequiredViewAsType(source, R.id.newtest_submit, "field 'newtest_submit'", RadioButton.class);
    target.newtest_appeal_friend = Utils.findRequiredViewAsType(source, R.id.newtest_appeal_friend, "field 'newtest_appeal_friend'", RadioButton.class);
    target.newtest_recovery_test = Utils.findRequiredViewAsType(source, R.id.newtest_recovery_test, "field 'newtest_recovery_test'", RadioButton.class);
    // These two fields take the toolbar image ids, whose names differ from the field names.
    target.imageView_title_right = Utils.findRequiredViewAsType(source, R.id.toolbar_right_image, "field 'imageView_title_right'", ImageView.class);
    target.imageview_title_right_left = Utils.findRequiredViewAsType(source, R.id.toolbar_right_left_image, "field 'imageview_title_right_left'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewTestPaperActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, using the local copy of the activity reference to
    // finish the work.
    this.target = null;

    target.newtest_item_title = null;
    target.newtest_time_countdown = null;
    target.newtest_currentitem = null;
    target.newtest_viewpager = null;
    target.newtest_radiogroup = null;
    target.newtest_answersheet = null;
    target.newtest_look_answer = null;
    target.newtest_submit = null;
    target.newtest_appeal_friend = null;
    target.newtest_recovery_test = null;
    target.imageView_title_right = null;
    target.imageview_title_right_left = null;
  }
}
