/*
 * Full-screen, focusable popup that inflates the image_scale layout and exposes its
 * MatrixImageView and ProgressBar as public fields for callers to fill and toggle. Outside touches
 * are enabled, and a tap on the image dismisses it.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.inter.OnRecyclerViewItemClickListener;
import cn.miteren.kou.dai.utils.UIUtils;

public class ScalePopUpWindow extends PopupWindow {

    public MatrixImageView tecent_chat_image;
    public ProgressBar image_scale_progress;

    public ScalePopUpWindow( ) {
        super();

        View inflate = UIUtils.inflate(R.layout.image_scale);
        this.setContentView(inflate);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        tecent_chat_image = (MatrixImageView) inflate.findViewById(R.id.image_scale_image);
        image_scale_progress = (ProgressBar) inflate.findViewById(R.id.image_scale_progress);
        // The image view's click callback is how the content closes the window: it dismisses this
        // popup.
        tecent_chat_image.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Object o) {
                ScalePopUpWindow.this.dismiss();
            }
        });
        this.setFocusable(true);
        this.setOutsideTouchable(true);
    }


}
