/*
 * Shows grades in a grid, grouped under section titles. setDataList flattens each group into its
 * name, stored as a String, followed by its child SelectUserGradeData entries, all in one Object
 * list. getItemViewType tells the two kinds apart, and the grid span lookup makes titles fill a
 * whole row. onBindViewHolder styles one shared TextView layout either as a left-aligned title or
 * as a centered, clickable grade cell, and highlights the current grade. Taps on grade cells pass
 * the grade id and name to the listener.
 */
package cn.miteren.kou.dai.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.bean.SelectUserGradeData;
import cn.miteren.kou.dai.inter.OnGradeItemClickListener;
import cn.miteren.kou.dai.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectUserGradeRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Mixes String titles and SelectUserGradeData items; an entry of any other type is bound with
     * only the default color.
     */
    private List<Object> dataList = new ArrayList<>();

    private OnGradeItemClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Both view types use the same layout, and its root view is the TextView the holder keeps.
        return new SelectUserGradeRecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_grade_content, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Object data = dataList.get(position);
        SelectUserGradeRecyclerViewHolder viewHolder = (SelectUserGradeRecyclerViewHolder) holder;
        // Set on every bind so a recycled view starts from the default color before either branch
        // adjusts it.
        viewHolder.textView.setTextColor(UIUtils.getColor(R.color.textColor6));
        if (data instanceof String) {
            viewHolder.textView.setText((CharSequence) data);
            viewHolder.textView.setTextSize(14);
            viewHolder.textView.setTextColor(UIUtils.getColor(R.color.textColor3));
            viewHolder.textView.setGravity(Gravity.LEFT);
            ((RecyclerView.LayoutParams) viewHolder.textView.getLayoutParams()).setMargins(UIUtils.dip2px(13), 0, 0, 0);
            viewHolder.textView.setBackground(null);
        } else if (data instanceof SelectUserGradeData) {
            final SelectUserGradeData userClass = (SelectUserGradeData) data;
            viewHolder.textView.setTextSize(13);
            viewHolder.textView.setText(userClass.getName());
            viewHolder.textView.setTextColor(UIUtils.getColor(R.color.textColor6));
            viewHolder.textView.setGravity(Gravity.CENTER);
            ((RecyclerView.LayoutParams) viewHolder.textView.getLayoutParams()).setMargins(UIUtils.dip2px(13), UIUtils.dip2px(13), UIUtils.dip2px(13), UIUtils.dip2px(13));
            viewHolder.textView.setBackground(UIUtils.getDrawable(R.drawable.select_zone_grade_root_bg));
            // An entry matches the current grade when its id is non-empty and equals
            // UIUtils.getGradeId(); a matching cell gets the accent text color.
            if (!TextUtils.isEmpty(userClass.getId()) && userClass.getId().equals(UIUtils.getGradeId())) {
                viewHolder.textView.setTextColor(UIUtils.getColor(R.color.colorAccount));
            }
            viewHolder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.itemClick(userClass.getId(), userClass.getName());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 1 marks a title and 2 a grade; the span lookup depends on these values.
        return dataList.get(position) instanceof String ? 1 : 2;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Only grid managers get the lookup, and the manager must already be set when the adapter
        // is attached for this check to see it.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // 标题占满整行
                    return getItemViewType(position) == 1 ? manager.getSpanCount() : 1;
                }
            });
        }
    }

    public void setDataList(List<SelectUserGradeData> list) {
        // Example: groups G1 with [a, b] and G2 with [c] become ["G1", a, b, "G2", c]. In a
        // three-column grid, G1 and G2 each fill a row, and a and b share the row after G1.
        // getChildren must not return null, since addAll needs a collection.
        dataList.clear();
        if (list != null && list.size() > 0) {
            int length = list.size();
            for (int i = 0; i < length; i++) {
                SelectUserGradeData data = list.get(i);
                dataList.add(data.getName());
                dataList.addAll(data.getChildren());
            }
        }
    }

    class SelectUserGradeRecyclerViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public SelectUserGradeRecyclerViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView;
        }
    }

    public void setOnGradeItemClickListener(OnGradeItemClickListener listener) {
        this.listener = listener;
    }

}
