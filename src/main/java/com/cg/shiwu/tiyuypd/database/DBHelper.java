package com.cg.shiwu.tiyuypd.database;

import android.content.Context;

import com.cg.shiwu.tiyuypd.util.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 数据库类，将数据库放到手机上
 * 
 * 
 */

public class DBHelper {

	private final Context myContext;


	public DBHelper(Context context) {
		this.myContext = context;

	}

	/**
	 * 创建数据库
	 * 
	 */
	public void createDataBase() throws IOException {
		boolean dbExist = false;

		if (!dbExist) {
			try {
				// FileOutputStream cannot create missing folders, so the databases folder is made
				// first. It may not exist before any database has been opened.
				File dir = new File(Constant.DB_PATH);
				if (!dir.exists())
					dir.mkdirs();
				// Files are copied in this order. An IOException on one skips the rest and is printed
				// and passed on to the caller.
				copyDataBase("shiwu1.sqlite");
				copyDataBase("shiwu2.sqlite");
				copyDataBase("shiwu3.sqlite");
			} catch (IOException e) {
				e.printStackTrace();
				throw e;
			}
		}
		
	}

	/**
	 * 拷贝到数据库
	 * 
	 */
	private void copyDataBase(String dbname) throws IOException {
		File dbf ;

			// The target is replaced on every call, at Constant.DB_PATH plus the name, e.g.
			// .../databases/shiwu1.sqlite. Anything written to the old copy is lost.
			dbf = new File(Constant.DB_PATH + dbname);
			if (dbf.exists())
				dbf.delete();

		// Open your local db as the input stream
		InputStream myInput = myContext.getAssets().open(dbname);
		try {
			// Open the empty db as the output stream
			OutputStream myOutput = new FileOutputStream(dbf);
			try {
				// transfer bytes from the inputfile to the outputfile
				byte[] buffer = new byte[1024];
				int length;
				// read returns -1 at the end of the asset. A 2500-byte asset is written as 1024 + 1024 +
				// 452 bytes.
				while ((length = myInput.read(buffer)) > 0) {
					myOutput.write(buffer, 0, length);
				}

				myOutput.flush();
			} finally {
				// Close the streams, also when a read or write fails
				myOutput.close();
			}
		} finally {
			myInput.close();
		}

	}
	/**
	 * 创建数据库
	 * 
	 */
	public void createNavigation(String name) throws IOException {
		boolean dbExist = false;

		if (!dbExist) {
			try {
				File dir = new File(Constant.DB_PATH);
				if (!dir.exists())
					dir.mkdirs();
				// The asset and the written file share one name, e.g. Constant.DAOHANG.
				copyNavigation(name);

			} catch (IOException e) {
				e.printStackTrace();
				throw e;
			}
		}
		
	}

	/**
	 * 拷贝到数据库
	 * 
	 */
	private void copyNavigation(String name) throws IOException {
		File dbf ;

		dbf = new File(Constant.DB_PATH + name);
		if (dbf.exists())
			dbf.delete();

		// Open your local db as the input stream
		InputStream myInput = myContext.getAssets().open(name);
		try {
			// Open the empty db as the output stream
			OutputStream myOutput = new FileOutputStream(dbf);
			try {
				// transfer bytes from the inputfile to the outputfile
				byte[] buffer = new byte[1024];
				int length;
				while ((length = myInput.read(buffer)) > 0) {
					myOutput.write(buffer, 0, length);
				}

				myOutput.flush();
			} finally {
				// Close the streams, also when a read or write fails
				myOutput.close();
			}
		} finally {
			myInput.close();
		}

	}
}
