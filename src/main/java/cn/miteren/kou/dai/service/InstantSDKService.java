/*
 * Initializes the analytics, sharing and video-player SDKs off the main thread in an
 * IntentService. startActionFoo queues an intent; onHandleIntent configures Umeng and the share
 * platforms, then starts the LeCloud player only in the app's main process. Player startup results
 * are written to the static SysApplication.cdeInitSuccess flag, and a disconnect resets that flag
 * and starts the player again with the same parameters.
 */
package cn.miteren.kou.dai.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Process;
import android.util.Log;

import cn.miteren.kou.dai.SysApplication;

import com.lecloud.sdk.config.LeCloudPlayerConfig;
import com.lecloud.sdk.listener.OnInitCmfListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.util.LinkedHashMap;

public class InstantSDKService extends IntentService {
    private static final String ACTION_FOO = "cn.miteren.service.action.FOO";

    public InstantSDKService() {
        super("InstantSDKService");
    }

    /**
     * Starts this service to initialize the third-party SDKs. If
     * the service is already performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void startActionFoo(Context context) {
        Intent intent = new Intent(context, InstantSDKService.class);
        intent.setAction(ACTION_FOO);
        // IntentService handles queued intents one at a time on a worker thread and stops itself
        // once the queue is empty.
        context.startService(intent);
    }


    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        //初始化友盟分享
        UMConfigure.setLogEnabled(true);
        UMConfigure.init(this, 1,"YOUR_UMENG_APP_KEY");
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");

        //初始化乐视云
        initLetvPlay();

        // Stops Umeng from capturing uncaught exceptions.
        MobclickAgent.setCatchUncaughtExceptions(false);
    }

    //初始化乐视云播放器，仅在主进程中执行
    private void initLetvPlay() {
        String packageName = getApplicationInfo().packageName;
        String processName = SysApplication.getProcessName(this, Process.myPid());
        // Comparing the current process name with the package name limits player setup to the main
        // process.
        if (packageName.equals(processName)) {
            PackageInfo packageInfo = null;
            try {
                packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                // Final, so the disconnect callback can pass this same map to the second init.
                final LinkedHashMap<String,String> parameters = new LinkedHashMap<String, String>();
                parameters.put("hostType", "1");
                parameters.put("logOutPut", "3");
                parameters.put("cdePort", "false");
                parameters.put("schemeType", "0");
                parameters.put("appVersionName", packageInfo.versionName);
                // versionCode is turned into a string because the map holds only strings.
                parameters.put("appVersionCode", "" + packageInfo.versionCode);
                parameters.put("appPackageName", getPackageName());
                parameters.put("appName", "bcloud_android");
                LeCloudPlayerConfig.setmInitCmfListener(new OnInitCmfListener() {
                    @Override
                    public void onCdeStartSuccess() {
                        // Other code can read this static flag to know whether the player backend
                        // started.
                        SysApplication.cdeInitSuccess = true;
                        Log.d("cde", "onCdeStartSuccess: ");
                    }

                    @Override
                    public void onCmfCoreInitSuccess() {
                    }

                    @Override
                    public void onCdeStartFail() {
                        SysApplication.cdeInitSuccess = false;
                        Log.d("cde", "onCdeStartFail: ");
                    }

                    @Override
                    public void onCmfDisconnected() {
                        // 连接断开后重新初始化
                        try {
                            // The flag is cleared before the new init, so it reads false until
                            // onCdeStartSuccess sets it again.
                            SysApplication.cdeInitSuccess = false;
                            LeCloudPlayerConfig.init(getApplicationContext(), parameters);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCmfCoreInitFail() {
                    }
                });
                // The listener is registered before init, so this call's startup callbacks can
                // reach it.
                LeCloudPlayerConfig.init(getApplicationContext(), parameters);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
