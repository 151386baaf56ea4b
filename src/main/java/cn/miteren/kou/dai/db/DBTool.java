/*
 * Stores per-video download records in one writable SQLite database, opened in the constructor on
 * a koudai.db file under the storage path, in table koudai_course keyed by vu. A row is inserted
 * when a lesson video is recorded, and updateDloadinfo fills in its savePath. The queries treat a
 * non-empty savePath as downloaded and a row with an empty one as only added. Read methods catch
 * exceptions and return false, 0 or null instead of throwing, and the connection stays open until
 * closeDb is called.
 */
package cn.miteren.kou.dai.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.text.TextUtils;

import cn.miteren.kou.dai.bean.AlreadyDownloadBean;
import cn.miteren.kou.dai.bean.DownloadVideoBean;
import cn.miteren.kou.dai.utils.LogUtils;
import cn.miteren.kou.dai.utils.UIUtils;

import com.lecloud.sdk.download.info.LeDownloadInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DBTool {

    // 要拷贝的数据库名
    private static String DB_NAME;
    private static final int DB_VERSION = 1;
    private Context context;
    private SqliteHelper dbHelper;
    private SQLiteDatabase db;

    public DBTool(Context context) {
        this.context = context;
        // The path is static, so each new instance rewrites it for all instances; the helper opens
        // or creates the file there.
        DB_NAME = UIUtils.getStoragePath(context, false) + "/koudai/koudai.db";
        dbHelper = new SqliteHelper(this.context, DB_NAME, null, DB_VERSION);
        db = dbHelper.getWritableDatabase();
    }

    public String getSDPath() {
        // Returns the external storage root when it is mounted, otherwise logs and returns an
        // empty string.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {//判断sd卡是否存在
            return Environment.getExternalStorageDirectory().toString();
        }
        LogUtils.i("没有SD卡!");
        return "";
    }

    /**
     * Closes both the database handle and its helper, so queries made on this instance afterwards
     * fail.
     */
    public void closeDb() {
        if (db != null) {
            db.close();
            dbHelper.close();
        }
    }

    public void insertDloadInfo(DownloadVideoBean bean) {
        // vu is the primary key, so an existing vu is skipped rather than inserted twice; savePath
        // keeps its '' default until updateDloadinfo runs.
        if (!isVuExist(bean.getVu())) {
            String[] args = {bean.getVu(), "LECLOUD_UU_PLACEHOLDER", bean.getProductId(), bean.getProductName(),
                    bean.getCourseId(), bean.getCourseName(), bean.getClassHoursId(), bean.getClassHoursName()};
            db.execSQL("insert into koudai_course(vu ,uu ,productId,productName,courseId,courseName,classHoursId,classHoursName)values(?,?,?,?,?,?,?,?)",
                    args);
        }
    }

    public boolean isVuExist(String vu) {
        String sql = "select * from koudai_course where  vu = ?";
        Cursor cursor;
        try {
            cursor = db.rawQuery(sql, new String[]{String.valueOf(vu)});
        } catch (Exception e) {
            e.printStackTrace();
            cursor = null;
        }
        // A failed query leaves the cursor null and is reported as not existing.
        if (cursor != null && cursor.moveToNext()) {
            cursor.close();
            return true;
        }
        if (cursor != null) {
            cursor.close();
        }
        return false;
    }

    /**
     * True only when a row for this vu has a non-empty savePath.
     */
    public boolean isZhangjieExist(String vu) {
        String sql = "select * from koudai_course where  vu = ?";
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, new String[]{String.valueOf(vu)});
            while (cursor.moveToNext()) {
                if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("savePath")))) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cursor != null && cursor.moveToNext()) {
            cursor.close();
            return true;
        }
        if (cursor != null) {
            cursor.close();
        }
        return false;
    }

    /**
     * Matches on vu, so it changes nothing when no row exists; SQL errors are logged and
     * swallowed.
     */
    public void updateDloadinfo(String vu, String savePath) {
        String sql = "update koudai_course set savePath = ? where vu = ?";
        try {
            db.execSQL(sql, new Object[]{savePath, vu});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteDloadinfo(String vu) {
        String sql = "delete from koudai_course where vu=?";
        try {
            db.execSQL(sql, new Object[]{vu});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps courseId to courseName for courses with at least one saved video, and several rows of
     * one course collapse into one entry. Returns an empty map when there are none and null on
     * error.
     */
    public Map<String, String> selectDownloadCourseMap() {
        Map<String, String> map = new HashMap<>();
        try {
            Cursor cursor = db.rawQuery("select * from koudai_course", null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("savePath")))) {
                    map.put(cursor.getString(cursor.getColumnIndex("courseId")),
                            cursor.getString(cursor.getColumnIndex("courseName")));
                }
                cursor.moveToNext();
            }
            cursor.close();
            return map;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds one bean per saved lesson of the course, skipping rows whose savePath is empty;
     * returns null on error.
     */
    public List<AlreadyDownloadBean> selectClassHoursList(String courseId) {
        List<AlreadyDownloadBean> list = new ArrayList<>();
        String sql = "select * from koudai_course where courseId=?";
        try {
            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(courseId)});
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String savePath = cursor.getString(cursor.getColumnIndex("savePath"));
                if (!TextUtils.isEmpty(savePath)) {
                    String classHoursName = cursor.getString(cursor.getColumnIndex("classHoursName"));
                    String classHoursId = cursor.getString(cursor.getColumnIndex("classHoursId"));
                    String vu = cursor.getString(cursor.getColumnIndex("vu"));
                    AlreadyDownloadBean bean = new AlreadyDownloadBean(classHoursName, classHoursId, savePath);
                    bean.setVu(vu);
                    list.add(bean);
                }
                cursor.moveToNext();
            }
            cursor.close();
            return list;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * True if any row has this classHoursId, whether or not it has a savePath.
     */
    public boolean selectVideo(String classHoursId) {
        String sql = "select * from koudai_course where classHoursId=?";
        try {
            return db.rawQuery(sql, new String[]{String.valueOf(classHoursId)}).moveToNext();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Looks up the download's vu and returns the first matching row's classHoursName, or null when
     * none matches or the query fails.
     */
    public String getVideoNameinfo(LeDownloadInfo leDownloadInfo) {
        String vu = String.valueOf(leDownloadInfo.getVu());
        String sql = "select * from koudai_course where vu=?";
        try {
            Cursor cursor = db.rawQuery(sql, new String[]{vu});
            String classHoursName = cursor.moveToNext() ? cursor.getString(cursor.getColumnIndex("classHoursName")) : null;
            cursor.close();
            return classHoursName;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Like selectVideo, but counts only rows with a non-empty savePath.
     */
    public boolean isHave(String classHoursId) {
        String sql = "select * from koudai_course where classHoursId=?";
        try {
            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(classHoursId)});
            while (cursor.moveToNext()) {
                String savePath = cursor.getString(cursor.getColumnIndex("savePath"));
                if (savePath != null && !"".equals(savePath)) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * @return 0 未下载，1 已加入下载，2 已下载完成
     */
    public int isVideoDownloadStatus(String classHoursId) {
        // Only the first matching row is checked: no row gives 0, a row with savePath '' gives 1,
        // and a row with a path gives 2.
        String sql = "select * from koudai_course where classHoursId=?";
        try {
            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(classHoursId)});
            if (cursor.moveToNext()) {
                if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("savePath")))) {
                    return 2;
                }
                return 1;
            }
            return 0;
        } catch (Exception e) {
            return 0;
        }
    }

}
