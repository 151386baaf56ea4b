/*
 * Lists zones, one TextView per row, in a RecyclerView. The pageType given to the constructor is
 * passed back with every tap, along with the tapped UserZoneData. When pageType is 1, the row
 * whose id equals the id from setSelectId is drawn highlighted and the other rows get the normal
 * colors.
 */
package cn.miteren.kou.dai.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.bean.UserZoneData;
import cn.miteren.kou.dai.inter.OnSelectUserZoneItemClickListener;
import cn.miteren.kou.dai.utils.UIUtils;

import java.util.List;

public class SelectUserZoneProvinceRecyclerAdapter extends RecyclerView.Adapter<SelectUserZoneProvinceRecyclerAdapter.SelectUserZoneProvinceRecyclerViewHolder> {

    private OnSelectUserZoneItemClickListener listener;
    private String provinceId;
    /**
     * Fixed at construction; the value 1 enables the selection colors in onBindViewHolder.
     */
    private int pageType = 0;

    private List<UserZoneData> dataList;

    public SelectUserZoneProvinceRecyclerAdapter(int pageType) {
        this.pageType = pageType;
    }

    @Override
    public SelectUserZoneProvinceRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectUserZoneProvinceRecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_user_zone, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectUserZoneProvinceRecyclerViewHolder holder, int position) {
        final UserZoneData dataBean = dataList.get(position);
        holder.textView.setText(dataBean.getName());
        // With any other pageType, or with no selected id, the colors are left as the layout or a
        // previous bind set them.
        if (!TextUtils.isEmpty(provinceId) && pageType == 1) {
            // Rows are compared by id, so every row that shares the selected id is highlighted.
            if (provinceId.equals(dataBean.getId())) {
                holder.textView.setBackgroundColor(UIUtils.getColor(R.color.textColorEC));
                holder.textView.setTextColor(UIUtils.getColor(R.color.textColorFB));
            } else {
                holder.textView.setBackgroundColor(UIUtils.getColor(R.color.textColorF8));
                holder.textView.setTextColor(UIUtils.getColor(R.color.textColor3));
            }
        }
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Each bind captures a final dataBean, so a tap reports the entry that row
                    // showed when it was bound.
                    listener.itemClick(pageType, dataBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public void setDataList(List<UserZoneData> list) {
        // Stores the reference without notifying the RecyclerView; a null list shows no rows.
        this.dataList = list;
    }

    class SelectUserZoneProvinceRecyclerViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public SelectUserZoneProvinceRecyclerViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView;
        }
    }

    public void setOnSelectUserZoneItemClickListener(OnSelectUserZoneItemClickListener listener) {
        this.listener = listener;
    }

    public void setSelectId(String provinceId) {
        // Takes effect on the next bind; the RecyclerView is not refreshed here.
        this.provinceId = provinceId;
    }

}
