/*
 * Handles push broadcasts by action string. A received notification opens a dialog activity
 * carrying an ActionBean built from the JSON extra, and an opened notification hands the same kind
 * of ActionBean to UIUtils.startActionPage. Both paths go through setJPushData, which parses the
 * JSON with Gson and copies its fields across.
 */
package cn.miteren.kou.dai.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;

import cn.miteren.kou.dai.bean.ActionBean;
import cn.miteren.kou.dai.bean.JPushBean;
import cn.miteren.kou.dai.dialog.JPushDialog;
import cn.miteren.kou.dai.utils.UIUtils;

import com.google.gson.Gson;

public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";
    private static MediaPlayer mediaPlayer;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // A missing extras bundle makes the lookups below throw, and the outer catch ignores
            // the exception.
            Bundle bundle = intent.getExtras();
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                bundle.getString("cn.jpush.android.REGISTRATION_ID");
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                String extraMessage = (String) bundle.get("cn.jpush.android.EXTRA");
                try {
                    Intent dialogIntent = new Intent(UIUtils.getContext(), JPushDialog.class);
                    dialogIntent.putExtra("ActionData",setJPushData(extraMessage));
                    // Needed because the activity is started from a receiver context, not from an
                    // activity.
                    dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(dialogIntent);
                }catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                String extraMessage = (String) bundle.get("cn.jpush.android.EXTRA");
                try {
                    UIUtils.startActionPage(setJPushData(extraMessage));
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e){

        }
    }

    /**
     * A null extra makes Gson return null, so reading the fields throws; both callers catch the
     * exception and print it.
     */
    public ActionBean setJPushData(String extraMessage) {
        ActionBean actionBean = new ActionBean();
        ActionBean.DataBean dataBean = new ActionBean.DataBean();
        Gson gson = new Gson();
        JPushBean jPushBean = gson.fromJson(extraMessage, JPushBean.class);
        dataBean.setTitle(jPushBean.Title);
        dataBean.setBizId(jPushBean.bizId);
        actionBean.setType(jPushBean.Type);
        actionBean.setTypeAction(jPushBean.TypeAction);
        dataBean.setUrl(jPushBean.url);
        // Title, bizId and url go to the nested data bean, while Type and TypeAction go to the
        // outer bean.
        actionBean.setData(dataBean);
        return actionBean;
    }
}
