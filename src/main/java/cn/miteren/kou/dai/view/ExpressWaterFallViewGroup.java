/*
 * Shows ExpressListBean options as tappable chips in the inherited flow layout and keeps one of
 * them, or none, marked. setData rebuilds every child from the list in list order, so child i
 * always matches items.get(i), which showItemsSelected relies on when it restyles each chip. The
 * field selected is shared by setData and every chip's click handler. The listener set through
 * setOnWaterFallClickListener hears only taps, never the initial pick made in setData.
 */
package cn.miteren.kou.dai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import cn.miteren.kou.dai.bean.ExpressListBean;
import cn.miteren.kou.dai.inter.OnExpressSelectClickListener;

import java.util.List;

/**
 * Express (shipping) options of an order. One is selected at a time, at first the one with
 * isDefault 1. Tapping an option selects it and passes its ExpressListBean to the listener.
 */
public class ExpressWaterFallViewGroup extends WaterFallViewGroup {
    private List<ExpressListBean> items;
    private ExpressListBean selected;
    private OnExpressSelectClickListener listener;

    public ExpressWaterFallViewGroup(Context context) {
        super(context);
    }

    public ExpressWaterFallViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpressWaterFallViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * On a new bind the option with the previously selected id stays selected; otherwise the
     * default option is selected. A null list leaves the group empty.
     */
    public void setData(List<ExpressListBean> items) {
        this.items = items;
        removeAllViews();
        if (items == null) {
            return;
        }
        // The previous pick is matched by id, not by reference, because a new list holds new bean
        // objects; it is read before selected is cleared.
        String previousId = selected == null ? null : selected.getId();
        selected = null;
        // With duplicate ids the last match wins; if none matches, selected stays null and the
        // default rule below applies.
        for (ExpressListBean bean : items) {
            if (previousId != null && previousId.equals(bean.getId())) {
                selected = bean;
            }
        }
        for (final ExpressListBean bean : items) {
            // Only the first bean with isDefault 1 is taken, and only when no id was kept; with no
            // default either, no chip is shown selected.
            if (selected == null && bean.getIsDefault() == 1) {
                selected = bean;
            }
            addItem(bean.getName(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // bean is captured per chip, so a tap selects that chip's own bean whatever
                    // was tapped before.
                    selected = bean;
                    showItemsSelected();
                    if (listener != null) {
                        listener.clickItem(bean);
                    }
                }
            });
        }
        // Runs after all chips exist, since showItemsSelected reaches children by list position.
        showItemsSelected();
    }

    private void showItemsSelected() {
        for (int i = 0; i < items.size(); i++) {
            showSelected((TextView) getChildAt(i), items.get(i) == selected);
        }
    }

    public void setOnWaterFallClickListener(OnExpressSelectClickListener listener) {
        this.listener = listener;
    }
}
