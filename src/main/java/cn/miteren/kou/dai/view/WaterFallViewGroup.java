/*
 * Arranges children in wrapped rows, using one routine, placeChildren, for both measuring and
 * layout so that the height onMeasure reports matches the positions onLayout gives. onMeasure
 * first measures every child against the full width, then runs placeChildren without placing to
 * get the height. onLayout runs it again with the final width and places the children. Subclasses
 * add chips with addItem and restyle them with showSelected.
 */
package cn.miteren.kou.dai.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.utils.UIUtils;

/**
 * Flow layout: children are placed left to right and wrap to a new line when the width is used up.
 * Base of the option views CustomWaterFallViewGroup and ExpressWaterFallViewGroup.
 */
public class WaterFallViewGroup extends ViewGroup {
    /** Gap between items, horizontally and vertically. */
    private final int spacing = UIUtils.dip2px(10);

    public WaterFallViewGroup(Context context) {
        super(context);
    }

    public WaterFallViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WaterFallViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The given size is taken as the width whatever the spec mode.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Children may be as wide as the group and any height; measureChildren skips GONE
        // children, matching the skip in placeChildren.
        measureChildren(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = placeChildren(width, false);
        // resolveSize keeps the content height within an AT_MOST limit and replaces it with an
        // EXACTLY size.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Only the width is passed; positions are relative to this group, so l and t are not
        // added.
        placeChildren(r - l, true);
    }

    /**
     * Walks the lines for the given width; lays the children out when layout is true. Returns the
     * total height including padding.
     */
    private int placeChildren(int width, boolean layout) {
        int right = width - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // A child that does not fit starts a new line unless it is first on its line, so a
            // child wider than the row sits alone instead of leaving an empty line. With no
            // padding, a 10 px gap and width 300, widths 120, 120 and 80 go to x 0 and 130, then
            // 260 + 80 > 300 sends the third to x 0 on the next line.
            if (x > getPaddingLeft() && x + childWidth > right) {
                x = getPaddingLeft();
                // The next line starts below the tallest child of this one plus the gap.
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            if (layout) {
                child.layout(x, y, x + childWidth, y + childHeight);
            }
            // The gap is added after every child but tested against right only together with the
            // next child, so a line needs no room for a trailing gap.
            x += childWidth + spacing;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // With no visible children this is just the vertical padding.
        return y + lineHeight + getPaddingBottom();
    }

    /**
     * Adds one option TextView showing text.
     */
    protected TextView addItem(String text, View.OnClickListener listener) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        // A bare number here is in sp, the unit TextView.setTextSize uses by default.
        textView.setTextSize(13);
        textView.setPadding(UIUtils.dip2px(12), UIUtils.dip2px(5), UIUtils.dip2px(12), UIUtils.dip2px(5));
        textView.setOnClickListener(listener);
        // Appended last, so chips keep the order of the addItem calls.
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return textView;
    }

    /**
     * Selected options get the accent colour for text and border, the others grey.
     */
    protected void showSelected(TextView textView, boolean selected) {
        int color = UIUtils.getColor(selected ? R.color.colorAccount : R.color.textColor9);
        textView.setTextColor(color);
        // A new drawable on every call, so chips never share one background.
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(UIUtils.dip2px(4));
        background.setStroke(UIUtils.dip2px(1), color);
        textView.setBackground(background);
    }
}
