/*
 * Holds the one TextView of a list row, which ButterKnife resolves from itemView in the
 * constructor and which throws if the id is missing.
 */
package cn.miteren.kou.dai.module.orderfrom.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.miteren.kou.dai.R;

public class OrderAffirmViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.shop_car_type_name)
    public TextView shopCarTypeName;

    public OrderAffirmViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
