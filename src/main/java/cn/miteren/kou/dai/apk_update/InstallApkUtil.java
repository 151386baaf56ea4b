/*
 * Resolves where an update APK is stored and launches the system installer on it. getApkPath
 * builds the location under Android/data/<package>/apk on external storage when it is mounted, and
 * under the app's internal data directory otherwise. DownloadAppUtils uses the same path as its
 * download destination, so installApk and isAlreadyDownload look exactly where the download lands.
 */
package cn.miteren.kou.dai.apk_update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import cn.miteren.kou.dai.utils.LogUtils;
import cn.miteren.kou.dai.utils.UIUtils;

import java.io.File;

public class InstallApkUtil {

	public static void installApk(String apkName) {
		String localFile = getApkPath(apkName);
		if (!TextUtils.isEmpty(localFile)) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			Context context = UIUtils.getContext();
			File file = new File(localFile);
			LogUtils.i("context.getPackageName():"+context.getPackageName());
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
				Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
				intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
			} else {
				intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
			}

			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	public static boolean isAlreadyDownload(String apkName) {
		String localFile = getApkPath(apkName);
		if (!TextUtils.isEmpty(localFile)) {
			File file = new File(localFile);
			if (file.exists()) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}

	}

	/**
	 * 获取Apk路径
	 * @param apkName
	 * @return
	 */
	public static String getApkPath(String apkName) {
		return getData_PATH() + File.separator + apkName;
	}

	private static String getData_PATH() {
		if (!externalMemoryAvailable()) {
			return Environment.getDataDirectory() + "/data/" + UIUtils.getContext().getPackageName() + "/apk";
		}
		return Environment.getExternalStorageDirectory() + "/Android/data/" + UIUtils.getContext().getPackageName() + "/apk";
	}

	/**
	 * 判断是否有存储卡,有就返回true,没有就返回false
	 *
	 * @return
	 */
	private static boolean externalMemoryAvailable() {
		return android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
	}
}
