/*
 * Handles the system download-complete broadcast for an app update whose download id was saved in
 * shared preferences under "downloadUpdateApkId". The receiver resets that id to -1 before acting.
 * It then queries DownloadManager for the download's status. On success it opens the package
 * installer on the file path saved under "downloadUpdateApkFilePath". On failure it removes the
 * download task. Both preference keys must be written before the download finishes, or the
 * broadcast does nothing.
 */
package cn.miteren.kou.dai.apk_update;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import cn.miteren.kou.dai.SysApplication;
import cn.miteren.kou.dai.utils.LogUtils;
import cn.miteren.kou.dai.utils.SharedPreferencesUtil;

import java.io.File;

/**
 * 升级APK广播接收器
 */
public class UpdateAppReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored. ACTION_DOWNLOAD_COMPLETE is sent for
        // finished downloads, whether they succeeded or failed.
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {

            LogUtils.i("------receiver------downloadID:" + (long) SharedPreferencesUtil.getData("downloadUpdateApkId", -1L));
            // -1 means no update download is pending. Because the key is reset straight after this
            // check, a second completion broadcast finds -1 and does nothing.
            if ((long) SharedPreferencesUtil.getData("downloadUpdateApkId", -1L) >= 0) {
                long downloadApkId = (long) SharedPreferencesUtil.getData("downloadUpdateApkId", -1L);
                //之后清空-1
                SharedPreferencesUtil.saveData("downloadUpdateApkId", -1L);

                DownloadManager.Query query = new DownloadManager.Query();
                //在广播中,因为传参无意义,只能从sp中取值.
                query.setFilterById(downloadApkId);
                DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                Cursor cursor = downloadManager.query(query);
                // If the query returns no row, for example because the task was already removed,
                // no action is taken and the cursor is still closed below.
                if (cursor.moveToFirst()) {
                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    switch (status) {
                        //下载暂停
                        case DownloadManager.STATUS_PAUSED:
                            break;
                        //下载延迟
                        case DownloadManager.STATUS_PENDING:
                            break;
                        //正在下载
                        case DownloadManager.STATUS_RUNNING:
                            break;
                        //下载完成
                        case DownloadManager.STATUS_SUCCESSFUL:
                            //下载完成安装APK
                            String downloadUpdateApkFilePath = (String) SharedPreferencesUtil.getData("downloadUpdateApkFilePath", "");
                            // An empty stored path means there is no file to install, so nothing
                            // is started even though the download succeeded.
                            if (!TextUtils.isEmpty(downloadUpdateApkFilePath)) {
                                Intent intentInstall = new Intent(Intent.ACTION_VIEW);
                                File file = new File(downloadUpdateApkFilePath);

                                LogUtils.i("context.getPackageName():"+context.getPackageName());
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//AndroidN及以上通过FileProvider提供文件Uri
                                    // setFlags replaces every earlier flag, so
                                    // FLAG_ACTIVITY_NEW_TASK is added afterwards with addFlags to
                                    // keep both.
                                    intentInstall.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                    Uri uriForFile = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
                                    intentInstall.setDataAndType(uriForFile, "application/vnd.android.package-archive");
                                } else {
                                    intentInstall.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                                }
                                intentInstall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//如果用在activity之外,则需要添加设置intent的FLAG_ACTIVITY_NEW_TASK属性
                                context.startActivity(intentInstall);
                                // SysApplication.exit() is called only after the installer
                                // activity has been started.
                                SysApplication.exit();
                            }
                            break;
                        //下载失败
                        case DownloadManager.STATUS_FAILED:
                            //下载失败移除该下载任务
                            downloadManager.remove(downloadApkId);
                            break;
                        default:
                            break;
                    }
                }
                // The cursor is closed whether or not a row was found.
                cursor.close();
            }
        }
    }
}
