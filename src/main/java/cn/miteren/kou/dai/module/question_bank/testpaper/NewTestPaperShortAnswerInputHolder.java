/*
 * Holds the views of the short-answer row, each found by id once when the holder is created.
 * NewTestPaperRecycleAdapter passes the holder to the presenter's dealShortAnswer, which fills
 * them. The fields come in groups: an EditText with a commit TextView, a RelativeLayout, two
 * further TextViews, and a pair named for true and false selection.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.miteren.kou.dai.R;

public class NewTestPaperShortAnswerInputHolder extends RecyclerView.ViewHolder {

    public EditText newtest_study_ask_input;
    public TextView newtest_study_ask_commit_tv;

    public RelativeLayout newtest_study_useranswer_showrll;

    public TextView newtest_start_study_new_answer;
    public TextView newtest_study_answer_usercontent;

    public TextView newtest_study_ask_select_true;
    public TextView newtest_study_ask_select_false;

    public NewTestPaperShortAnswerInputHolder(View itemView) {
        super(itemView);

        newtest_study_ask_input = (EditText) itemView.findViewById(R.id.newtest_study_ask_input);
        newtest_study_ask_commit_tv = (TextView) itemView.findViewById(R.id.newtest_study_ask_commit_tv);

        newtest_study_useranswer_showrll = (RelativeLayout) itemView.findViewById(R.id.newtest_study_useranswer_showrll);

        newtest_start_study_new_answer = (TextView) itemView.findViewById(R.id.newtest_start_study_new_answer);
        newtest_study_answer_usercontent = (TextView) itemView.findViewById(R.id.newtest_study_answer_usercontent);

        newtest_study_ask_select_true = (TextView) itemView.findViewById(R.id.newtest_study_ask_select_true);
        newtest_study_ask_select_false = (TextView) itemView.findViewById(R.id.newtest_study_ask_select_false);
    }
}
