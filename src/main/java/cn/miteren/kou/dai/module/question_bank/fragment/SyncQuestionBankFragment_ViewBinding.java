/*
 * Connects SyncQuestionBankFragment's view fields to the views in its layout through butterknife's
 * Utils: the constructor looks up each field's view by ID in the source view and assigns it, and
 * unbind clears them all again. The two calls must pair up once each; a second unbind throws.
 */
package cn.miteren.kou.dai.module.question_bank.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.view.EmptyRecyclerView;

public class SyncQuestionBankFragment_ViewBinding implements Unbinder {
  private SyncQuestionBankFragment target;

  @UiThread
  public SyncQuestionBankFragment_ViewBinding(SyncQuestionBankFragment target, View source) {
    this.target = target;

    // A required lookup fails when the ID is absent or the view is not of the stated class; the
    // quoted field name identifies which field failed.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.fragment_sync_question_radio_group, "field 'radioGroup'", RadioGroup.class);
    target.testPaperRadioButton = Utils.findRequiredViewAsType(source, R.id.fragment_sync_question_test_paper_radio_button, "field 'testPaperRadioButton'", RadioButton.class);
    target.questionListRadioButton = Utils.findRequiredViewAsType(source, R.id.fragment_sync_question_radio_button, "field 'questionListRadioButton'", RadioButton.class);
    target.testPaperRecycler = Utils.findRequiredViewAsType(source, R.id.fragment_sync_question_bank_test_paper_recycler, "field 'testPaperRecycler'", EmptyRecyclerView.class);
    target.questionRecycler = Utils.findRequiredViewAsType(source, R.id.fragment_sync_question_bank_recycler, "field 'questionRecycler'", EmptyRecyclerView.class);
    // The empty-state view is bound as a plain View, so any view type in the layout fits.
    target.emptyDataView = Utils.findRequiredView(source, R.id.no_data_text_view, "field 'emptyDataView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SyncQuestionBankFragment target = this.target;
    // Clearing target first turns a repeated unbind into this exception instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment holding no references to the destroyed view tree.
    target.radioGroup = null;
    target.testPaperRadioButton = null;
    target.questionListRadioButton = null;
    target.testPaperRecycler = null;
    target.questionRecycler = null;
    target.emptyDataView = null;
  }
}
