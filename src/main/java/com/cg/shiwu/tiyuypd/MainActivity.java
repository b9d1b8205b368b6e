/*
 * Prepares the app on start: it installs the three story databases and the navigation database,
 * then shows the app name of every navigation entry as a plain text list. Next it reads the
 * background image name of each page from every story database into the shared lists in BaseData,
 * and makes the first story current in State. All of this runs synchronously in onCreate, so the
 * databases must be installed before any of them is opened.
 */
package com.cg.shiwu.tiyuypd;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.TextView;

import com.cg.shiwu.tiyuypd.database.DBHelper;
import com.cg.shiwu.tiyuypd.database.DBUtil;
import com.cg.shiwu.tiyuypd.database.DaoHangUtil;
import com.cg.shiwu.tiyuypd.util.BaseData;
import com.cg.shiwu.tiyuypd.util.Constant;
import com.cg.shiwu.tiyuypd.util.PageItem;
import com.cg.shiwu.tiyuypd.util.State;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 启动页：安装数据库，显示导航页，加载故事
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		DBHelper dbHelper = new DBHelper(this);
		try {
			// Both installs must finish before anything is opened: loadPages below reads the shiwu
			// copies, and DaoHangUtil reads the navigation copy.
			dbHelper.createDataBase();
			dbHelper.createNavigation(Constant.DAOHANG);
		} catch (IOException e) {
			// 没有数据库就无法显示，不再往下打开空的数据库
			throw new RuntimeException(e);
		}

		// 导航页：每行一个应用名称
		DaoHangUtil daoHang = new DaoHangUtil(this, Constant.DB_PATH + Constant.DAOHANG);
		daoHang.open();
		Cursor cursor = daoHang.fetchData(DaoHangUtil.TABLE_STORIES);
		StringBuilder names = new StringBuilder();
		while (cursor.moveToNext()) {
			// Each name is followed by a newline, so three rows give three lines plus a trailing
			// newline.
			names.append(cursor.getString(cursor.getColumnIndexOrThrow(DaoHangUtil.KEY_APPNAME))).append('\n');
		}
		cursor.close();
		daoHang.close();
		TextView textView = new TextView(this);
		textView.setText(names);
		setContentView(textView);

		BaseData.pageListYou = loadPages("shiwu1.sqlite");
		BaseData.pageListTong = loadPages("shiwu2.sqlite");
		BaseData.pageListBao = loadPages("shiwu3.sqlite");
		// currentSqlite and currentList must name the same story, and both start on the first
		// database.
		State.currentSqlite = "shiwu1.sqlite";
		State.currentList = BaseData.pageListYou;
	}

	/**
	 * 读取故事的各页
	 */
	private List<PageItem> loadPages(String dbname) {
		DBUtil dbUtil = new DBUtil(this, Constant.DB_PATH + dbname);
		dbUtil.open();
		Cursor cursor = dbUtil.fetchData(DBUtil.TABLE_PAGE);
		List<PageItem> pageList = new ArrayList<PageItem>();
		while (cursor.moveToNext()) {
			PageItem item = new PageItem();
			// Only the background name is filled in, and the list keeps the cursor's row order as
			// page order.
			item.bgName = cursor.getString(cursor.getColumnIndexOrThrow(DBUtil.KEY_SP_BGIMAGE));
			pageList.add(item);
		}
		cursor.close();
		dbUtil.close();
		return pageList;
	}
}
