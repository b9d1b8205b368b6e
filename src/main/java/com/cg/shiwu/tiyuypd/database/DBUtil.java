/*
 * Reads the picture and sound rows of a story database whose name is given at construction. open()
 * must be called first: it builds the private DatabaseHelper and keeps its writable database in
 * mSQLiteDatabase, which every fetchData overload and close() use, so calling them before open()
 * throws a NullPointerException. The helper creates no tables, so the tables named by the
 * constants must already be in the file, as when DBHelper copies it from assets. Each query
 * returns all columns, and the caller must close the Cursor.
 */
package com.cg.shiwu.tiyuypd.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 各页面所用到的数据库表和数据
 */
public class DBUtil {
	/**表：故事页*/
	public static final String TABLE_PAGE="StoryPage";
	/**表：故事页明细*/
	public static final String TABLE_DETAIL="StoryPageDetail";
	
	public static final String KEY_ID= "id";
	
	/* 表：StoryPage的字段*/
	/** 故事页ID*/
	public static final String KEY_SP_ID = "sp_id";
	/**背景文件名*/	
	public static final String KEY_SP_BGIMAGE = "sp_bgimage";

	
	/**表：StoryPageDetail的字段*/
	/**语言类型*/
	public static final String KEY_SPD_LANGTYPE = "spd_langtype";
	/** 图象ID>0 说明有图象，否则没图象*/
	public static final String KEY_SPD_DATAIMAGE = "spd_dataimage";
	/**图象左边框坐标*/
	public static final String KEY_SPD_IMAGEX = "spd_imagex";
	/**图象上边框坐标*/
	public static final String KEY_SPD_IMAGEY = "spd_imagey";
	/**图象高度*/
	public static final String KEY_SPD_IMAGEHEIGHT = "spd_imageheight";
	/**图象宽度*/
	public static final String KEY_SPD_IMAGEWIDTH = "spd_imagewidth";
	/**声音ID >0说明有声音 否则没有*/
	public static final String KEY_SPD_DATASOUND = "spd_datasound";
	/** 0是图象数据，1是声音数据*/
	public static final String KEY_SPD_DATATYPE = "spd_datatype";

	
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
	public DBUtil(Context context, String dbname) {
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
		// A file whose stored version is 0 goes through the empty onCreate and is then marked as
		// version 1, so the copied tables are kept as they are.
		mSQLiteDatabase = mDatabaseHelper.getWritableDatabase();

	}

	/**
	 * 关闭数据库
	 */
	public void close() {
		// The database is closed before its helper; both fields stay set, so a later open() simply
		// replaces them.
		mSQLiteDatabase.close();
		mDatabaseHelper.close();

	}

	/**
	 * 查询数据
	 */
	public Cursor fetchData(String tableName, int type) {
	
		return mSQLiteDatabase.query(tableName, null, KEY_SPD_DATATYPE+"="+type,
				null, null, null, null);

	}
	public Cursor fetchData(String tableName) {
		
		return mSQLiteDatabase.query(tableName, null, null,
				null, null, null, null);
		
	}
	public Cursor fetchData(String tableName,int spid,int type) {
		
		// The numbers are joined straight into the WHERE text, for example spid 3 and type 1 give
		// "sp_id=3 AND spd_datatype=1".
		return mSQLiteDatabase.query(tableName, null, KEY_SP_ID+"="+spid+" AND "+KEY_SPD_DATATYPE+"="+type,
				null, null, null, null);
		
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
			// With DB_VERSION at 1 this runs only once that constant is raised; it then drops the
			// table notes if present and calls the empty onCreate.
			db.execSQL("DROP TABLE IF EXISTS notes");
			onCreate(db);
		}
	}

	/** 数据库版本 */
	private static final int DB_VERSION = 1;

}
