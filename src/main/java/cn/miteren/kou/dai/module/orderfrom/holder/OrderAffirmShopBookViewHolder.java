/*
 * Holds the widgets of one book row in the order-confirmation list: cover image, name, price,
 * discount, a quantity label between minus and plus buttons, and a delete button. ButterKnife.bind
 * fills all eight fields in the constructor and throws if the row layout lacks any of them.
 */
package cn.miteren.kou.dai.module.orderfrom.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.miteren.kou.dai.R;

public class OrderAffirmShopBookViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.car_book_iv)
    public ImageView carBookIv;
    @BindView(R.id.car_book_name)
    public TextView carBookName;
    @BindView(R.id.car_book_money)
    public TextView carBookMoney;
    @BindView(R.id.car_book_discount)
    public TextView carBookDiscount;
    @BindView(R.id.shop_car_subtract_click)
    public ImageButton shopCarSubtractClick;
    @BindView(R.id.shop_car_num)
    public TextView shopCarNum;
    @BindView(R.id.shop_car_add_click)
    public ImageButton shopCarAddClick;
    @BindView(R.id.car_book_delete)
    public Button carBookDelete;

    public OrderAffirmShopBookViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
