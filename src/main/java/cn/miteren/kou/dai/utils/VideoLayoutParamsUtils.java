/*
 * Sizes a RelativeLayout child to the full screen width and derives the height from a
 * width-to-height ratio.
 */
package cn.miteren.kou.dai.utils;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Layout params for video containers.
 */
public class VideoLayoutParamsUtils {

    /**
     * Full screen width, height from the w:h ratio; e.g. 16:9 on a 1080 px screen gives 1080 x 607.
     */
    public static RelativeLayout.LayoutParams computeContainerSize(Context context, int w, int h) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // Multiplying before dividing keeps integer precision: 1080 * 9 / 16 = 607, with the .5
        // dropped.
        int height = width * h / w;
        return new RelativeLayout.LayoutParams(width, height);
    }
}
