/*
 * Shrinks an image file for upload in two stages and writes the result as a JPEG in the cache dir.
 * A power-of-two inSampleSize is used while decoding, then an exact scale brings the longest side
 * to MAX_SIDE.
 */
package cn.miteren.kou.dai.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image helpers for uploads.
 */
public class PhotoUtils {
    /** Longest side of the compressed image, in pixels. */
    private static final int MAX_SIDE = 1280;
    /**
     * JPEG quality on a 0 to 100 scale.
     */
    private static final int JPEG_QUALITY = 80;

    /**
     * Decodes the image at path scaled down so its longest side is at most MAX_SIDE, writes it as a
     * JPEG to the app's cache dir and returns the new file's path.
     */
    public static String compressImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // allocated.
        BitmapFactory.decodeFile(path, options);
        int inSampleSize = 1;
        // Doubles the sample size only while the halved long side still reaches MAX_SIDE, so the
        // decoded image never drops below MAX_SIDE. For a 4000 x 3000 photo: 4000/2 = 2000 is at
        // least 1280, giving 2; 4000/4 = 1000 is below 1280, so it stops at 2.
        while (Math.max(options.outWidth, options.outHeight) / (inSampleSize * 2) >= MAX_SIDE) {
            inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);

        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // Continuing the example, a 2000 x 1500 decode gives scale 0.64 and a 1280 x 960 result.
        // An image already within MAX_SIDE is not resized.
        if (longSide > MAX_SIDE) {
            float scale = (float) MAX_SIDE / longSide;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            // The unscaled bitmap is freed at once, since only the scaled copy is written.
            bitmap.recycle();
            bitmap = scaled;
        }

        // The timestamp in the name keeps each call from overwriting an earlier compressed file.
        File outFile = new File(UIUtils.getContext().getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(outFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Recycled in finally, so the bitmap is freed whether compress succeeds or not.
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return outFile.getAbsolutePath();
    }
}
