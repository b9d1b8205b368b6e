package com.cg.shiwu.tiyuypd.database;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;

import com.cg.shiwu.tiyuypd.util.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class DBUtilTest {
	private DBUtil db;

	@Before
	public void open() throws IOException {
		Context context = RuntimeEnvironment.getApplication();
		new DBHelper(context).createDataBase();
		db = new DBUtil(context, Constant.DB_PATH + "shiwu3.sqlite");
		db.open();
	}

	@After
	public void close() {
		db.close();
	}

	/** Each row as "sp_id/spd_datatype/spd_dataimage/spd_datasound", in order. */
	private String details(Cursor cursor) {
		StringBuilder rows = new StringBuilder();
		while (cursor.moveToNext()) {
			rows.append(cursor.getInt(cursor.getColumnIndexOrThrow(DBUtil.KEY_SP_ID))).append('/')
					.append(cursor.getInt(cursor.getColumnIndexOrThrow(DBUtil.KEY_SPD_DATATYPE))).append('/')
					.append(cursor.getInt(cursor.getColumnIndexOrThrow(DBUtil.KEY_SPD_DATAIMAGE))).append('/')
					.append(cursor.getInt(cursor.getColumnIndexOrThrow(DBUtil.KEY_SPD_DATASOUND))).append(' ');
		}
		cursor.close();
		return rows.toString();
	}

	@Test
	public void fetchDataReturnsPagesAndTheRowsOfOneTypeAndPage() {
		Cursor pages = db.fetchData(DBUtil.TABLE_PAGE);
		StringBuilder backgrounds = new StringBuilder();
		while (pages.moveToNext()) {
			backgrounds.append(pages.getString(pages.getColumnIndexOrThrow(DBUtil.KEY_SP_BGIMAGE))).append(' ');
		}
		pages.close();
		assertEquals("bao_bg1 bao_bg2 bao_bg3 ", backgrounds.toString());

		assertEquals("1/0/1/0 2/0/2/0 3/0/3/0 ", details(db.fetchData(DBUtil.TABLE_DETAIL, 0)));
		assertEquals("1/1/0/1 2/1/0/2 3/1/0/3 ", details(db.fetchData(DBUtil.TABLE_DETAIL, 1)));
		assertEquals("2/0/2/0 ", details(db.fetchData(DBUtil.TABLE_DETAIL, 2, 0)));
		assertEquals("3/1/0/3 ", details(db.fetchData(DBUtil.TABLE_DETAIL, 3, 1)));
	}
}
