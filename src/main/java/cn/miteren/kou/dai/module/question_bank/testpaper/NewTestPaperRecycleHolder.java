/*
 * Holds the views of one option row, looked up by id once when the holder is created so binding
 * does not search again. These are the option label, its content text, the row root and the
 * correct-answer mark that the adapter shows or hides.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.miteren.kou.dai.R;

public class NewTestPaperRecycleHolder extends RecyclerView.ViewHolder {
    public TextView choice_name;
    public TextView choice_content;
    public LinearLayout choice_rootview;
    public TextView choice_is_right;
    public NewTestPaperRecycleHolder(View itemView) {
        super(itemView);
        choice_name = (TextView) itemView.findViewById(R.id.choice_name);
        choice_content = (TextView) itemView.findViewById(R.id.choice_content);
        choice_rootview = (LinearLayout) itemView.findViewById(R.id.choice_rootview);
        choice_is_right = (TextView) itemView.findViewById(R.id.choice_is_right);
    }
}
