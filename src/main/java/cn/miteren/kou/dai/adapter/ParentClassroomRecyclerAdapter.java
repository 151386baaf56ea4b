/*
 * Shows course cards with an image, title, current price, struck-through original price and cart
 * icon. Both taps go to one OnParentItemClickListener and differ by the first argument: 0 with the
 * product id for the cart icon, and 1 with the whole CourseListBean for the card. The cart icon
 * reflects UIUtils.isExistShopCar at bind time, so a change to the cart shows only after the row
 * is bound again. setDataList does not refresh the list by itself.
 */
package cn.miteren.kou.dai.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.bean.CourseListBean;
import cn.miteren.kou.dai.inter.OnParentItemClickListener;
import cn.miteren.kou.dai.utils.UIUtils;

import java.util.List;

/**
 * 课程列表
 */

public class ParentClassroomRecyclerAdapter extends RecyclerView.Adapter<ParentClassroomRecyclerAdapter.ParentClassroomRecyclerViewHolder> {
    private List<CourseListBean> dataList;
    private OnParentItemClickListener listener;


    /**
     * Finds the card's child views once when the holder is created, so binds skip findViewById.
     */
    class ParentClassroomRecyclerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView title;
        public TextView actualPrice;
        public TextView prePrice;
        public ImageView addCar;

        public ParentClassroomRecyclerViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.item_parent_classroom_image);
            title = (TextView) itemView.findViewById(R.id.item_parent_classroom_title);
            actualPrice = (TextView) itemView.findViewById(R.id.item_parent_classroom_actual_price);
            prePrice = (TextView) itemView.findViewById(R.id.item_parent_classroom_pre_price);
            addCar = (ImageView) itemView.findViewById(R.id.item_parent_classroom_add_car);
        }
    }

    @Override
    public ParentClassroomRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent but attachToRoot false, so the parent's layout parameters apply
        // while RecyclerView itself attaches the view.
        return new ParentClassroomRecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_parent_classroom, parent, false));
    }

    @Override
    public void onBindViewHolder(ParentClassroomRecyclerViewHolder holder, int position) {
        // The bean is final so the click listeners below can capture the row's data at bind time.
        final CourseListBean data = dataList.get(position);
        //图片
        UIUtils.loadImage(holder.imageView, data.getImg(), R.drawable.parent_classroom_default);
        //标题
        holder.title.setText(data.getTitle());
        //现价
        holder.actualPrice.setText("￥" + UIUtils.formatDecimal(data.getCurrentPrice(), 2));
        //原价
        holder.prePrice.setText("￥" + UIUtils.formatDecimal(data.getPrice(), 2));
        // setFlags replaces the paint's flags with strike-through plus anti-alias instead of
        // adding to them, and it runs on every bind.
        holder.prePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        //加入购物车
        holder.addCar.setImageResource(UIUtils.isExistShopCar(data.getProductsId()) ? R.drawable.cancel_shop : R.drawable.main_home_page_buy_car);
        // A cart tap passes code 0 with only the product id; the listener decides whether to add
        // or remove it.
        holder.addCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.itemClick(0, data.getProductsId());
                }
            }
        });
        //点击条目
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.itemClick(1, data);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Only stores the list, so the caller must call notifyDataSetChanged to redraw.
     */
    public void setDataList(List<CourseListBean> dataList) {
        this.dataList = dataList;
    }

    public void setOnParentItemClickListener(OnParentItemClickListener listener) {
        this.listener = listener;
    }
}
