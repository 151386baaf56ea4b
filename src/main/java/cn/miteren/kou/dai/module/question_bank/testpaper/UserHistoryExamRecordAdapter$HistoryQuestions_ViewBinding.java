/*
 * Connects the seven view fields of one UserHistoryExamRecordAdapter.HistoryQuestions row holder
 * to views of its row, and later releases them. The constructor looks up each id inside the row's
 * source view, casts it and stores it in the holder. unbind runs at most once afterwards, on the
 * UI thread like the constructor, and nulls the same seven fields.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class UserHistoryExamRecordAdapter$HistoryQuestions_ViewBinding implements Unbinder {
  private UserHistoryExamRecordAdapter.HistoryQuestions target;

  @UiThread
  public UserHistoryExamRecordAdapter$HistoryQuestions_ViewBinding(
      UserHistoryExamRecordAdapter.HistoryQuestions target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row view or the view has another
    // type, so a mismatch between the layout and these fields fails here, when the row is bound,
    // rather than when the field is first used.
    target.historCompleteLabel = Utils.findRequiredViewAsType(source, R.id.histor_complete_label, "field 'historCompleteLabel'", ImageView.class);
    target.historTitle = Utils.findRequiredViewAsType(source, R.id.histor_title, "field 'historTitle'", TextView.class);
    target.historFenshu = Utils.findRequiredViewAsType(source, R.id.histor_fenshu, "field 'historFenshu'", TextView.class);
    target.historTime = Utils.findRequiredViewAsType(source, R.id.histor_time, "field 'historTime'", TextView.class);
    target.historTinum = Utils.findRequiredViewAsType(source, R.id.histor_tinum, "field 'historTinum'", TextView.class);
    target.historJixuAnswer = Utils.findRequiredViewAsType(source, R.id.histor_jixu_answer, "field 'historJixuAnswer'", TextView.class);
    target.historChakanEvaluation = Utils.findRequiredViewAsType(source, R.id.histor_chakan_evaluation, "field 'historChakanEvaluation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserHistoryExamRecordAdapter.HistoryQuestions target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historCompleteLabel = null;
    target.historTitle = null;
    target.historFenshu = null;
    target.historTime = null;
    target.historTinum = null;
    target.historJixuAnswer = null;
    target.historChakanEvaluation = null;
  }
}
