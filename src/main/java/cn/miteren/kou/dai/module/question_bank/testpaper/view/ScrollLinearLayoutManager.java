/*
 * Vertical LinearLayoutManager whose smooth scroll runs fast and ends with the target item's top
 * at the top of the list. It also catches any IndexOutOfBoundsException thrown during layout and
 * prints the stack trace instead of letting it propagate.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.view;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

public class ScrollLinearLayoutManager  extends LinearLayoutManager {
    private float MILLISECONDS_PER_INCH = 1f;

    /**
     * Creates a vertical ScrollLinearLayoutManager
     *
     * @param context Current context, will be used to access resources.
     */
    public ScrollLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // An exception here abandons the rest of that layout pass rather than crashing.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return ScrollLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }

            /**
             * 返回：滑过1px时经历的时间(ms)。
             */
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Gives milliseconds per pixel. With density 3 this is 1 / 3 ≈ 0.33 ms per pixel,
                // so a 900 px scroll takes about 300 ms; raising the field slows the scroll in
                // proportion.
                return MILLISECONDS_PER_INCH / displayMetrics.density;
            }

            @Override
            protected int getVerticalSnapPreference() {
                // SNAP_TO_START ends the scroll with the target's top edge at the top of the
                // RecyclerView.
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };

        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
    public void setSpeedSlow(float speed) {
    }
}
