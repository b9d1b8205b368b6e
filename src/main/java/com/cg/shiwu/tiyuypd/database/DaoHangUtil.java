/*
 * Reads and rewrites the app entries of a navigation database, using the column names below.
 * open() must be called first: it builds the private DatabaseHelper and stores its writable
 * database in mSQLiteDatabase, which fetchData, insert, delete and close() all use, so each of
 * them throws a NullPointerException before it. Because onCreate adds no tables, the tables passed
 * in must already exist in the file, such as one that DBHelper.createNavigation copies from
 * assets.
 */
package com.cg.shiwu.tiyuypd.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 各页面所用到的数据库表和数据
 */
public class DaoHangUtil {
	/**表：页*/
	public static final String TABLE_STORIES="Stories";
	/**表：用户信息*/
	public static final String TABLE_USERINFO="UserInfo";
	
	public static final String KEY_ID= "id";
	public static final String KEY_APPNAME= "appname";
	public static final String KEY_APPPRICE= "appprice";
	public static final String KEY_APPTYPE= "apptype";
	public static final String KEY_APPIMAGE= "appimage";
	public static final String KEY_APPDESC= "appdesc";
	public static final String KEY_APPVERSION= "appversion";
	public static final String KEY_APPSIZE= "appsize";
	public static final String KEY_APPURL= "appurl";
	public static final String KEY_DBNAME= "dbname";
	public static final String KEY_DOWNLOADED= "downloaded";
	public static final String KEY_PURCHASE= "purchased";
	/**
	 * insert never sets dbname, downloaded, purchased or purchaseid, so new rows get the table's
	 * default or NULL for them.
	 */
	public static final String KEY_PURCHASEID= "purchaseid";
	
	
	/*********************************/
	
	private String dbName;

	
	private Context mContext = null;
	private SQLiteDatabase mSQLiteDatabase = null;
	private DatabaseHelper mDatabaseHelper = null;

	/**
	 * 数据库操作工具，初始化数据库所需参数： context:上下文 dbname：数据库名称
	 * 
	 * @param context
	 * @param dbname
	 */
	public DaoHangUtil(Context context, String dbname) {
		this.mContext = context;
		this.dbName = dbname;
	}

	/**
	 * 打开数据库
	 * 
	 * @throws SQLException
	 */
	public void open() throws SQLException {
		mDatabaseHelper = new DatabaseHelper(mContext, dbName);
		mSQLiteDatabase = mDatabaseHelper.getWritableDatabase();

	}

	/**
	 * 关闭数据库
	 */
	public void close() {
		mSQLiteDatabase.close();
		mDatabaseHelper.close();

	}

	/**
	 * 查询数据
	 */
	public Cursor fetchData(String tableName, int type) {
	
		// The type is joined straight into the WHERE text, for example type 2 gives "apptype=2".
		return mSQLiteDatabase.query(tableName, null, KEY_APPTYPE+"="+type,
				null, null, null, null);

	}
	public Cursor fetchData(String tableName) {
		
		return mSQLiteDatabase.query(tableName, null, null,
				null, null, null, null);
		
	}

	/**
	 * 插入数据
	 * 
	 * @param tblName
	 *            表名
	 * @return 成功后返回对应行记录ID
	 */
	public long insert(String tblName,int _id, String _price,String _name, String _image,
			String url,String desc,String version,int type,String size) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(KEY_APPPRICE, _price);
		// _id is stored as given, not generated; KEY_ID is also passed as the null-column hack,
		// which only matters for an empty ContentValues, and here nine values are always put.
		initialValues.put(KEY_ID, _id);
		initialValues.put(KEY_APPNAME, _name);
		initialValues.put(KEY_APPURL, url);
		initialValues.put(KEY_APPIMAGE, _image);
		initialValues.put(KEY_APPDESC, desc);
		initialValues.put(KEY_APPVERSION, version);
		initialValues.put(KEY_APPTYPE, type);
		initialValues.put(KEY_APPSIZE, size);

		// Returns the new row ID, or -1 when SQLite rejects the row, for example on a constraint
		// conflict.
		return mSQLiteDatabase.insert(tblName, KEY_ID, initialValues);
	}

	/**
	 * 删除表中全部数据
	 * 
	 * @param tblName
	 *            表名
	 */
	public boolean delete(String tblName) {
		// A null WHERE clause removes every row; the count returned is never negative, so this
		// returns true whenever delete returns at all, and a failure shows up as an exception
		// instead.
		return mSQLiteDatabase.delete(tblName, null, null) >= 0;
	}
	
	/**
	 * 数据库帮助类，继承SQLiteOpenHelper
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper {

		/**
		 * 构造
		 * 
		 * @param context
		 */
		DatabaseHelper(Context context, String dbname) {
			super(context, dbname, null, DB_VERSION);
		}

		/**
		 * 第一次创建数据库时需创建表结构
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {
		}

		/**
		 * 升级数据库时，默认将表删除后进行重新创
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			db.execSQL("DROP TABLE IF EXISTS notes");
			onCreate(db);
		}
	}

	/** 数据库版本 */
	private static final int DB_VERSION = 1;

}
