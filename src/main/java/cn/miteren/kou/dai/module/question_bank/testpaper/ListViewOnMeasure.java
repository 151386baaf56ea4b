/*
 * A ListView whose height spec is replaced on measure, so it takes the full height of all its
 * rows.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ListViewOnMeasure extends ListView {
    public ListViewOnMeasure(Context context) {
        super(context);
    }

    public ListViewOnMeasure(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewOnMeasure(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 高度按内容全部展开
     */

    @Override

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // MeasureSpec keeps the mode in its top two bits, so the size is shifted right by two to
        // fit. AT_MOST with this large limit lets the list grow to its content and ignores the
        // height the parent offered.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,

                MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
