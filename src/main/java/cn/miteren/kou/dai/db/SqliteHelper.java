/*
 * Creates the koudai_course table when the database file is first created, with every column as
 * text defaulting to '' and vu as the primary key.
 */
package cn.miteren.kou.dai.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class SqliteHelper extends SQLiteOpenHelper {
	// 建表脚本
	private String createdloadinfoTable = "create table "
			+ TB_DLOADINFO
			+ " ( vu text default '' primary key,uu text  default '',productId text  default '',productName text  default '',courseId text  default '',courseName text  default '',classHoursId text  default '',classHoursName text  default '',saveName text  default '',savePath text  default '' )";
	public SqliteHelper(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
		Log.i("ytt", "version:"+version);
	}

	/**
	 * A compile-time constant, so the table script above can use it even though it is declared
	 * later.
	 */
	public static final String TB_DLOADINFO = "koudai_course";
	@Override
	public void onCreate(SQLiteDatabase db) {
		// 新创建的数据库会自动调用onCreate方法
		db.execSQL(createdloadinfoTable);

	}

	/**
	 * Left empty, so raising DB_VERSION changes nothing in an existing schema.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
