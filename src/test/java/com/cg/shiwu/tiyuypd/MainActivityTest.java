/*
 * Starts MainActivity under Robolectric with no installed copies and checks the whole startup. All
 * four database files must exist and be non-empty, and the screen must show the navigation names
 * one per line. The current page list must also be the first story's list.
 */
package com.cg.shiwu.tiyuypd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.cg.shiwu.tiyuypd.util.BaseData;
import com.cg.shiwu.tiyuypd.util.Constant;
import com.cg.shiwu.tiyuypd.util.PageItem;
import com.cg.shiwu.tiyuypd.util.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private static final String[] COPIES = {"shiwu1.sqlite", "shiwu2.sqlite", "shiwu3.sqlite", Constant.DAOHANG};

	@Test
	public void startInstallsTheDatabasesListsTheStoriesAndLoadsThePages() {
		// Deleting the copies first shows that the activity creates them, rather than finding them
		// left over from another test.
		for (String name : COPIES) {
			new File(Constant.DB_PATH + name).delete();
		}

		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		for (String name : COPIES) {
			assertTrue(name, new File(Constant.DB_PATH + name).length() > 0);
		}
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertEquals("球类\n健身器材\n水上运动\n", ((TextView) content.getChildAt(0)).getText().toString());
		assertEquals("shiwu1.sqlite", State.currentSqlite);
		// assertSame, not assertEquals, because State must hold the very list stored in BaseData.
		assertSame(BaseData.pageListYou, State.currentList);
		StringBuilder backgrounds = new StringBuilder();
		for (PageItem item : State.currentList) {
			backgrounds.append(item.bgName).append(' ');
		}
		assertEquals("you_bg1 you_bg2 you_bg3 ", backgrounds.toString());
		// Index 2 is the third page, which shows that the third database was loaded too.
		assertEquals("bao_bg3", BaseData.pageListBao.get(2).bgName);
	}
}
