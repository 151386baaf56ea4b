/*
 * Lets the user pan and pinch-zoom an image by editing one Matrix, and reports a confirmed single
 * tap to a listener. onTouchEvent feeds every event to the scale detector, and passes it to the
 * gesture detector only while no pinch is in progress. Both the drag and the pinch callbacks call
 * startMatrix before they touch the field matrix. On the first gesture that copies the placement
 * the current scale type produced, so the image does not jump. Later gestures keep adding to the
 * same field.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import cn.miteren.kou.dai.inter.OnRecyclerViewItemClickListener;

/**
 * Image viewer: drag moves and pinch zooms the image through its Matrix; a single tap calls the
 * listener with (this, null). The first gesture starts from the image's current placement, so
 * resetting the scale type (e.g. to FIT_CENTER) starts over.
 */
public class MatrixImageView extends ImageView {
    /**
     * Holds every pan and zoom applied since the switch to MATRIX. It is reset from getImageMatrix
     * only while the scale type is something else.
     */
    private final Matrix matrix = new Matrix();
    private OnRecyclerViewItemClickListener listener;
    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleGestureDetector;

    public MatrixImageView(Context context) {
        this(context, null);
    }

    public MatrixImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatrixImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true from onDown keeps the detector tracking this gesture, so that
                // scroll and tap callbacks follow.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (listener != null) {
                    // Reached only after the double-tap timeout passes with no second tap. The
                    // second argument is always null here.
                    listener.onItemClick(MatrixImageView.this, null);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                startMatrix();
                // distanceX and distanceY are the last position minus the new one, so they are
                // negated. A finger moving 10 px right gives distanceX -10, which translates the
                // image by +10.
                matrix.postTranslate(-distanceX, -distanceY);
                setImageMatrix(matrix);
                return true;
            }
        });
        scaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                startMatrix();
                // Scaling about the focus point keeps the pixel between the fingers fixed. A
                // factor of 1.1 at (100, 200) grows the image around that spot, not around the
                // origin.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    /**
     * Switches to MATRIX scaling, keeping the placement the current scale type gave the image.
     */
    private void startMatrix() {
        if (getScaleType() != ScaleType.MATRIX) {
            // Must be copied before setScaleType. Once MATRIX is set, the image matrix no longer
            // reflects the old scale type's fit.
            matrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleGestureDetector.onTouchEvent(event);
        // Keeps a two-finger pinch from also being read as a drag or a tap.
        if (!scaleGestureDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // Always consumes the event so the view keeps receiving the rest of the gesture stream,
        // including up and move events.
        return true;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }
}
