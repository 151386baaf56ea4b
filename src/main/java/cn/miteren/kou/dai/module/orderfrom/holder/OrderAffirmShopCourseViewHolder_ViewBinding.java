/*
 * Fills and clears the six public view fields of OrderAffirmShopCourseViewHolder. The constructor
 * resolves each field by resource id under source and fails on the first absent or mistyped view.
 * unbind clears its target reference and then nulls the same fields, so it succeeds once per
 * binding.
 */
package cn.miteren.kou.dai.module.orderfrom.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class OrderAffirmShopCourseViewHolder_ViewBinding implements Unbinder {
  private OrderAffirmShopCourseViewHolder target;

  @UiThread
  public OrderAffirmShopCourseViewHolder_ViewBinding(OrderAffirmShopCourseViewHolder target, View source) {
    this.target = target;

    target.carCourseIv = Utils.findRequiredViewAsType(source, R.id.car_course_iv, "field 'carCourseIv'", ImageView.class);
    target.carCourseName = Utils.findRequiredViewAsType(source, R.id.car_course_name, "field 'carCourseName'", TextView.class);
    // Bound only as a TextView with no click listener attached here, so any tap handling for this
    // view must be set up by the code that uses the holder.
    target.carCourseProtocolNameClick = Utils.findRequiredViewAsType(source, R.id.car_course_protocol_name_click, "field 'carCourseProtocolNameClick'", TextView.class);
    target.carCourseMoney = Utils.findRequiredViewAsType(source, R.id.car_course_money, "field 'carCourseMoney'", TextView.class);
    target.carCourseDiscount = Utils.findRequiredViewAsType(source, R.id.car_course_discount, "field 'carCourseDiscount'", TextView.class);
    target.carCourseDelete = Utils.findRequiredViewAsType(source, R.id.car_course_delete, "field 'carCourseDelete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAffirmShopCourseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind finds target null and throws at the check above.
    this.target = null;

    target.carCourseIv = null;
    target.carCourseName = null;
    target.carCourseProtocolNameClick = null;
    target.carCourseMoney = null;
    target.carCourseDiscount = null;
    target.carCourseDelete = null;
  }
}
