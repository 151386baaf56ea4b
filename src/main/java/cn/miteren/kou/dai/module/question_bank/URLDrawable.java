/*
 * Draws bitmap at the top-left corner once it is set, using the drawable's paint. Assigning the
 * public field does not trigger a redraw by itself.
 */
package cn.miteren.kou.dai.module.question_bank;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

/**
 * Placeholder drawable for an image in Html text. It draws nothing until bitmap is set when the
 * image has loaded.
 */
public class URLDrawable extends BitmapDrawable {
    public Bitmap bitmap;

    @Override
    public void draw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, getPaint());
        }
    }
}
