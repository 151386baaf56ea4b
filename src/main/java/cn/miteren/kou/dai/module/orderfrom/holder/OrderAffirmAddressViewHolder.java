/*
 * Holds the input and display widgets of one order-confirmation row, including the address, name
 * and phone inputs and the express-option group with its price label. ButterKnife.bind in the
 * constructor fills every @BindView field from itemView, so an adapter can use the fields as soon
 * as the holder exists.
 */
package cn.miteren.kou.dai.module.orderfrom.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.view.ExpressWaterFallViewGroup;

public class OrderAffirmAddressViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.select_zone_tv)
    public TextView selectZoneTv;
    @BindView(R.id.commit_user_address)
    public EditText commitUserAddress;
    @BindView(R.id.commit_user_username)
    public EditText commitUserUsername;
    @BindView(R.id.commit_user_tel)
    public EditText commitUserTel;
    @BindView(R.id.sysExpress_view_group)
    public ExpressWaterFallViewGroup viewGroup;
    @BindView(R.id.item_affirm_express_root_view)
    public LinearLayout expressRootView;
    @BindView(R.id.sysExpress_price_view)
    public TextView expressPriceView;

    public OrderAffirmAddressViewHolder(View itemView) {
        super(itemView);
        // Throws if any annotated id is missing from itemView or has an incompatible type, so the
        // row layout must define all seven views.
        ButterKnife.bind(this, itemView);
    }
}
