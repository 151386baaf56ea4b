/*
 * Gives Html.fromHtml an empty URLDrawable for each image at once, then fills it in when Glide
 * finishes loading the bitmap. The callback stores the bitmap, sizes the drawable and re-sets the
 * TextView's text so the image spans are measured again.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import cn.miteren.kou.dai.module.question_bank.URLDrawable;
import cn.miteren.kou.dai.utils.LogUtils;
import cn.miteren.kou.dai.utils.UIUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class URLImageParser implements Html.ImageGetter {


    TextView mTextView;


    public URLImageParser(TextView mTextView) {
        this.mTextView = mTextView;
    }

    @Override
    public Drawable getDrawable(final String source) {

        final URLDrawable urlDrawable = new URLDrawable();
        Glide.with(UIUtils.getContext()).asBitmap().load(source).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // Without a TextView there is nothing to refresh, and the bitmap is not attached
                // to the drawable.
                if (mTextView != null) {
                    LogUtils.i("加载图片完成:" + source);
                    urlDrawable.bitmap = resource;
                    // Bounds equal the bitmap's pixel size, so a 300x120 image takes 300 by 120
                    // pixels in the text.
                    urlDrawable.setBounds(0, 0, resource.getWidth(), resource.getHeight());
                    mTextView.invalidate();
                    mTextView.setText(mTextView.getText());// 重新设置文本以显示加载好的图片
                }

            }
        });

        return urlDrawable;
    }


}
