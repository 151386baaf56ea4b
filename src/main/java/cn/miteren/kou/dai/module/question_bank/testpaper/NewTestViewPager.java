/*
 * Decides once per gesture whether a horizontal drag may turn the page. The listener is asked at
 * the first clearly horizontal move, and its answer is cached until the next ACTION_DOWN.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.miteren.kou.dai.module.question_bank.testpaper.inter.OnIsCanPageTurnListener;

public class NewTestViewPager extends ViewPager {

    private int isPageTurn = 0;//0:初始值， 1：可以滑动 ，2：不能滑动
    private float downX;
    private float downY;

    public NewTestViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewTestViewPager(Context context) {
        super(context);
    }

    private OnIsCanPageTurnListener onIsCanPageTurnListener;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        float x2;
        float y2;
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                x2 = event.getX();
                y2 = event.getY();

                //横向滑动事件拦截和不拦截
                if (Math.abs(x2 - downX) > 10 && Math.abs(x2 - downX) > Math.abs(y2 - downY)) {
                    if (onIsCanPageTurnListener != null) {
                        if (isPageTurn == 0) {
                            isPageTurn = onIsCanPageTurnListener.isPageTurn() ? 1 : 2;
                        } else if (isPageTurn != 2 && x2 < downX) {
                            onIsCanPageTurnListener.isNeedShowSubmitDialog();
                        }
                    }
                    if (isPageTurn == 2) {
                        // Declining to intercept leaves the drag with the child view, so the page
                        // stays where it is.
                        return false;
                    }
                    return super.onInterceptTouchEvent(event);

                }
                break;

            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                isPageTurn = 0;
                break;
        }

        return super.onInterceptTouchEvent(event);
    }

    public void setOnIsCanPageTurnListener(OnIsCanPageTurnListener onIsCanPageTurnListener) {
        this.onIsCanPageTurnListener = onIsCanPageTurnListener;
    }
}
