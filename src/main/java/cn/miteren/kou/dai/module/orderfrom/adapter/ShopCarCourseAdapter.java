/*
 * Binds cart course entries to rows of item_shop_car_course, showing title, image, current and
 * original price, hiding the protocol link, and passing a row's delete tap on as its productId.
 * The owner supplies the list with setShopCarCourseData and the listener with setOnClick. Neither
 * setter refreshes the rows, so the caller has to call notifyDataSetChanged after setting data.
 */
package cn.miteren.kou.dai.module.orderfrom.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.bean.ShopCarInfoCourseAddBookBean;
import cn.miteren.kou.dai.module.orderfrom.holder.OrderAffirmShopCourseViewHolder;
import cn.miteren.kou.dai.utils.UIUtils;

import java.util.List;

public class ShopCarCourseAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, not copied, and may be null, which getItemCount treats as empty.
     */
    List<ShopCarInfoCourseAddBookBean> courseList;

    OnClickCourse click;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = UIUtils.inflate(R.layout.item_shop_car_course);
        OrderAffirmShopCourseViewHolder affirmShopCourseViewHolder = new OrderAffirmShopCourseViewHolder(view);
        return affirmShopCourseViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ShopCarInfoCourseAddBookBean courseAddBook = courseList.get(position);

        OrderAffirmShopCourseViewHolder courseViewHolder = (OrderAffirmShopCourseViewHolder) holder;
        //标题
        courseViewHolder.carCourseName.setText(courseAddBook.productTitle);
        //图片
        UIUtils.loadImage(courseViewHolder.carCourseIv, courseAddBook.productImage, R.drawable.default_img);
        //现价
        courseViewHolder.carCourseMoney.setText("￥" + UIUtils.formatDecimal(courseAddBook.currentPrice,2));
        //原价
        UIUtils.lineTextView(courseViewHolder.carCourseDiscount);
        // Both prices go through UIUtils.formatDecimal with 2 as its second argument and get a ￥
        // prefix.
        courseViewHolder.carCourseDiscount.setText("￥" + UIUtils.formatDecimal(courseAddBook.price,2));

        //协议不显示
        courseViewHolder.carCourseProtocolNameClick.setVisibility(View.INVISIBLE);

        //删除
        courseViewHolder.carCourseDelete.setOnClickListener(new View.OnClickListener() {//删除回调
            @Override
            public void onClick(View v) {
                if (click != null) {
                    // The product is looked up when the click happens, using the position captured
                    // when the row was bound. Nothing happens if no listener is set.
                    click.delete(courseList.get(position).productId);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so rows are only bound while data is set.
        if (courseList != null && courseList.size() > 0) {
            return courseList.size();
        }
        return 0;
    }

    public void setShopCarCourseData(List<ShopCarInfoCourseAddBookBean> courseList) {
        this.courseList = courseList;
    }

    public void setOnClick(OnClickCourse onClick) {
        this.click = onClick;
    }

    public interface OnClickCourse {
        void delete(String productId); //删除
    }
}
