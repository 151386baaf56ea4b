/*
 * Connects NewAnswerSheetActivity's three view fields and its OnClick method to the views under a
 * given root, and undoes that in unbind. Clicks on reset_test and end_test pass through
 * DebouncingOnClickListener, which filters rapid repeat clicks, before reaching OnClick.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class NewAnswerSheetActivity_ViewBinding implements Unbinder {
  private NewAnswerSheetActivity target;

  private View view2131231507;

  private View view2131231005;

  @UiThread
  public NewAnswerSheetActivity_ViewBinding(NewAnswerSheetActivity target) {
    // The activity's decor view is used as the root, so each id is looked up in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAnswerSheetActivity_ViewBinding(final NewAnswerSheetActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when an id is missing from the layout, naming the field or
    // method in the message.
    target.new_answersheet_rcv = Utils.findRequiredViewAsType(source, R.id.new_answersheet_rcv, "field 'new_answersheet_rcv'", RecyclerView.class);
    target.statusTestRootView = Utils.findRequiredView(source, R.id.activity_answer_sheet_status_test_view, "field 'statusTestRootView'");
    target.statusExeriseRootView = Utils.findRequiredView(source, R.id.activity_answer_sheet_status_exerise_view, "field 'statusExeriseRootView'");
    view = Utils.findRequiredView(source, R.id.reset_test, "method 'OnClick'");
    // The click views are kept in these fields so that unbind can remove their listeners.
    view2131231507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_test, "method 'OnClick'");
    view2131231005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAnswerSheetActivity target = this.target;
    // A second unbind call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.new_answersheet_rcv = null;
    target.statusTestRootView = null;
    target.statusExeriseRootView = null;

    // Listeners are detached and references dropped, so these views no longer call back into the
    // activity.
    view2131231507.setOnClickListener(null);
    view2131231507 = null;
    view2131231005.setOnClickListener(null);
    view2131231005 = null;
  }
}
