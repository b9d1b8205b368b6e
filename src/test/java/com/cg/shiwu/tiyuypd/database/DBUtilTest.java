/*
 * Checks DBUtil's queries against an installed copy of shiwu3.sqlite. The page table must come
 * back in row order, and the detail table filtered by type alone or by KEY_SP_ID and type. @Before
 * installs and opens a copy for each test, and @After closes it.
 */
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

	/** Each row's columns joined by '/', the rows each followed by ' ', in order. */
	static String rows(Cursor cursor, String... columns) {
		StringBuilder rows = new StringBuilder();
		while (cursor.moveToNext()) {
			for (int i = 0; i < columns.length; i++) {
				// For example, the columns id and type over two rows give "1/0 2/0 ".
				rows.append(i == 0 ? "" : "/").append(cursor.getString(cursor.getColumnIndexOrThrow(columns[i])));
			}
			rows.append(' ');
		}
		// The cursor is closed here, so callers pass it straight from fetchData; DaoHangUtilTest
		// uses this helper as well.
		cursor.close();
		return rows.toString();
	}

	private String details(Cursor cursor) {
		return rows(cursor, DBUtil.KEY_SP_ID, DBUtil.KEY_SPD_DATATYPE, DBUtil.KEY_SPD_DATAIMAGE, DBUtil.KEY_SPD_DATASOUND);
	}

	@Test
	public void fetchDataReturnsPagesAndTheRowsOfOneTypeAndPage() {
		assertEquals("bao_bg1 bao_bg2 bao_bg3 ", rows(db.fetchData(DBUtil.TABLE_PAGE), DBUtil.KEY_SP_BGIMAGE));

		// With one int, the value selects the data type. With two, the first matches KEY_SP_ID and
		// the second the type, so (2, 0) keeps only the type-0 row with id 2.
		assertEquals("1/0/1/0 2/0/2/0 3/0/3/0 ", details(db.fetchData(DBUtil.TABLE_DETAIL, 0)));
		assertEquals("1/1/0/1 2/1/0/2 3/1/0/3 ", details(db.fetchData(DBUtil.TABLE_DETAIL, 1)));
		assertEquals("2/0/2/0 ", details(db.fetchData(DBUtil.TABLE_DETAIL, 2, 0)));
		assertEquals("3/1/0/3 ", details(db.fetchData(DBUtil.TABLE_DETAIL, 3, 1)));
	}
}
