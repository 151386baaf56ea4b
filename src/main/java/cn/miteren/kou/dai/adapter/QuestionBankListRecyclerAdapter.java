/*
 * Shows a tree of question-bank categories as a flat, expandable list on top of
 * BaseInfiniteRecyclerAdapter. setDataList flags every top-level entry. childList then recursively
 * wraps each entry and its nested sysClassOut list into BaseInfiniteBean nodes, and the resulting
 * roots are kept in infiniteList, which getListData hands to the base class. For each shown node,
 * bindViewHolder draws the connector lines and the expand icon from the node's flags, writes the
 * title and the done/total progress, and forwards taps on the status image to the registered
 * listener.
 */
package cn.miteren.kou.dai.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.base.BaseInfiniteBean;
import cn.miteren.kou.dai.bean.QuestionBankInfiniteBean;
import cn.miteren.kou.dai.inter.OnQuestionItemClickListener;
import cn.miteren.kou.dai.utils.UIUtils;

import java.util.LinkedList;
import java.util.List;

public class QuestionBankListRecyclerAdapter extends BaseInfiniteRecyclerAdapter<QuestionBankInfiniteBean, QuestionBankListRecyclerAdapter.QuestionBankListRecyclerViewHolder> {

    /**
     * Root nodes built by setDataList. getListData returns this same instance, so it is cleared
     * and refilled in place rather than replaced.
     */
    private LinkedList<BaseInfiniteBean<QuestionBankInfiniteBean>> infiniteList = new LinkedList<>();

    private OnQuestionItemClickListener listener;

    @Override
    protected QuestionBankListRecyclerViewHolder getLayoutView(ViewGroup parent) {
        return new QuestionBankListRecyclerViewHolder(UIUtils.layoutInflater(R.layout.item_question_bank_list_infinite, parent));
    }

    @Override
    protected void bindViewHolder(QuestionBankListRecyclerViewHolder holder, int position, BaseInfiniteBean<QuestionBankInfiniteBean> bean) {
        final QuestionBankInfiniteBean data = bean.getListData();
        // Top-level entries have no line above them; every nested entry shows one.
        holder.upLineView.setVisibility(data.isTotalParent ? View.INVISIBLE : View.VISIBLE);
        // Reset first because holders are recycled; the branches below turn it back on only where
        // a line should continue downward.
        holder.downLineView.setVisibility(View.INVISIBLE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.upLineView.getLayoutParams();
        // Rows whose entry has a sysClassOut list, even an empty one, get a 10dp upper line; rows
        // with a null list get 15dp.
        params.height = UIUtils.dip2px(data.sysClassOut != null ? 10 : 15);
        holder.upLineView.setLayoutParams(params);
        // An expanded node always continues its line downward to its children.
        if (bean.isSpread()) {
            holder.downLineView.setVisibility(View.VISIBLE);
            holder.iconImageView.setImageResource(R.drawable.record_expand_icon);
        } else {
            // A collapsed node continues the line only when it is nested and not marked as the
            // last in its list, so the connector stops at the final sibling.
            if (!data.isTotalParent && !data.isLastChild) {
                holder.downLineView.setVisibility(View.VISIBLE);
            }
            // A non-null sysClassOut picks the inexpand icon, and a null one picks the noexpand
            // icon.
            holder.iconImageView.setImageResource(data.sysClassOut != null ? R.drawable.record_inexpand_icon : R.drawable.record_noexpand_icon);
        }
        holder.titleTextView.setText(data.Name);
        // Shows done over total. For example, hasCount 3 and totalCount 10 give "3/10" and a bar
        // filled to 3 of 10.
        holder.doNumberTextView.setText(data.hasCount + "/" + data.totalCount);
        holder.progressBar.setMax(data.totalCount);
        holder.progressBar.setProgress(data.hasCount);
        // The final local data is captured, so a tap reports the entry bound at that moment; each
        // rebind replaces the click listener.
        holder.statusImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.questionClick(data);
                }
            }
        });
    }

    @Override
    protected LinkedList<BaseInfiniteBean<QuestionBankInfiniteBean>> getListData() {
        return infiniteList;
    }

    /**
     * The list must not be null, since the loop iterates it directly. An empty list leaves
     * infiniteList empty because childList returns null for it.
     */
    public void setDataList(List<QuestionBankInfiniteBean> list) {
        infiniteList.clear();
        for (QuestionBankInfiniteBean data : list) {
            // Every top-level entry is marked both as a root and as last, so roots draw no upper
            // line and their children receive true as the isFirst flag below.
            data.isLastChild = true;
            data.isTotalParent = true;
        }
        LinkedList<BaseInfiniteBean<QuestionBankInfiniteBean>> children = childList(list, true);
        if (children != null) {
            infiniteList.addAll(children);
        }
    }

    /**
     * Returns null for a null or empty list; otherwise it returns one node per entry, in the same
     * order, each carrying its subtree. isFirst is the parent's isLastChild: when it is true the
     * final entry of this list is marked last, and when it is false no entry is marked here.
     * Example: with roots A and B, where A has children a1 and a2, A is marked last, so a2 is
     * marked too. The last of a1's children is marked only if a1.isLastChild was already true.
     */
    public LinkedList<BaseInfiniteBean<QuestionBankInfiniteBean>> childList(List<QuestionBankInfiniteBean> list, boolean isFirst) {
        if (list != null && list.size() > 0) {
            int length = list.size();
            LinkedList<BaseInfiniteBean<QuestionBankInfiniteBean>> childList = new LinkedList<>();
            for (int i = 0; i < length; i++) {
                QuestionBankInfiniteBean bean = list.get(i);
                if (isFirst) {
                    if (i == list.size() - 1) {
                        bean.isLastChild = true;
                    }
                }
                BaseInfiniteBean<QuestionBankInfiniteBean> baseInfiniteBean = new BaseInfiniteBean<>();
                // Recursion descends through sysClassOut until it reaches a null or empty list,
                // which becomes a null children list.
                baseInfiniteBean.setChildrenList(childList(bean.sysClassOut, bean.isLastChild));
                baseInfiniteBean.setListData(bean);
                childList.add(baseInfiniteBean);
            }
            return childList;
        }
        return null;
    }

    /**
     * Only one listener is kept; passing null stops taps from being reported.
     */
    public void setOnQuestionItemClickListener(OnQuestionItemClickListener listener) {
        this.listener = listener;
    }

    class QuestionBankListRecyclerViewHolder extends RecyclerView.ViewHolder {
        public View upLineView;
        public ImageView iconImageView;
        public View downLineView;
        public TextView titleTextView;
        public TextView doNumberTextView;
        public ImageView statusImageView;
        public ProgressBar progressBar;

        public QuestionBankListRecyclerViewHolder(View itemView) {
            super(itemView);
            upLineView = itemView.findViewById(R.id.item_question_bank_list_up_line);
            iconImageView = (ImageView) itemView.findViewById(R.id.iitem_question_bank_list_icon);
            downLineView = itemView.findViewById(R.id.item_question_bank_list_down_line);
            titleTextView = (TextView) itemView.findViewById(R.id.item_question_bank_list_title);
            statusImageView = (ImageView) itemView.findViewById(R.id.item_question_bank_list_status);
            doNumberTextView = (TextView) itemView.findViewById(R.id.item_question_bank_list_progress_text);
            progressBar = (ProgressBar) itemView.findViewById(R.id.item_question_bank_list_progress);
        }
    }


}
