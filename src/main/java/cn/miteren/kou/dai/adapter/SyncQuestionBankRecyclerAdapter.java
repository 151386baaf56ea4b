/*
 * Binds question-bank nodes, supplied through BaseInfiniteRecyclerAdapter, to rows of
 * item_sync_question_bank and shows only each node's title. getListData returns null, so this
 * adapter keeps no node list of its own.
 */
package cn.miteren.kou.dai.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.base.BaseInfiniteBean;
import cn.miteren.kou.dai.bean.SyncQuestionBankItemData;
import cn.miteren.kou.dai.utils.UIUtils;

import java.util.LinkedList;

public class SyncQuestionBankRecyclerAdapter extends BaseInfiniteRecyclerAdapter<SyncQuestionBankItemData, SyncQuestionBankRecyclerAdapter.SyncQuestionBankRecyclerViewHolder> {

    @Override
    protected SyncQuestionBankRecyclerViewHolder getLayoutView(ViewGroup parent) {
        return new SyncQuestionBankRecyclerViewHolder(UIUtils.layoutInflater(R.layout.item_sync_question_bank, parent));
    }

    @Override
    protected void bindViewHolder(SyncQuestionBankRecyclerViewHolder holder, int position, BaseInfiniteBean<SyncQuestionBankItemData> bean) {
        // The node's data must not be null. Its title is the only field shown, and the position is
        // not used.
        holder.title.setText(bean.getListData().title);
    }

    @Override
    protected LinkedList<BaseInfiniteBean<SyncQuestionBankItemData>> getListData() {
        return null;
    }

    class SyncQuestionBankRecyclerViewHolder extends RecyclerView.ViewHolder {

        public TextView title;

        public SyncQuestionBankRecyclerViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.item_sync_question_bank_title);
        }
    }
}
