/*
 * Expandable list that lays out all its rows at once. onMeasure replaces the height spec with a
 * very large AT_MOST bound, so the list takes its full content height and no longer scrolls by
 * itself.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * ExpandableListView that measures to its full content height (as ListViewOnMeasure), so it can
 * sit inside a scrolling parent.
 */
public class ExpandListViewOnMeasure extends ExpandableListView {
    /**
     * All three constructors are needed so the view can be created from code as well as inflated
     * from XML.
     */
    public ExpandListViewOnMeasure(Context context) {
        super(context);
    }

    public ExpandListViewOnMeasure(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandListViewOnMeasure(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec holds; AT_MOST measures every row.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The width spec passes through unchanged and only the height is forced. Every row gets
        // measured, so long lists cost more to lay out.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
