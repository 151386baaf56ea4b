/*
 * Drives the in-app update flow for one Activity. It shows the update prompt and checks the
 * unknown-sources install permission on Android O and later. It then either installs an APK that
 * is already fully downloaded, or starts a DownloadManager download and polls its progress into a
 * progress popup. Polling runs on a main-looper Handler, first after 2 s and then every 500 ms
 * while isLoading is true; each poll calls getBytesAndStatus, which reports back through
 * getProgress. removeAll dismisses both popups and stops the polling.
 */
package cn.miteren.kou.dai.apk_update;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.widget.Toast;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.utils.LogUtils;
import cn.miteren.kou.dai.utils.SharedPreferencesUtil;
import cn.miteren.kou.dai.utils.UIUtils;
import cn.miteren.kou.dai.view.MyToast;

public class UpdateApkUtil implements DownloadAppUtils.IProgress {
    private Activity activity;

    public UpdateApkUtil(Activity activity) {
        this.activity = activity;
        init();
    }

    private UpdateApkPopwindow apkPopwindow;
    private ProgressPopwindow progressPopwindow;
    private DownloadAppUtils downloadAppUtils;

    /**
     * @param updateStatus 强制更新标识
     * @param content      描述
     * @param address      下载地址
     * @param versionNo    版本号
     */
    public void startDownload(final int updateStatus, String content, final String address, final String versionNo) {
        apkPopwindow.initPopuWindow_popwindow(activity, updateStatus, content, new PopupWindowListener() {
            @Override
            public void onSure() {
                //开启8.0权限
                boolean flag;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    //8.0以上需要先获得安装未知来源应用的权限
                    flag = UIUtils.getContext().getPackageManager().canRequestPackageInstalls();
                    // Without the permission the user is sent to the settings screen and the
                    // prompt stays open, so confirm can be tapped again after granting it.
                    if (!flag) {
                        Intent intent1 = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                        intent1.setData(Uri.parse("package:" + UIUtils.getContext().getPackageName()));
                        activity.startActivity(intent1);
                        Toast.makeText(activity, "当前应用需要开启未知来源权限", Toast.LENGTH_LONG).show();
                    }
                } else {
                    flag = true;
                }

                if (flag) {
                    apkPopwindow.dismissWindow();
                    // For example, versionNo "2.1" gives "koudai(2.1).apk", so each version has
                    // its own file and an older download never matches.
                    String apkName = "koudai(" + versionNo + ").apk";
                    // isNeedDownload runs first and clears a finished or missing download id as a
                    // side effect, so a stale id does not block the download call below.
                    if (isNeedDownload() && InstallApkUtil.isAlreadyDownload(apkName)) {
                        //安装
                        InstallApkUtil.installApk(apkName);
                    } else {
                        //开始下载
                        downloadAppUtils.downloadForAutoInstall(address, apkName, UIUtils.getString(R.string.app_name));
                        progressPopwindow.initPopuWindow_popwindow(activity, updateStatus);
                        // Polling starts 2 s after the request is queued; isLoading is set true so
                        // the handler keeps rescheduling itself.
                        handler.sendEmptyMessageDelayed(1, 2000);
                        isLoading = true;
                    }
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void init() {
        apkPopwindow = new UpdateApkPopwindow();
        progressPopwindow = new ProgressPopwindow();
        downloadAppUtils = new DownloadAppUtils();
        downloadAppUtils.setProgressListener(this);
        myToast = new MyToast(activity);
    }

    /**
     * 销毁窗口，handler
     */
    public void removeAll() {
        if (apkPopwindow != null) {
            apkPopwindow.destroyPopwindow();
            apkPopwindow = null;
        }
        if (progressPopwindow != null) {
            progressPopwindow.destroyPopwindow();
            progressPopwindow = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    private boolean isLoading = true;

    @Override
    public void getProgress(int allReadyDownload, int progressMax) {
        // When the downloaded count reaches the total, polling stops; the popup closes separately
        // through setProgress at 100.
        if (allReadyDownload >= progressMax) {
            isLoading = false;
        }
        // A total of -1 means the manager reports no size or no row was found; the popup is
        // closed, the user is told, and the id is removed so the next attempt can queue a fresh
        // request.
        if (progressMax == -1) {
            progressPopwindow.setDismiss();
            myToast.showToast("服务器繁忙，请稍后再试");
            isLoading = false;
            //删除出错的下载ID，否则下载新包时，会获取不到下载管理器的URL
            clearDownloadId();
        } else {
            // Float division keeps the fraction: 2,500,000 of 10,000,000 bytes gives 0.25 × 100 =
            // 25.
            int progress = (int) (allReadyDownload / (float) progressMax * 100);
            progressPopwindow.setProgress(progress);
        }
    }

    /**
     * 清空下载的ID
     */
    public static void clearDownloadId() {
        //删除出错的下载ID，否则下载新包时，会获取不到下载管理器的URL
        DownloadManager downloadManagerError = (DownloadManager) UIUtils.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        long downloadId = (long) SharedPreferencesUtil.getData("downloadUpdateApkId", (long) -1);
        // DownloadManager.remove cancels the download and deletes its file; the stored id is then
        // reset to -1 so downloadForAutoInstall will queue a new request.
        if (downloadId != -1) {
            downloadManagerError.remove(downloadId);
            SharedPreferencesUtil.saveData("downloadUpdateApkId", (long) -1);
        }
    }

    /**
     * 获取下载进度
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Each message schedules the next one 500 ms later, so the loop ends only when
            // isLoading turns false or removeAll clears the queue.
            if (isLoading) {
                downloadAppUtils.getBytesAndStatus(true);
                handler.sendEmptyMessageDelayed(1, 500);
            }
        }
    };
    private MyToast myToast;

    /**
     * 判断下载是否已结束
     */
    private boolean isNeedDownload() {
        //当前下载状况
        int[] bytesAndStatus = downloadAppUtils.getBytesAndStatus(false);
        int allDownloadSize = bytesAndStatus[1];//文件总大小
        int allReadyDownload = bytesAndStatus[0];//已经下载的大小
        LogUtils.i("allReadyDownload" + allReadyDownload + ",allDownloadSize:" + allDownloadSize);
        //如果有下载文件则不需要重新下载
        if (allDownloadSize == -1 || allReadyDownload >= allDownloadSize) {
            clearDownloadId();
            return true;
        } else {
            return false;
        }
    }

    /**
     * 销毁
     */
    public void onDestory() {
        activity = null;
    }
}
