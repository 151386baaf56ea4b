/*
 * Looks up every view of a text-analysis layout once, in the constructor, and keeps them in public
 * fields. List rows and the single-analysis screen can then reuse these references instead of
 * calling findViewById on every bind. The holder has no behaviour of its own; callers fill the
 * views and attach listeners.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.holder;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.module.question_bank.testpaper.ListViewOnMeasure;

/**
 * Views of a text analysis, used for fragment_text_anay and for the rows of
 * item_text_anaynis_test. A view the inflated layout lacks stays null.
 */
public class TextAnalysisHolder {

    public TextView text_anay_createtime;
    public TextView text_anay_source;
    public TextView text_anay_content;
    public TextView approve_test_analy;
    public TextView noapprove_test_analy;
    /**
     * These five are declared as plain View, so no cast is made and any widget type with the id
     * fits.
     */
    public View text_analysis_update;
    public View text_analysis_delete;
    public View confirm_update_analy;
    public View cancel_update_analy;
    public View text_analysis_approve_rootview;
    public LinearLayout text_analy_root_ll;
    public LinearLayout text_analy_root_ll2;
    public EditText analy_root_edit;
    /**
     * Typed ListViewOnMeasure, so the view with this id, if present, must be that class or a
     * subclass.
     */
    public ListViewOnMeasure all_analy_lvm;

    public TextAnalysisHolder(View root) {
        // findViewById returns null when root lacks the id, and casting null succeeds, so one
        // holder fits both layouts. A view that is present but of another type throws
        // ClassCastException here.
        text_anay_createtime = (TextView) root.findViewById(R.id.text_anay_createtime);
        text_anay_source = (TextView) root.findViewById(R.id.text_anay_source);
        text_anay_content = (TextView) root.findViewById(R.id.text_anay_content);
        approve_test_analy = (TextView) root.findViewById(R.id.approve_test_analy);
        noapprove_test_analy = (TextView) root.findViewById(R.id.noapprove_test_analy);
        text_analysis_update = root.findViewById(R.id.text_analysis_update);
        text_analysis_delete = root.findViewById(R.id.text_analysis_delete);
        confirm_update_analy = root.findViewById(R.id.confirm_update_analy);
        cancel_update_analy = root.findViewById(R.id.cancel_update_analy);
        text_analysis_approve_rootview = root.findViewById(R.id.text_analysis_approve_rootview);
        text_analy_root_ll = (LinearLayout) root.findViewById(R.id.text_analy_root_ll);
        text_analy_root_ll2 = (LinearLayout) root.findViewById(R.id.text_analy_root_ll2);
        analy_root_edit = (EditText) root.findViewById(R.id.analy_root_edit);
        all_analy_lvm = (ListViewOnMeasure) root.findViewById(R.id.all_analy_lvm);
    }
}
