/*
 * Fills and clears the eight public view fields of OrderAffirmShopBookViewHolder. The constructor
 * resolves each field by resource id under source and casts it to the field's type. unbind nulls
 * the fields after clearing its own target, which allows only one successful call.
 */
package cn.miteren.kou.dai.module.orderfrom.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class OrderAffirmShopBookViewHolder_ViewBinding implements Unbinder {
  private OrderAffirmShopBookViewHolder target;

  @UiThread
  public OrderAffirmShopBookViewHolder_ViewBinding(OrderAffirmShopBookViewHolder target, View source) {
    this.target = target;

    target.carBookIv = Utils.findRequiredViewAsType(source, R.id.car_book_iv, "field 'carBookIv'", ImageView.class);
    target.carBookName = Utils.findRequiredViewAsType(source, R.id.car_book_name, "field 'carBookName'", TextView.class);
    target.carBookMoney = Utils.findRequiredViewAsType(source, R.id.car_book_money, "field 'carBookMoney'", TextView.class);
    target.carBookDiscount = Utils.findRequiredViewAsType(source, R.id.car_book_discount, "field 'carBookDiscount'", TextView.class);
    // The minus and plus controls must be ImageButton (or a subclass) and the delete control a
    // Button, because each lookup casts to that class and otherwise throws IllegalStateException
    // naming the field.
    target.shopCarSubtractClick = Utils.findRequiredViewAsType(source, R.id.shop_car_subtract_click, "field 'shopCarSubtractClick'", ImageButton.class);
    target.shopCarNum = Utils.findRequiredViewAsType(source, R.id.shop_car_num, "field 'shopCarNum'", TextView.class);
    target.shopCarAddClick = Utils.findRequiredViewAsType(source, R.id.shop_car_add_click, "field 'shopCarAddClick'", ImageButton.class);
    target.carBookDelete = Utils.findRequiredViewAsType(source, R.id.car_book_delete, "field 'carBookDelete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAffirmShopBookViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before touching the fields is what lets the null check above catch a second
    // call.
    this.target = null;

    // After this the holder's fields read as null, so an adapter must not bind data to an unbound
    // holder.
    target.carBookIv = null;
    target.carBookName = null;
    target.carBookMoney = null;
    target.carBookDiscount = null;
    target.shopCarSubtractClick = null;
    target.shopCarNum = null;
    target.shopCarAddClick = null;
    target.carBookDelete = null;
  }
}
