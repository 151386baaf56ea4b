/*
 * Caches the icon and title views of one StudyGVAdapter cell, so they are looked up once and
 * reused when the view is recycled.
 */
package cn.miteren.kou.dai.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.miteren.kou.dai.R;

class StudyGVHolder {
    public ImageView module_imageview;
    public TextView module_title;

    public StudyGVHolder(View view) {
        module_imageview = (ImageView) view.findViewById(R.id.module_imageview);
        module_title = (TextView) view.findViewById(R.id.module_title);
    }
}
