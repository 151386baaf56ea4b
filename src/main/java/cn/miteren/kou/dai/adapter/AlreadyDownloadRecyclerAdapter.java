/*
 * Lists downloaded courses by name and reports a tapped title's courseId to an
 * OnClassHoursClickListener. A flag fixed at construction decides whether each row's delete view
 * is shown. The data list is set from outside; a null list shows no rows.
 */
package cn.miteren.kou.dai.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.bean.AlreadyDownloadBean;
import cn.miteren.kou.dai.holder.AlreadyDownloadViewHolder;
import cn.miteren.kou.dai.inter.OnClassHoursClickListener;
import cn.miteren.kou.dai.utils.UIUtils;

import java.util.List;

public class AlreadyDownloadRecyclerAdapter extends RecyclerView.Adapter<AlreadyDownloadViewHolder> {
    private List<AlreadyDownloadBean> dataList;
    private OnClassHoursClickListener listener;
    private boolean isShowDelete;

    public AlreadyDownloadRecyclerAdapter(Context context, boolean isOnTouch){
        // The Context argument is not stored; only the flag is kept.
        isShowDelete = isOnTouch;
    }

    @Override
    public AlreadyDownloadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlreadyDownloadViewHolder(UIUtils.layoutInflater(R.layout.item_already_download,parent));
    }

    @Override
    public void onBindViewHolder(AlreadyDownloadViewHolder holder, int position) {
        // Only ever switches the delete view to visible; when the flag is false the layout's
        // default visibility applies.
        if (isShowDelete){
            holder.deleteView.setVisibility(View.VISIBLE);
        }
        // The bean is captured as final so the click handler reports this row's courseId.
        final AlreadyDownloadBean downloadBean = dataList.get(position);
        holder.title.setText(downloadBean.courseName);
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before a listener is registered are ignored.
                if (listener != null){
                    listener.click(downloadBean.courseId);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList==null?0:dataList.size();
    }

    /**
     * No notify call is made here, so the list shown changes only when the adapter is next
     * refreshed.
     */
    public void setDataList(List<AlreadyDownloadBean> dataList){
        this.dataList = dataList;
    }

    public void setOnClassHoursClickListener(OnClassHoursClickListener listener){
        this.listener = listener;
    }
}
