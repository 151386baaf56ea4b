/*
 * Shows a list of collected questions, with an optional extra "show all" row after the last one.
 * setDataList stores the list and the flag without refreshing, so the caller must call
 * notifyDataSetChanged afterwards. getItemCount and getItemViewType use the flag to add and mark
 * that trailing row, and onCreateViewHolder picks its layout by type. onBindViewHolder fills
 * question rows and sends clicks to the OnLatestItemClick callback: a question's start button
 * reports (false, its QuestionID), and the show-all row reports (true, null).
 */
package cn.miteren.kou.dai.module.question_bank.testpaper;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.LatestCollectBean;
import cn.miteren.kou.dai.module.question_bank.testpaper.inter.OnLatestItemClick;
import cn.miteren.kou.dai.utils.UIUtils;

import java.util.List;

/**
 * 作用：(最新收藏适配器)
 */
public class LatestCollectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Data behind the question rows; it is null until setDataList is called, and getItemCount
     * reports 0 while it is null.
     */
    private List<LatestCollectBean.LatestCollectData.LatestCollectList> collectLists;
    private OnLatestItemClick onLatestItemClick;
    /**
     * When true, one extra row is appended after the last list entry.
     */
    private boolean isShowALL;

    public LatestCollectAdapter() {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 2 only comes from getItemViewType for the trailing row; any other type, including
        // the default from super, gets a question row.
        switch (viewType) {
            case 2://显示全部
                return new LatestCollectLookAllHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_latest_collect_lookall, parent, false));
            default:
                return new LatestCollectQuestionHolder(UIUtils.inflate(R.layout.item_latest_collect_question));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, and position indexes collectLists directly, which works
        // because the extra row is always last: with 3 items and the flag set, positions 0 to 2
        // are questions and position 3 is the show-all row.
        if (holder instanceof LatestCollectQuestionHolder) {
            final LatestCollectQuestionHolder latestCollectQuestionHolder = (LatestCollectQuestionHolder) holder;
            final LatestCollectBean.LatestCollectData.LatestCollectList latestCollectList = collectLists.get(position);
            latestCollectQuestionHolder.latest_collect_title.setText(latestCollectList.ClassName + "");
            latestCollectQuestionHolder.latest_collect_title.setCompoundDrawables(UIUtils.getDrawable(R.drawable.item_latest_collect_test), null, null, null);
            latestCollectQuestionHolder.latest_collect_type.setText(latestCollectList.QuestionType);
            latestCollectQuestionHolder.latest_collect_type.setCompoundDrawables(UIUtils.getDrawable(R.drawable.item_latest_collect_type), null, null, null);
            latestCollectQuestionHolder.latest_collect_content.setText(latestCollectList.QuestionContent);
            latestCollectQuestionHolder.latest_collect_date.setText(latestCollectList.CollectTime);
            latestCollectQuestionHolder.latest_collect_start_test.setCompoundDrawables(UIUtils.getDrawable(R.drawable.item_latest_collect_start_button), null, null, null);
            // The listener is set again on every bind, so a recycled holder reports the QuestionID
            // of the item it currently shows, captured in the final local above.
            latestCollectQuestionHolder.latest_collect_start_test.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks do nothing until setOnLatestItemClick has supplied a callback.
                    if (onLatestItemClick != null) {
                        onLatestItemClick.latestItemClick(false, latestCollectList.QuestionID);
                    }
                }
            });
        } else {
            LatestCollectLookAllHolder latestCollectLookAllHolder = (LatestCollectLookAllHolder) holder;
            latestCollectLookAllHolder.latest_collect_lookall_textview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onLatestItemClick != null) {
                        // The show-all row has no question, so it passes null and the receiver
                        // tells the cases apart by the first argument.
                        onLatestItemClick.latestItemClick(true, null);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (collectLists == null) return 0;
        else {
            if (isShowALL) {
                // One more than the list size, to make room for the show-all row.
                return collectLists.size() + 1;
            } else {
                return collectLists.size();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowALL) {
            // The position equal to the list size is the one after the last data item: with 5
            // items, position 5 gets type 2.
            if (position == collectLists.size()) {
                return 2;
            } else {
                return super.getItemViewType(position);
            }
        } else {
            return super.getItemViewType(position);
        }
    }


    //设置数据
    public void setDataList(List<LatestCollectBean.LatestCollectData.LatestCollectList> collectLists, boolean isShowALL) {
        // Only the reference is kept, so later changes to the caller's list show up on the next
        // bind.
        this.collectLists = collectLists;
        this.isShowALL = isShowALL;
    }

    //点击事件
    public void setOnLatestItemClick(OnLatestItemClick onLatestItemClick) {
        this.onLatestItemClick = onLatestItemClick;
    }

    /**
     * Holder for a question row; it looks up its five text views once so that binding does not
     * search the layout again.
     */
    class LatestCollectQuestionHolder extends RecyclerView.ViewHolder {

        public TextView latest_collect_title;
        public TextView latest_collect_type;
        public TextView latest_collect_content;
        public TextView latest_collect_date;
        public TextView latest_collect_start_test;

        public LatestCollectQuestionHolder(View itemView) {
            super(itemView);
            latest_collect_title = itemView.findViewById(R.id.latest_collect_title);
            latest_collect_type = itemView.findViewById(R.id.latest_collect_type);
            latest_collect_content = itemView.findViewById(R.id.latest_collect_content);
            latest_collect_date = itemView.findViewById(R.id.latest_collect_date);
            latest_collect_start_test = itemView.findViewById(R.id.latest_collect_start_test);
        }
    }

    /**
     * Holder for the show-all row; only its text view takes the click.
     */
    class LatestCollectLookAllHolder extends RecyclerView.ViewHolder {

        public TextView latest_collect_lookall_textview;

        public LatestCollectLookAllHolder(View itemView) {
            super(itemView);
            latest_collect_lookall_textview = itemView.findViewById(R.id.latest_collect_lookall_textview);
        }
    }
}
