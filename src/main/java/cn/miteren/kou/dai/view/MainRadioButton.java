/*
 * Draws a red badge over a bottom-tab RadioButton after the button's own drawing. The two setters
 * only store flags and text and call invalidate, so the badge changes on the next onDraw. The
 * paints are set up once in the constructor and reused on every draw.
 */
package cn.miteren.kou.dai.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RadioButton;

import cn.miteren.kou.dai.utils.UIUtils;

/**
 * Bottom-tab RadioButton that can draw a red badge at its top right: a small dot, or a circle with
 * a number (the number wins when both are on).
 */
public class MainRadioButton extends RadioButton {
    private boolean showSmallDot;
    private boolean showNumberDot;
    private String numberText;
    /**
     * Shared by both badge shapes; the constructor gives it the red fill.
     */
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MainRadioButton(Context context) {
        this(context, null);
    }

    public MainRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.radioButtonStyle);
    }

    public MainRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dotPaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Paint takes its size in pixels, so 10 is converted through UIUtils.dip2px.
        textPaint.setTextSize(UIUtils.dip2px(10));
    }

    public void setShowSmallDot(boolean show) {
        showSmallDot = show;
        invalidate();
    }

    /**
     * text may be null when show is false.
     */
    public void setNumberDot(boolean show, String text) {
        showNumberDot = show;
        numberText = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Badge centre: right of the horizontal middle, near the top (over the tab icon's corner).
        float centerX = getWidth() / 2f + UIUtils.dip2px(12);
        float centerY = UIUtils.dip2px(8);
        // A number badge with null text is skipped and falls back to the small dot if that is on.
        if (showNumberDot && numberText != null) {
            canvas.drawCircle(centerX, centerY, UIUtils.dip2px(8), dotPaint);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // The baseline that centres the glyphs on centerY: ascent is negative, so with ascent
            // -9 and descent 3 the baseline sits at centerY + 3.
            canvas.drawText(numberText, centerX, centerY - (fm.ascent + fm.descent) / 2, textPaint);
        } else if (showSmallDot) {
            // Half the radius of the number badge.
            canvas.drawCircle(centerX, centerY, UIUtils.dip2px(4), dotPaint);
        }
    }
}
