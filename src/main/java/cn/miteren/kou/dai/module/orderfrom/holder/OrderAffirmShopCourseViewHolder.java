/*
 * Holds the widgets of one course row in the order-confirmation list: image, name, a protocol-name
 * text, price, discount and a delete button. The constructor binds all six through ButterKnife, so
 * the row layout must define every id or construction throws.
 */
package cn.miteren.kou.dai.module.orderfrom.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.miteren.kou.dai.R;

public class OrderAffirmShopCourseViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.car_course_iv)
    public ImageView carCourseIv;
    @BindView(R.id.car_course_name)
    public TextView carCourseName;
    @BindView(R.id.car_course_protocol_name_click)
    public TextView carCourseProtocolNameClick;
    @BindView(R.id.car_course_money)
    public TextView carCourseMoney;
    @BindView(R.id.car_course_discount)
    public TextView carCourseDiscount;
    @BindView(R.id.car_course_delete)
    public Button carCourseDelete;

    public OrderAffirmShopCourseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
