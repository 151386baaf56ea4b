/*
 * Binds one ordered product into a RecyclerView row and makes the row open the order-detail
 * screen. ViewHalder holds the four row views, which ButterKnife fills in when the holder is
 * constructed. dindanAaapterReyUtil then writes the product's image, title, price and count into
 * those views. It also sets a click listener that acts only when xiangqinType is 1.
 */
package cn.miteren.kou.dai.module.myself.myselfUtils;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.bean.MyOrderZikaoBean;
import cn.miteren.kou.dai.module.myself.activity.MyDindanDetailsRcyActivity;
import cn.miteren.kou.dai.utils.UIUtils;

public class DindanAaapterReyUtil {
    public static class ViewHalder extends RecyclerView.ViewHolder {
        @BindView(R.id.currency_iv)
        ImageView currency_iv;
        @BindView(R.id.currency_title)
        TextView currency_title;
        @BindView(R.id.currency_jiage)
        TextView currency_jiage;
        @BindView(R.id.currency_num)
        TextView currency_num;

        public ViewHalder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 详情数据
     */
    public static void dindanAaapterReyUtil(Activity context, MyOrderZikaoBean.Products products, ViewHalder halder, int xiangqinType, String OrderNumber) {
        // An exception from any step here skips the remaining text updates for this row, but the
        // click listener below is still attached.
        try {
            UIUtils.loadImage(halder.currency_iv, products.img, R.drawable.u_default);
            halder.currency_title.setText(products.title);
            // The price is favourPrice passed through UIUtils.formatDecimal with 2 as its second
            // argument and prefixed with the yuan sign.
            halder.currency_jiage.setText("¥" + UIUtils.formatDecimal(products.favourPrice, 2));
            halder.currency_num.setText("数量×" + products.productsCount);
        } catch (Exception e) {

        }
        halder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any other xiangqinType leaves the row clickable but doing nothing.
                if (xiangqinType == 1) {
                    try {
                        Intent intent = new Intent(context, MyDindanDetailsRcyActivity.class);
                        // NEW_TASK is added to the intent. The order number is passed under the
                        // key OrderNumber, so any reader of this extra must use that exact key.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("OrderNumber", OrderNumber);
                        context.startActivity(intent);
                    } catch (Exception e) {
                    }
                }
            }
        });

    }

}
