/*
 * Starts an APK download through the system DownloadManager and reports its progress, falling back
 * to opening the URL in a browser if the request cannot be queued. The download id and the target
 * file path are kept in SharedPreferences under downloadUpdateApkId and downloadUpdateApkFilePath,
 * so a running download is still known to new instances; an id of -1 means none is registered.
 * getBytesAndStatus reads that id back, queries the manager and, when asked, pushes the byte
 * counts to the IProgress listener given to setProgressListener.
 */
package cn.miteren.kou.dai.apk_update;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import cn.miteren.kou.dai.utils.SharedPreferencesUtil;
import cn.miteren.kou.dai.utils.UIUtils;

import com.umeng.socialize.utils.DeviceConfig;

import java.io.File;

public class DownloadAppUtils {
    private final String TAG = DownloadAppUtils.class.getSimpleName();

    /**
     * 通过浏览器下载
     *
     * @param context
     */
    public void downloadForWebView(Context context, String apkUrl) {
        // Hands the URL to whatever activity handles ACTION_VIEW; FLAG_ACTIVITY_NEW_TASK is needed
        // because the context passed in may not be an Activity.
        Uri uri = Uri.parse(apkUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 使用系统下载管理器下载APK
     *
     * @param apkUrl    	apk的下载地址
     * @param apkName		apk的文件名字
     * @param titleName  	系统下载通知的title名字
     */
    private DownloadManager downloadManager;

    /**
     * The file path is saved before the id check, so it is rewritten on every call, even when a
     * download is already registered and nothing new is queued.
     */
    public void downloadForAutoInstall(String apkUrl, String apkName, String titleName) {
        downloadManager = (DownloadManager) UIUtils.getContext().getSystemService(Context.DOWNLOAD_SERVICE);

        //在SharedPreferences中保存下载的APK文件路径
        SharedPreferencesUtil.saveData("downloadUpdateApkFilePath", InstallApkUtil.getApkPath(apkName));
        //在SharedPreferences中获取下载APK的Id
        long downloadId = (long) SharedPreferencesUtil.getData("downloadUpdateApkId", (long) -1);
        // A stored id other than -1 means an earlier request is still registered, so no second
        // request is queued; resetting the id is left to UpdateApkUtil.clearDownloadId.
        if (downloadId == -1) {//不在下载中
            if (TextUtils.isEmpty(apkUrl)) {
                return;
            }
            try {
                Uri resource = Uri.parse(apkUrl);
                DownloadManager.Request request = new DownloadManager.Request(resource);
                request.setVisibleInDownloadsUi(true);
                request.setTitle(titleName);
                if (!UpdateAppUtils.showNotification) {
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
                }

                //如果存在这个文件则删除
                File apkFile = new File((String) SharedPreferencesUtil.getData("downloadUpdateApkFilePath", ""));
                // A leftover file at the destination path is deleted before the new request is
                // pointed at that same path.
                if (apkFile.exists()) {
                    apkFile.delete();
                }
                //设置文件下载路径
                request.setDestinationUri(Uri.fromFile(apkFile));
                //将下载任务加入下载队列，否则不会进行下载
                long downloadApkId = downloadManager.enqueue(request);
                //将下载ID保存
                SharedPreferencesUtil.saveData("downloadUpdateApkId", downloadApkId);
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception while building or queuing the request, such as an unparsable URL,
                // falls back to the browser download with the same URL.
                downloadForWebView(DeviceConfig.context, apkUrl);
            }
        }
    }

    private boolean deleteFile(String pathFile) {
        File file = new File(pathFile);
        return file.delete();
    }

    //获取下载字节数和下载状态
    public int[] getBytesAndStatus(boolean isGetProgress) {
        // Slots are bytes downloaded, total bytes and status; the initial -1, -1, 0 is returned
        // untouched when no id is stored or the query finds no row, so callers read a total of -1
        // as no download.
        int[] bytesAndStatus = new int[]{-1, -1, 0};
        // Fetched lazily because this may run on an instance whose downloadForAutoInstall was
        // never called.
        if (downloadManager == null) {
            downloadManager = (DownloadManager) UIUtils.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        }
        if ((long) SharedPreferencesUtil.getData("downloadUpdateApkId", (long) -1) < 0) {
            return bytesAndStatus;
        }
        long downloadId = (long) SharedPreferencesUtil.getData("downloadUpdateApkId", (long) -1);
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = null;
        try {
            cursor = downloadManager.query(query);
            if (cursor != null && cursor.moveToFirst()) {
                //已经下载文件大小
                bytesAndStatus[0] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                //下载文件的总字节大小
                bytesAndStatus[1] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                //下载状态
                bytesAndStatus[2] = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                if (isGetProgress) {
                    // Only sent when isGetProgress is true; the listener is called without a null
                    // check, so setProgressListener must have run first.
                    iProgress.getProgress(bytesAndStatus[0], bytesAndStatus[1]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closed in finally so the cursor is released even when a column lookup throws.
            if (cursor != null) {
                cursor.close();
            }
        }
        return bytesAndStatus;
    }

    private IProgress iProgress;

    public void setProgressListener(IProgress iProgress) {
        this.iProgress = iProgress;
    }

    public interface IProgress {
        void getProgress(int currentProgress, int progressMax);
    }


}
