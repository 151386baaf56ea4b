/*
 * Shows the update prompt as a full-screen popup with release notes, a confirm button, and a
 * cancel button whose label depends on whether the update is forced. Confirm and cancel are
 * forwarded to the PopupWindowListener. The flags isWhite and isCloseApp, set in the click
 * handlers, are read by the dismiss listener to decide whether the background brightens again and
 * whether a forced update exits the app. The view is inflated once and reused across calls, and
 * destroyPopwindow releases it.
 */
package cn.miteren.kou.dai.apk_update;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.SysApplication;
import cn.miteren.kou.dai.utils.LogUtils;
import cn.miteren.kou.dai.utils.UIUtils;

public class UpdateApkPopwindow {

    private PopupWindow popupWindow;
    private View contentView;
    private boolean isWhite=true;//true表示弹窗消失时恢复背景透明度
    private boolean isCloseApp=true;//强制更新时，true表示弹窗消失时退出应用，点击确定时设置false，确定后弹窗仍显示时恢复true
    public void initPopuWindow_popwindow(final Activity activity, final int status, String content, final PopupWindowListener popwindowListener) {
        if (popupWindow == null) {
            contentView = LayoutInflater.from(activity).inflate(R.layout.popwindow_update_apk, null);
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }


        final TextView tv_content = contentView.findViewById(R.id.popupWindow_update_apk_content);
        final TextView cancelButton = contentView.findViewById(R.id.popupWindow_update_apk_cancel);
        // status 0 is an optional update and gets the "下次再说" label; any other value is treated as
        // forced and gets "离开".
        if(status==0){
            cancelButton.setText("下次再说");
        }else {
            cancelButton.setText("离开");
        }
        final TextView sureButton = contentView.findViewById(R.id.popupWindow_update_apk_sure);
        final ScrollView scrollView = contentView.findViewById(R.id.popupWindow_update_apk_scrollView);
        tv_content.setText(content);

        tv_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the measured height is checked
                // once after the text has been laid out.
                tv_content.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int height = UIUtils.px2dip(tv_content.getMeasuredHeight());

                // Text 300 dp or taller caps the scroll view at 300 dp and the rest scrolls; for
                // example, text measuring 450 dp gets a 300 dp viewport, while 200 dp text keeps
                // its own height.
                if(height>=300){
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
                    params.height=UIUtils.dip2px(300);
                    scrollView.setLayoutParams(params);
                }
                LogUtils.i("height:"+height+"dp");

            }
        });
        //点击确定监听
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isWhite=true;
                // Cleared before onSure because onSure may dismiss the popup synchronously, and
                // the dismiss listener reads the flag at that moment; a forced update then does
                // not exit while moving on to the download.
                isCloseApp=false;
                popwindowListener.onSure();
                if(popupWindow!=null&&popupWindow.isShowing()){
                    isCloseApp=true;
                }
            }
        });
        //点击取消监听
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel always dismisses after the callback, and isCloseApp is still true here,
                // so for a forced update the dismiss listener exits the app.
                popwindowListener.onCancel();
                isWhite=true;
                popupWindow.dismiss();
            }
        });

        final WindowManager.LayoutParams lp2 = activity.getWindow().getAttributes();
        lp2.alpha = 0.4f;
        activity.getWindow().setAttributes(lp2);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);



        // Set again on every init, so it captures the status and activity of the latest call.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp2 = activity.getWindow().getAttributes();

                if(isWhite) {
                    lp2.alpha = 1f;
                }
                if(status!=0&&isCloseApp){//强制更新退出应用
                    SysApplication.exit();
                }
                activity.getWindow().setAttributes(lp2);
            }
        });
    }



    /**
     * 销毁弹窗
     */
    public void destroyPopwindow() {
        if(popupWindow!=null){
            popupWindow.dismiss();
            popupWindow=null;
            contentView=null;
        }

    }

    /**
     * 弹窗消失
     */
    public void dismissWindow() {
        if(popupWindow!=null){
            popupWindow.dismiss();
        }

    }
}
