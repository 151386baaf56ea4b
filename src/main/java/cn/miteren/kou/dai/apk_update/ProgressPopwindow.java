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

    private PopupWindow popupWindow_test;
    private View contentView_test;
    private ProgressBar progressBar;
    private TextView progressText;

    public void initPopuWindow_popwindow(final Activity activity, final int updateStatus) {
        if (popupWindow_test == null) {
        contentView_test = LayoutInflater.from(activity).inflate(R.layout.popwindow_progress, null);
        popupWindow_test = new PopupWindow(contentView_test, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        progressBar = contentView_test.findViewById(R.id.popupWindow_progressBar);
        progressText = contentView_test.findViewById(R.id.popupWindow_progress_text);



        final WindowManager.LayoutParams lp2 = activity.getWindow().getAttributes();
        lp2.alpha = 0.4f;
        activity.getWindow().setAttributes(lp2);
        popupWindow_test.setBackgroundDrawable(new BitmapDrawable());
        popupWindow_test.setOutsideTouchable(true);
        popupWindow_test.setFocusable(true);
        popupWindow_test.showAtLocation(contentView_test, Gravity.CENTER, 0, 0);
        popupWindow_test.update();


        popupWindow_test.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp2 = activity.getWindow().getAttributes();
                lp2.alpha = 1f;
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
        if(progress>=100){//弹窗消失
            popupWindow_test.dismiss();
        }
    }

    public void setDismiss(){
        popupWindow_test.dismiss();
    }

    /**
     * 销毁弹窗
     */
    public void destroyPopwindow() {
        if(popupWindow_test!=null){
            popupWindow_test.dismiss();
            popupWindow_test=null;
            contentView_test=null;
            progressBar=null;
            progressText=null;
        }

    }
}
