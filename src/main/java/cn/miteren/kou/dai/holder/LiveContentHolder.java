/*
 * Caches the eight child views of one RecyclerView row: a circular image, four text views, two
 * linear layouts and an image view. A recycled row is rebound through these fields without
 * searching its view tree again.
 */
package cn.miteren.kou.dai.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.utils.CircleImageView;

public class LiveContentHolder extends RecyclerView.ViewHolder {


    public CircleImageView pplive_homepage_head;
    public TextView pplive_homepage_teachername;
    public TextView pplive_homepage_living;
    public TextView pplive_homepage_time;
    public TextView pplive_homepage_title;
    public LinearLayout item_homepage_ll;
    public LinearLayout pplive_homepage_ll;
    public ImageView pplive_homepage_cost;

    /**
     * Each lookup is cast to the field's type. The row layout must hold each id with a matching
     * view class, or the cast throws ClassCastException; an id not in the layout leaves its field
     * null.
     */
    public LiveContentHolder(View itemView) {
        super(itemView);
        pplive_homepage_head = (CircleImageView) itemView.findViewById(R.id.pplive_homepage_head);
        pplive_homepage_teachername = (TextView) itemView.findViewById(R.id.pplive_homepage_teachername);
        pplive_homepage_living = (TextView) itemView.findViewById(R.id.pplive_homepage_living);
        pplive_homepage_time = (TextView) itemView.findViewById(R.id.pplive_homepage_time);
        pplive_homepage_title = (TextView) itemView.findViewById(R.id.pplive_homepage_title);
        item_homepage_ll = (LinearLayout) itemView.findViewById(R.id.item_homepage_ll);
        pplive_homepage_ll = (LinearLayout) itemView.findViewById(R.id.pplive_homepage_ll);
        pplive_homepage_cost = (ImageView) itemView.findViewById(R.id.pplive_homepage_cost);
    }
}
