/*
 * Shows a list of FindBooksBean items in a RecyclerView: each row gets the large image, title,
 * price and sold count, and a tap on the row hands that item's productId to the registered
 * OnClickPocketBook. setData only stores the caller's list reference and calls no notify method,
 * so the caller refreshes the view after changing data. Rows are inflated from item_pocket_book
 * and bound through PocketBookViewHolder.
 */
package cn.miteren.kou.dai.module.book.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.bean.FindBooksBean;
import cn.miteren.kou.dai.utils.UIUtils;

import java.util.List;

/**
 * Describe: 口袋书adapter
 */
public class PocketBookAdapter extends RecyclerView.Adapter {

    /**
     * May be null until setData runs; getItemCount then reports zero rows, so no binding reads it.
     */
    List<FindBooksBean> data;

    //item点击回调
    OnClickPocketBook onClickBook;

    public void setOnClickBook(OnClickPocketBook onClickBook) {
        this.onClickBook = onClickBook;
    }

    public void setData(List<FindBooksBean> data) {
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new PocketBookViewHolder(UIUtils.inflate(R.layout.item_pocket_book));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PocketBookViewHolder holder = (PocketBookViewHolder) viewHolder;
        //点击
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a registered listener the tap is ignored; the position used is the one
                // given at bind time.
                if (onClickBook != null)
                    onClickBook.pocketBook(data.get(i).productId);
            }
        });
        //数据填充
        UIUtils.loadImage(holder.pocketIv, data.get(i).bigImg, R.drawable.default_img);
        holder.pocketName.setText(data.get(i).title);
        // The price is prefixed with a full-width yuan sign, and formatDecimal is given 2 as its
        // decimal count.
        holder.pocketMoney.setText("￥" + UIUtils.formatDecimal(data.get(i).favourPrice, 2));
        holder.pocketNum.setText("已售:" + data.get(i).pBuy);
    }

    @Override
    public int getItemCount() {
        // Null or empty lists both give 0; otherwise the list size, e.g. 5 books give 5 rows.
        return data!=null&&data.size()>0?data.size():0;
    }

    public class PocketBookViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pocket_iv)
        ImageView pocketIv;
        @BindView(R.id.pocket_name)
        TextView pocketName;
        @BindView(R.id.pocket_money)
        TextView pocketMoney;
        @BindView(R.id.pocket_num)
        TextView pocketNum;

        public PocketBookViewHolder(View itemView) {
            super(itemView);
            // Fills the four @BindView fields through the generated PocketBookViewHolder binding.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the productId of the tapped book.
     */
    public interface OnClickPocketBook {
        void pocketBook(String productId);
    }
}
