/*
 * Makes images in HTML-rendered text tappable and shows a tapped image full screen in a popup.
 * getInstant creates one shared handler, and its constructor inflates the image_scale layout once,
 * so one PopupWindow, one MatrixImageView and one ProgressBar serve every ClickableImage span.
 * handleTag puts a ClickableImage over the character holding an img ImageSpan. A click on that
 * span resets the viewer, shows the popup with the progress bar, and lets Glide fill in the
 * bitmap. Tapping the shown image closes the popup again.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.inter.OnRecyclerViewItemClickListener;
import cn.miteren.kou.dai.utils.UIUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.Locale;

import org.xml.sax.XMLReader;

public class MyTagHandler implements Html.TagHandler {

    private Context mContext;
    /**
     * Created lazily by getInstant; the constructor is private, so every caller shares this
     * handler and its single popup.
     */
    private static MyTagHandler myTagHandler;
    private MatrixImageView tecent_chat_image;
    private ProgressBar image_scale_progress;
    private PopupWindow popupWindow;

    public static MyTagHandler getInstant() {
        if (myTagHandler == null) {
            myTagHandler = new MyTagHandler();
        }
        return myTagHandler;
    }

    private MyTagHandler() {
        mContext = UIUtils.getContext();
        View inflate = UIUtils.inflate(R.layout.image_scale);
        tecent_chat_image = (MatrixImageView) inflate.findViewById(R.id.image_scale_image);
        image_scale_progress = (ProgressBar) inflate.findViewById(R.id.image_scale_progress);
        tecent_chat_image.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Object o) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x50000000));
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {

        Log.i("ytp", "opening:" + opening);

        // The opening flag is not checked, so this runs on both the opening and the closing call
        // for an img tag. The image span sits on the last character of output, so the range len -
        // 1 to len selects it; with 12 characters the range is 11 to 12. The clickable span goes
        // on that same range, so a tap on the image reaches ClickableImage.
        if (tag.toLowerCase(Locale.getDefault()).equals("img")) {
            //获取长度
            int len = output.length();
            //获取图片地址
            ImageSpan[] images = output.getSpans(len - 1, len, ImageSpan.class);
            String imgURL = images[0].getSource();
            Log.i("ytp", "imgURL:" + imgURL);

            //使图片可点击并监听点击事件
            output.setSpan(new ClickableImage(mContext, imgURL), len - 1, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
    }

    /**
     * Keeps the image URL taken from the ImageSpan source; onClick works on the outer handler's
     * shared views, not on the stored context.
     */
    private class ClickableImage extends ClickableSpan {
        private Context context;
        private String url;

        public ClickableImage(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            Log.i("ytp", "点击了图片:" + "url:" + url);

            // The viewer is shared, so the matrix and scale type left by the previous image are
            // reset first. The progress bar stays visible until onResourceReady sets the bitmap.
            tecent_chat_image.setImageMatrix(new Matrix());
            tecent_chat_image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image_scale_progress.setVisibility(View.VISIBLE);
            popupWindow.showAtLocation(widget, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            Glide.with(UIUtils.getContext())
                    .asBitmap()
                    .load(url)
                    .into(new SimpleTarget<Bitmap>() {
                              @Override
                              public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                  tecent_chat_image.setImageBitmap(resource);
                                  image_scale_progress.setVisibility(View.GONE);
                              }
                          }
                    );
        }
    }
}
