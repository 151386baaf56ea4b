/*
 * Lists question modules, each row showing the module's Name and Tips. Only a tap on the Tips
 * text, not the whole row, passes the module to the OnQuestionBankListDetailsListener, and nothing
 * happens while no listener is set. setDataList stores the list without refreshing, so callers
 * must call notifyDataSetChanged afterwards.
 */
package cn.miteren.kou.dai.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.bean.QuestionModuleBean;
import cn.miteren.kou.dai.inter.OnQuestionBankListDetailsListener;
import cn.miteren.kou.dai.utils.UIUtils;

import java.util.List;

/**
 * 包含试题的模块列表
 */

public class QuestionBankListDetailsRecyclerAdapter extends RecyclerView.Adapter<QuestionBankListDetailsRecyclerAdapter.QuestionBankListDetailsRecyclerViewHolder> {
    private List<QuestionModuleBean> moduleBeanList;
    private OnQuestionBankListDetailsListener listener;

    class QuestionBankListDetailsRecyclerViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView count;

        public QuestionBankListDetailsRecyclerViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.item_question_bank_list_details_title);
            count = (TextView) itemView.findViewById(R.id.item_question_bank_list_details_count);
        }
    }

    @Override
    public QuestionBankListDetailsRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated through UIUtils.layoutInflater with the RecyclerView as parent.
        View view = UIUtils.layoutInflater(R.layout.item_question_bank_list_details, parent);
        return new QuestionBankListDetailsRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(QuestionBankListDetailsRecyclerViewHolder holder, int position) {
        final QuestionModuleBean moduleBean = moduleBeanList.get(position);
        holder.title.setText(moduleBean.Name);
        holder.count.setText(moduleBean.Tips);
        // The click listener sits on the count view alone and is set again on every bind, so it
        // always reports the module currently bound to that holder.
        holder.count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener !=null){
                    listener.clickItem(moduleBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return moduleBeanList == null ? 0 : moduleBeanList.size();
    }

    public void setDataList(List<QuestionModuleBean> moduleBeanList) {
        this.moduleBeanList = moduleBeanList;
    }

    public void setOnQuestionBankListDetailsListener(OnQuestionBankListDetailsListener listener){
        this.listener = listener;
    }
}
