/*
 * Draws a fixed set of 15 filter options, each a text view styled as unselected or selected. Every
 * bind first applies the unselected color and background, then switches to the selected style when
 * the row's position equals selectPosition. A tap reports the position to OnClickPocketPop and
 * records it as selected; selectPosition is only read during binding, so the new style appears
 * once rows are bound again.
 */
package cn.miteren.kou.dai.module.book.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.utils.UIUtils;

/**
 * Describe: 口袋书筛选adapter
 */
public class PocketPopAdapter extends RecyclerView.Adapter {

    //设置筛选颜色使用
    int selectPosition=-1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new PocketPopViewHolder(UIUtils.inflate(R.layout.item_pocket_pop));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        PocketPopViewHolder holder = (PocketPopViewHolder) viewHolder;
        // Reset first because holders are reused; otherwise a recycled row would keep the selected
        // look of a row it showed before.
        holder.pocketNoName.setTextColor(UIUtils.getColor(R.color.textColor6));
        holder.pocketNoName.setBackground(UIUtils.getDrawable(R.drawable.item_pocket_no_pop));
        // -1 means no option chosen yet, so no row matches.
        if (selectPosition != -1
                && selectPosition == i) {
            holder.pocketNoName.setTextColor(UIUtils.getColor(R.color.textColorWhite));
            holder.pocketNoName.setBackground(UIUtils.getDrawable(R.drawable.item_pocket_yes_pop));
        }
        holder.pocketNoName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { //回调
                // The selection is recorded only when a listener is set; with none, taps change
                // nothing.
                if (onClickPop != null) {
                    onClickPop.pocketPop(i);
                    selectPosition = i;
                }
            }
        });
    }

    /**
     * Set through setOnClickPop; may stay null.
     */
    OnClickPocketPop onClickPop;

    public void setOnClickPop(OnClickPocketPop onClickPop) {
        this.onClickPop = onClickPop;
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at 15; the adapter holds no data list.
        return 15;
    }

    public class PocketPopViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pocket_no_name)
        TextView pocketNoName;

        public PocketPopViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //点击回调接口
    public interface OnClickPocketPop {
        /**
         * Receives the adapter position of the tapped option, from 0 to 14.
         */
        void pocketPop(int position);
    }
}
