/*
 * Checks DaoHangUtil against a fresh copy of the navigation database. It lists all stories or
 * those of one app type, inserts a story, refuses a second row whose id is already in use, and
 * deletes every row.
 */
package com.cg.shiwu.tiyuypd.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
public class DaoHangUtilTest {
	private DaoHangUtil db;

	@Before
	public void open() throws IOException {
		Context context = RuntimeEnvironment.getApplication();
		// Copying the asset again before each test gives every test the same starting rows, which
		// the insert and delete tests depend on.
		new DBHelper(context).createNavigation(Constant.DAOHANG);
		db = new DaoHangUtil(context, Constant.DB_PATH + Constant.DAOHANG);
		db.open();
	}

	@After
	public void close() {
		db.close();
	}

	/** Each row as "id/apptype/purchased", in order. */
	private String stories(Cursor cursor) {
		// This reuses DBUtilTest.rows, which also closes the cursor.
		return DBUtilTest.rows(cursor, DaoHangUtil.KEY_ID, DaoHangUtil.KEY_APPTYPE, DaoHangUtil.KEY_PURCHASE);
	}

	@Test
	public void fetchDataReturnsAllStoriesOrThoseOfOneType() {
		assertEquals("1/1/0 2/1/0 3/2/0 ", stories(db.fetchData(DaoHangUtil.TABLE_STORIES)));
		assertEquals("3/2/0 ", stories(db.fetchData(DaoHangUtil.TABLE_STORIES, 2)));
	}

	@Test
	public void insertAddsAStoryWithDefaultsOrRefusesATakenId() {
		// insert returns the new row's id, here the 7 passed in. A taken id returns -1 and leaves
		// the table unchanged, as the second fetch shows.
		assertEquals(7, db.insert(DaoHangUtil.TABLE_STORIES, 7, "0", "new", "img", "url", "desc", "1.0", 3, "1M"));
		assertEquals("7/3/0 ", stories(db.fetchData(DaoHangUtil.TABLE_STORIES, 3)));
		assertEquals(-1, db.insert(DaoHangUtil.TABLE_STORIES, 1, "0", "taken", "img", "url", "desc", "1.0", 3, "1M"));
		assertEquals("7/3/0 ", stories(db.fetchData(DaoHangUtil.TABLE_STORIES, 3)));
	}

	@Test
	public void deleteEmptiesTheTable() {
		// delete reports true, and the next fetch yields no rows, so rows returns the empty
		// string.
		assertTrue(db.delete(DaoHangUtil.TABLE_STORIES));
		assertEquals("", stories(db.fetchData(DaoHangUtil.TABLE_STORIES)));
	}
}
