/*
 * Shows the shopping-cart book list and turns each row's delete, plus, minus and typed-quantity
 * actions into OnClickBook calls that carry the product id. setShopCarBookData sets the list, and
 * each click reads it through the position captured when the row was bound, so after a list change
 * the rows must be bound again before clicks match the new data.
 */
package cn.miteren.kou.dai.module.orderfrom.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.bean.ShopCarInfoCourseAddBookBean;
import cn.miteren.kou.dai.module.orderfrom.holder.OrderAffirmShopBookViewHolder;
import cn.miteren.kou.dai.utils.UIUtils;

import java.util.List;

public class ShopCarBookAdapter extends RecyclerView.Adapter {

    List<ShopCarInfoCourseAddBookBean> bookList;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout is inflated without the parent view.
        return new OrderAffirmShopBookViewHolder(UIUtils.inflate(R.layout.item_shop_car_book));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final OrderAffirmShopBookViewHolder viewHolder = (OrderAffirmShopBookViewHolder) holder;
        viewHolder.shopCarNum.setText(bookList.get(position).count + "");
        viewHolder.carBookName.setText(bookList.get(position).productTitle);
        UIUtils.loadImage(viewHolder.carBookIv, bookList.get(position).productImage, R.drawable.default_img);
        viewHolder.carBookMoney.setText("￥" + UIUtils.formatDecimal(bookList.get(position).currentPrice, 2));
        UIUtils.lineTextView(viewHolder.carBookDiscount);
        viewHolder.carBookDiscount.setText("￥" + UIUtils.formatDecimal(bookList.get(position).price, 2));
        viewHolder.carBookDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each handler checks the listener and the list again at click time, because the
                // list may have been replaced or emptied since binding.
                if (click != null && bookList != null && bookList.size() > 0) {
                    click.delete(bookList.get(position).productId, bookList.get(position).count);
                }
            }
        });
        viewHolder.shopCarAddClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (click != null && bookList != null && bookList.size() > 0) {
                    // The plus button always sends a count of 1 through the same addShop used for
                    // typed quantities.
                    click.addShop(bookList.get(position).productId, 1);
                }
            }
        });
        viewHolder.shopCarSubtractClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (click != null && bookList != null && bookList.size() > 0) {
                    click.subtractShop(bookList.get(position).productId);
                }
            }
        });
        viewHolder.shopCarNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's Done action submits. An empty or non-numeric entry makes
                // parseInt throw and nothing is sent, while "3" calls addShop with 3.
                if (actionId == EditorInfo.IME_ACTION_DONE && click != null && bookList != null && bookList.size() > 0) {
                    String shopNum = viewHolder.shopCarNum.getText().toString().trim();
                    // 输入为空或非数字时不提交
                    try {
                        click.addShop(bookList.get(position).productId, Integer.parseInt(shopNum));
                    } catch (NumberFormatException e) {
                        return false;
                    }
                }
                // Returning false leaves the action unconsumed in every case, so the default
                // editor handling still runs.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns zero for a null or empty list.
        return bookList != null && bookList.size() > 0 ? bookList.size() : 0;
    }

    /**
     * Only stores the list; the caller must notify the adapter itself.
     */
    public void setShopCarBookData(List<ShopCarInfoCourseAddBookBean> book) {
        bookList = book;
    }

    OnClickBook click;

    public void setOnClick(OnClickBook click) {
        this.click = click;
    }

    public interface OnClickBook {

        /**
         * Receives the row's current count together with its id.
         */
        public void delete(String productId, int count);

        public void addShop(String productId, int count);

        public void subtractShop(String productId);
    }

}
