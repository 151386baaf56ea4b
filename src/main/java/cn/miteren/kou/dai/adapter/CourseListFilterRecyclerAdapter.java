/*
 * Shows course filter groups, one row per group, with a title and a CustomWaterFallViewGroup
 * holding the group's options. The options are handed over only after the row is laid out, so the
 * group receives its measured width. An option tap is reported to an OnWaterFallClickListener with
 * the group's properName, not the option's name. reset clears every option's selected flag and
 * rebinds all rows.
 */
package cn.miteren.kou.dai.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.bean.CourseFilterData;
import cn.miteren.kou.dai.inter.OnWaterFallClickListener;
import cn.miteren.kou.dai.utils.UIUtils;
import cn.miteren.kou.dai.view.CustomWaterFallViewGroup;

import java.util.List;

public class CourseListFilterRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CourseFilterData> dataList;
    private OnWaterFallClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CourseListFilterRecyclerViewHolder(UIUtils.layoutInflater(R.layout.item_course_list_filter,parent));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The group is captured as final so both the posted runnable and the click handler use
        // this row's data.
        final CourseFilterData filterData = dataList.get(position);
        final CourseListFilterRecyclerViewHolder viewHolder = (CourseListFilterRecyclerViewHolder) holder;
        viewHolder.title.setText(filterData.name);
        // Wait for layout so the measured width is known
        viewHolder.viewGroup.post(new Runnable() {
            @Override
            public void run() {
                // Read inside the posted runnable; before layout the measured width would still be
                // 0.
                int width = viewHolder.viewGroup.getMeasuredWidth();
                viewHolder.viewGroup.setData(filterData.chidren,width);
            }
        });
        viewHolder.viewGroup.setOnWaterFallClickListener(new OnWaterFallClickListener() {
            @Override
            public void clickItem(String id, String name) {
                if (listener != null){
                    // The option's own name argument is dropped; the row's properName is sent with
                    // the option id instead.
                    listener.clickItem(id,filterData.properName);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list means no rows.
        return dataList == null?0:dataList.size();
    }

    /**
     * Does not notify; the list appears on the next refresh.
     */
    public void setDataList(List<CourseFilterData> dataList){
        this.dataList = dataList;
    }


    class CourseListFilterRecyclerViewHolder extends RecyclerView.ViewHolder{
        public TextView title;
        public CustomWaterFallViewGroup viewGroup;

        public CourseListFilterRecyclerViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.item_course_list_filter_title);
            // Both lookups run once per holder, so binding only sets data.
            viewGroup = (CustomWaterFallViewGroup) itemView.findViewById(R.id.item_course_list_filter_view_group);
        }
    }

    public void setOnWaterFallClickListener(OnWaterFallClickListener listener){
        this.listener = listener;
    }

    /**
     * Has no effect on a null list. Null children lists are skipped. After clearing the flags,
     * notifyDataSetChanged rebinds every row so each group redraws from the cleared state.
     */
    public void reset(){
        if (dataList != null){
            for (CourseFilterData filterData:dataList){
                if (filterData.chidren !=null){
                    for (CourseFilterData.ChidrenBean bean:filterData.chidren){
                        bean.selected = false;
                    }
                }
            }
            notifyDataSetChanged();
        }
    }
}
