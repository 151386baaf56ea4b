/*
 * Shows a list of coupons in a RecyclerView and styles every row by one mode number shared by the
 * whole list. setMYouData stores the list and the mode together and triggers a full rebind.
 * onBindViewHolder then fills text from the coupon at that position and picks backgrounds, colors
 * and visibility by mode. Tapping a row opens the coupon detail screen with the coupon and the
 * mode, while the right-hand area reacts only in mode 1.
 */
package cn.miteren.kou.dai.module.myself.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.bean.ActionBean;
import cn.miteren.kou.dai.bean.CouponBean;
import cn.miteren.kou.dai.module.myself.activity.CouponDetailActivity;
import cn.miteren.kou.dai.utils.UIUtils;

import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter {
    public List<CouponBean> list;
    /**
     * Display mode applied to all rows. The binding code handles 0, 1 and 2; any other value
     * leaves the right-hand label area and the image hidden.
     */
    int positionS;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MYouJuAnViewHolder(UIUtils.inflate(R.layout.item_myounewcoupon_list));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MYouJuAnViewHolder viewHolder = (MYouJuAnViewHolder) holder;
        viewHolder.couponMoney.setText(list.get(position).getYhMoney()+"");
        viewHolder.tvCouponTitle.setText(list.get(position).getTitle());
        viewHolder.tvCouponTime.setText("有效期至："+list.get(position).getExpireTime()+"");
        viewHolder.tvDiscript.setText("满" + list.get(position).getYhLimit() + "元使用");
        viewHolder.ivYuan.setText(list.get(position).getYhqTypeCHARACTERS());

        // Amounts of 100 or more get the smaller size, so 150 uses dip2px(7) while 99 uses
        // dip2px(9).
        if(list.get(position).getYhMoney()>=100){
            viewHolder.couponMoney.setTextSize(UIUtils.dip2px(7));
        }else{
            viewHolder.couponMoney.setTextSize(UIUtils.dip2px(9));
        }
        // Both views are hidden first and only the branches below turn them back on, so a recycled
        // row does not keep these two visibilities from its previous mode.
        viewHolder.ivCoupon.setVisibility(View.GONE);
        viewHolder.llCouponRight.setVisibility(View.GONE);
        if (positionS == 1) {
            viewHolder.tvCouponType.setText("使用");
            viewHolder.rlCouponRight.setBackground(UIUtils.getDrawable(R.drawable.you_yong_yes));
            viewHolder.llCouponRight.setVisibility(View.VISIBLE);
            viewHolder.ivYuan.setBackground(UIUtils.getDrawable(R.drawable.youhuijuan_yuan));
            viewHolder.couponMoney.setTextColor(Color.parseColor("#ff6700"));
        } else if (positionS == 0) {
            viewHolder.rlCouponRight.setBackground(UIUtils.getDrawable(R.drawable.you_guoqi_bg));
            viewHolder.tvCouponType.setText("已使用");
            viewHolder.llCouponRight.setVisibility(View.VISIBLE);
            viewHolder.tvCouponType.setTextColor(Color.parseColor("#ffffff"));
            viewHolder.tvCouponType.setVisibility(View.VISIBLE);
            viewHolder.tvDiscript.setVisibility(View.GONE);
            viewHolder.ivYuan.setBackground(UIUtils.getDrawable(R.drawable.youhuijuan_noyuan));
            viewHolder.couponMoney.setTextColor(Color.parseColor("#999999"));
        } else if(positionS == 2) {
            viewHolder.rlCouponRight.setPadding(0, 0, 0, 0);
            viewHolder.rlCouponRight.setBackground(UIUtils.getDrawable(R.drawable.you_guoqi_bg));
            viewHolder.ivCoupon.setVisibility(View.VISIBLE);
            viewHolder.ivYuan.setBackground(UIUtils.getDrawable(R.drawable.youhuijuan_noyuan));
            viewHolder.couponMoney.setTextColor(Color.parseColor("#999999"));
        }
         // Runs after the mode branches and overrides the mode 0 hiding of the description. A
         // coupon with limit 0 hides it and any other limit shows it, whatever the mode.
         if(list.get(position).getYhLimit() == 0){
             viewHolder.tvDiscript.setVisibility(View.GONE);
         }else{
             viewHolder.tvDiscript.setVisibility(View.VISIBLE);
         }
        // The listener reads positionS when tapped, not when bound, so it follows the mode last
        // set through setMYouData. Only mode 1 builds an action with type 99 and typeAction 1 and
        // hands it to UIUtils.startActionPage.
        viewHolder.rlCouponRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(positionS==1){
                    ActionBean actionBean=new ActionBean();
                    actionBean.type="99";
                    actionBean.typeAction="1";
                    UIUtils.startActionPage(actionBean);
                }
            }
        });

        // The position is fixed at bind time while list is read at tap time. setMYouData rebinds
        // the rows after replacing the list, which keeps the two matched.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CouponDetailActivity.navToCouponDetailActivity(list.get(position),positionS);
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0 rows, so no row is bound before setMYouData
        // supplies data.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    public class MYouJuAnViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.coupon_money)
        TextView couponMoney;
        @BindView(R.id.iv_yuan)
        TextView ivYuan;
        @BindView(R.id.ll_coupon_left)
        LinearLayout llCouponLeft;
        @BindView(R.id.tv_coupon_type)
        TextView tvCouponType;
        @BindView(R.id.tv_discript)
        TextView tvDiscript;
        @BindView(R.id.ll_coupon_right)
        LinearLayout llCouponRight;
        @BindView(R.id.iv_coupon)
        ImageView ivCoupon;
        @BindView(R.id.rl_coupon_right)
        RelativeLayout rlCouponRight;
        @BindView(R.id.tv_coupon_title)
        TextView tvCouponTitle;
        @BindView(R.id.tv_coupon_time)
        TextView tvCouponTime;
        @BindView(R.id.item_cart_coupon_cb)
        ImageView itemCartCouponCb;

        public MYouJuAnViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces the list reference and the mode together, then rebinds all rows, because the mode
     * changes the look of every row and not just of changed items.
     */
    public void setMYouData(List<CouponBean> list, int positionS) {
        this.list = list;
        this.positionS = positionS;
        notifyDataSetChanged();
    }
}
