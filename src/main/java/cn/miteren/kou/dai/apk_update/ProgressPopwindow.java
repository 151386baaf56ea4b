/*
 * Shows a full-screen popup with a progress bar and percentage text while the update downloads,
 * dimming the activity behind it. initPopuWindow_popwindow inflates the view only once and reuses
 * it on later calls. setProgress updates the bar and closes the popup at 100. destroyPopwindow
 * drops every view reference, so a later init starts fresh.
 */
package cn.miteren.kou.dai.apk_update;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.SysApplication;

public class ProgressPopwindow  {

    private PopupWindow popupWindow;
    private View contentView;
    private ProgressBar progressBar;
    private TextView progressText;

    public void initPopuWindow_popwindow(final Activity activity, final int updateStatus) {
        if (popupWindow == null) {
        contentView = LayoutInflater.from(activity).inflate(R.layout.popwindow_progress, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        progressBar = contentView.findViewById(R.id.popupWindow_progressBar);
        progressText = contentView.findViewById(R.id.popupWindow_progress_text);



        // The window alpha drops to 0.4 while the popup shows and is set back to 1 in the dismiss
        // listener, so every path that dismisses the popup brightens the activity again.
        final WindowManager.LayoutParams lp2 = activity.getWindow().getAttributes();
        lp2.alpha = 0.4f;
        activity.getWindow().setAttributes(lp2);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
        popupWindow.update();


        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp2 = activity.getWindow().getAttributes();
                lp2.alpha = 1f;
                // Any non-zero updateStatus marks a forced update, so closing the popup by any
                // route, including reaching 100 percent, calls SysApplication.exit.
                if(updateStatus!=0) {//强制更新退出应用
                    SysApplication.exit();
                }
                activity.getWindow().setAttributes(lp2);
            }
        });
    }

    public void setProgress(int progress){
        if(progressBar!=null&&progressText!=null) {
            progressBar.setProgress(progress);
            progressText.setText(progress+"%");
        }
        // A value of 100 or more, for example 5,000,000 of 5,000,000 bytes, closes the popup and
        // so triggers the dismiss listener.
        if(progress>=100){//弹窗消失
            popupWindow.dismiss();
        }
    }

    public void setDismiss(){
        popupWindow.dismiss();
    }

    /**
     * 销毁弹窗
     */
    public void destroyPopwindow() {
        if(popupWindow!=null){
            popupWindow.dismiss();
            popupWindow=null;
            contentView=null;
            progressBar=null;
            progressText=null;
        }

    }
}
