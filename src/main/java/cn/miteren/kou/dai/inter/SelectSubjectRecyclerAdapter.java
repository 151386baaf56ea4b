/*
 * RecyclerView adapter that shows each MainCourseTopModuleData's name in a single TextView row.
 * Tapping a row starts AllUserRecordActivity with that item's id as the subjectID extra. The list
 * comes only from setDataList, and until then the adapter reports zero rows.
 */
package cn.miteren.kou.dai.inter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.bean.MainCourseTopModuleData;
import cn.miteren.kou.dai.module.question_bank.testpaper.AllUserRecordActivity;
import cn.miteren.kou.dai.utils.UIUtils;

import java.util.List;

public class SelectSubjectRecyclerAdapter extends RecyclerView.Adapter<SelectSubjectRecyclerAdapter.SelectSubjectRecyclerViewHolder> {

    private List<MainCourseTopModuleData> dataList;

    @Override
    public SelectSubjectRecyclerAdapter.SelectSubjectRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectSubjectRecyclerViewHolder(UIUtils.layoutInflater(R.layout.item_select_subject, parent));
    }

    @Override
    public void onBindViewHolder(SelectSubjectRecyclerAdapter.SelectSubjectRecyclerViewHolder holder, int position) {
        // Declared final so the click listener below captures the item for this position at bind
        // time.
        final MainCourseTopModuleData moduleData = dataList.get(position);

        holder.title.setText(moduleData.getName());
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UIUtils.getContext(), AllUserRecordActivity.class);
                intent.putExtra("subjectID", moduleData.getId());
                // The flag lets startActivity succeed when UIUtils.getContext is not an Activity
                // context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                UIUtils.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }


    public void setDataList(List<MainCourseTopModuleData> dataList) {
        // The list is kept by reference and no notify call is made, so the RecyclerView shows it
        // only after the caller notifies the adapter.
        this.dataList = dataList;
    }


    class SelectSubjectRecyclerViewHolder extends RecyclerView.ViewHolder{

        public TextView title;

        public SelectSubjectRecyclerViewHolder(View view){
            super(view);

            title = view.findViewById(R.id.item_select_subject_title);
        }
    }

}
