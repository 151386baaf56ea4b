/*
 * Lists test papers in a RecyclerView. Each row shows the paper title and how many people have
 * taken it, and tapping the start image reports that paper's ID to the registered listener.
 * setDataList stores the list as given, and that list is read directly for the count and for
 * binding.
 */
package cn.miteren.kou.dai.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.bean.PaperListBean;
import cn.miteren.kou.dai.inter.OnQBListTestPaperClickListener;
import cn.miteren.kou.dai.utils.UIUtils;

import java.util.List;

public class QuestionBankListTestPaperAdapter extends RecyclerView.Adapter<QuestionBankListTestPaperAdapter.QuestionBankListTestPaperViewHolder> {

    private List<PaperListBean> paperBeanList;

    private OnQBListTestPaperClickListener listener;

    @Override
    public QuestionBankListTestPaperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionBankListTestPaperViewHolder(UIUtils.layoutInflater(R.layout.item_question_bank_list_test_paper, parent));
    }

    @Override
    public void onBindViewHolder(QuestionBankListTestPaperViewHolder holder, int position) {
        // The position indexes straight into the stored list, so the list must not change size
        // without the RecyclerView being notified.
        final PaperListBean bean = paperBeanList.get(position);
        holder.title.setText(bean.Title);
        // Appends the fixed suffix to TestCount, so 12 shows as "12人做过".
        holder.doPeopleCount.setText(bean.TestCount + "人做过");
        holder.startExercise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so a listener set after binding still receives
                // taps.
                if (listener != null) {
                    listener.clickTestPaper(bean.ID);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, as before setDataList is called, shows no rows.
        return paperBeanList == null ? 0 : paperBeanList.size();
    }

    public void setDataList(List<PaperListBean> list) {
        // Keeps the caller's reference and does not notify the RecyclerView; the caller triggers
        // the refresh.
        this.paperBeanList = list;
    }

    class QuestionBankListTestPaperViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public ImageView startExercise;
        public TextView doPeopleCount;

        public QuestionBankListTestPaperViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.item_question_bank_list_test_paper_title);
            startExercise = (ImageView) itemView.findViewById(R.id.item_question_bank_list_test_paper_start_exercise);
            doPeopleCount = (TextView) itemView.findViewById(R.id.item_question_bank_list_test_paper_people_count);
        }
    }

    public void setOnQBListTestPaperClickListener(OnQBListTestPaperClickListener listener) {
        this.listener = listener;
    }

}
