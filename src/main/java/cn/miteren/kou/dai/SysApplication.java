/*
 * Application object that, on process start, records the application context, main thread and a
 * main-thread Handler in static fields. It then initialises logging, density, the IM SDK, Umeng,
 * the LeCloud player, share platforms and JPush. The player is set up only in the main process,
 * and its callbacks keep the static cdeInitSuccess flag current. A static activity list, filled
 * through addActivity and trimmed through removeActivity, is what exit and the other static
 * helpers walk to finish screens or look for one.
 */
package cn.miteren.kou.dai;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.miteren.kou.dai.module.login.activity.FirstShowLoginActivity;
import cn.miteren.kou.dai.module.question_bank.testpaper.NewAnswerSheetActivity;
import cn.miteren.kou.dai.utils.DensityUtils;
import cn.miteren.kou.dai.utils.LogUtils;

import com.lecloud.sdk.config.LeCloudPlayerConfig;
import com.lecloud.sdk.listener.OnInitCmfListener;
import com.tencent.imsdk.TIMLogLevel;
import com.tencent.imsdk.TIMLogListener;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMSdkConfig;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

public class SysApplication extends MultiDexApplication {
    /**
     * Static handles filled in onCreate; they stay null or 0 until then.
     */
    private static Context context;
    private static int mainThreadId;
    private static Thread mainThread;
    private static Handler handler;
    private static SysApplication instance;

    /**
     * Activities in the order they were registered through addActivity; every static exit or
     * lookup helper below iterates this list.
     */
    public static List<Activity> mList = new LinkedList<Activity>();
    /**
     * Set by the player callbacks: true after the CDE service starts, and false after a start
     * failure or a disconnect until it starts again.
     */
    public static boolean cdeInitSuccess;


    public static int getMainThreadId() {
        return mainThreadId;
    }

    public static Thread getMainThread() {
        return mainThread;
    }

    public static Handler getHandler() {
        return handler;
    }

    public synchronized static SysApplication getInstance() {
        if (instance == null) {
            instance = new SysApplication();

        }

        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // onCreate runs on the main thread, so this captures that thread's id, and the no-argument
        // Handler is bound to its Looper.
        mainThreadId = android.os.Process.myTid();
        mainThread = Thread.currentThread();
        handler = new Handler();


        LogUtils.syncIsDebug(SysApplication.context);

        DensityUtils.setDensity(this, 375f);

        TIMSdkConfig config = new TIMSdkConfig(0)//IM SDK app id
                .enableCrashReport(true)//crash上报
                .enableLogPrint(true) //log的打开和关闭
                .setLogLevel(TIMLogLevel.DEBUG)//log级别
                .setLogPath(Environment.getExternalStorageDirectory().getPath() + "/justfortest/")//路径
                .setLogListener(new TIMLogListener() {//自定义的log回调
                    @Override
                    public void log(int level, String tag, String msg) {
                        LogUtils.i("腾讯聊天初始化数据 " + level + ";s=" + tag + ";s1=" + msg);
                    }

                });
        //初始化imsdk
        TIMManager.getInstance().init(getApplicationContext(), config);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");

        initLetvPlay();

        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");


        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }

    private void initLetvPlay() {
        // Returns null if the running process list is unavailable, and then the comparison fails
        // and the player is skipped; the app's other processes skip it too.
        String processName = getProcessName(this, android.os.Process.myPid());//获取当前进程名
        if (getApplicationInfo().packageName.equals(processName)) {
            try {
                // 获取版本内版本号 作为 appVersion参数
                PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                // Final because onCmfDisconnected reuses this same map to re-initialise the player
                // later.
                final LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();
                parameters.put("hostType", "1");

                parameters.put("logOutPut", "3");

                parameters.put("cdePort", "false");

                parameters.put("schemeType", "0");

                parameters.put("appVersionName", packageInfo.versionName);// 传递app的 versionName
                // versionCode is turned into a string because the map holds only strings.
                parameters.put("appVersionCode", packageInfo.versionCode + ""); // 传递app的 version code
                parameters.put("appPackageName", getPackageName());// 传递app的 包名
                parameters.put("appName", "bcloud_android");

                LeCloudPlayerConfig.setmInitCmfListener(new OnInitCmfListener() {

                    @Override
                    public void onCmfCoreInitSuccess() {
                    }

                    @Override
                    public void onCmfCoreInitFail() {
                    }

                    @Override
                    public void onCdeStartSuccess() {
                        cdeInitSuccess = true;
                        Log.d("huahua", "onCdeStartSuccess: ");
                    }

                    @Override
                    public void onCdeStartFail() {
                        cdeInitSuccess = false;
                        Log.d("huahua", "onCdeStartFail: ");
                    }

                    @Override
                    public void onCmfDisconnected() {
                        try {
                            cdeInitSuccess = false;
                            // After a disconnect the flag drops to false and init runs again with
                            // the same parameters; a failure there is printed and ignored.
                            LeCloudPlayerConfig.init(getApplicationContext(), parameters);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });
                LeCloudPlayerConfig.init(getApplicationContext(), parameters);
            } catch (Exception e) {
                // Any failure, including a missing package info, is printed and the app carries on
                // without the player.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs MultiDex on the base context before onCreate runs, so classes in secondary dex
        // files can be loaded.
        MultiDex.install(base);
    }

    public static Context getContext() {
        // Null until onCreate has run.
        return context;
    }

    public void addActivity(Activity activity) {
        mList.add(activity);
    }

    /**
     * 从列表中移除Activity
     */
    public void removeActivity(Activity activity) {
        // Removes only the first entry equal to the given activity. The loop must stop right after
        // mList.remove, because advancing the iterator after changing the list directly would
        // throw ConcurrentModificationException.
        Iterator<Activity> iterator = mList.iterator();
        while (iterator.hasNext()) {
            Activity next = iterator.next();
            Log.e("wen", "close:" + activity.getLocalClassName());
            if (next.equals(activity)) {
                mList.remove(next);
                break;

            }
        }
    }

    public static void exit() {
        try {
            // Finishes every tracked activity but leaves them in mList; an exception thrown while
            // iterating is printed, and the rest of the loop is skipped.
            for (Activity activity : mList) {
                if (activity != null)
                    activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getProcessName(Context cxt, int pid) {
        ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        // Linear search by pid; returns null when no running process matches.
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }

    /**
     * 关闭第一个登录的页面下所有的页面
     */

    public static void exitExpandLoginActivity() {

        try {
            for (Activity activity : mList) {
                // Keeps every FirstShowLoginActivity open and finishes all other tracked
                // activities, without removing any from mList.
                if (activity != null && activity instanceof FirstShowLoginActivity == false) {
                    activity.finish();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 关闭第一个主页面下所有的页面
     */

    public static void exitExpandMainActivity() {

        try {
            for (Activity activity : mList) {
                // Called from MainActivity.initUiAndListener: MainActivity instances survive, and
                // every other tracked activity is finished.
                if (activity != null && activity instanceof MainActivity == false) {
                    activity.finish();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public static boolean isExpandNewAnswerSheetActivity() {

        try {
            for (Activity activity : mList) {
                // True as soon as one tracked activity is a NewAnswerSheetActivity; false for an
                // empty list or when none is.
                if (activity != null && activity instanceof NewAnswerSheetActivity) {
                    return true;

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
