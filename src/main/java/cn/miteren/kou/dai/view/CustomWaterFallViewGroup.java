/*
 * Adds one TextView per filter option through the base class's addItem and keeps the selected
 * state in the option beans themselves. A click marks only the tapped bean selected, repaints
 * every child from the beans and then notifies the listener.
 */
package cn.miteren.kou.dai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import cn.miteren.kou.dai.bean.CourseFilterData;
import cn.miteren.kou.dai.inter.OnWaterFallClickListener;

import java.util.List;

/**
 * Options of one course filter group. One option is selected at a time; a tap selects it and
 * reports its value and name.
 */
public class CustomWaterFallViewGroup extends WaterFallViewGroup {
    /**
     * Child i is expected to show items.get(i). setData keeps that true by clearing all children
     * before adding them in list order.
     */
    private List<CourseFilterData.ChidrenBean> items;
    /**
     * Optional; a click with no listener still updates the selection.
     */
    private OnWaterFallClickListener listener;

    public CustomWaterFallViewGroup(Context context) {
        super(context);
    }

    public CustomWaterFallViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomWaterFallViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * width is this view's measured width; lines wrap at the width onMeasure gets, which is the
     * same. A null list leaves the group empty.
     */
    public void setData(List<CourseFilterData.ChidrenBean> items, int width) {
        this.items = items;
        // Clears the old children first, so calling setData again does not stack options.
        removeAllViews();
        if (items == null) {
            return;
        }
        for (final CourseFilterData.ChidrenBean bean : items) {
            addItem(bean.name, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the current field, not the list captured at creation, and compares by
                    // reference. A bean that is equal but not the same object is deselected.
                    for (CourseFilterData.ChidrenBean item : CustomWaterFallViewGroup.this.items) {
                        item.selected = item == bean;
                    }
                    showItemsSelected();
                    if (listener != null) {
                        listener.clickItem(bean.value, bean.name);
                    }
                }
            });
        }
        // Paints the selection the beans already carry, so a list with a preselected bean shows it
        // at once.
        showItemsSelected();
    }

    private void showItemsSelected() {
        for (int i = 0; i < items.size(); i++) {
            // The TextView cast holds only if addItem adds TextViews.
            showSelected((TextView) getChildAt(i), items.get(i).selected);
        }
    }

    public void setOnWaterFallClickListener(OnWaterFallClickListener listener) {
        this.listener = listener;
    }
}
