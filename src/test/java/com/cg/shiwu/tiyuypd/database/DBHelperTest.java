/*
 * Checks that DBHelper copies asset databases into Constant.DB_PATH, comparing each copy byte for
 * byte with its file under src/main/assets. Stale copies must be overwritten, and a copy that
 * cannot be written must raise IOException. createNavigation must copy only the asset it is named
 * for.
 */
package com.cg.shiwu.tiyuypd.database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.content.Context;

import com.cg.shiwu.tiyuypd.util.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {
	private final Context context = RuntimeEnvironment.getApplication();

	private byte[] asset(String name) throws IOException {
		return Files.readAllBytes(new File("src/main/assets/" + name).toPath());
	}

	private byte[] copy(String name) throws IOException {
		return Files.readAllBytes(new File(Constant.DB_PATH + name).toPath());
	}

	@Test
	public void createDataBaseReplacesStaleCopies() throws IOException {
		new File(Constant.DB_PATH).mkdirs();
		// A 20000-byte filler file stands in at a target path, so the test passes only if
		// createDataBase overwrites an existing file instead of keeping it.
		FileOutputStream stale = new FileOutputStream(Constant.DB_PATH + "shiwu2.sqlite");
		stale.write(new byte[20000]);
		stale.close();

		new DBHelper(context).createDataBase();

		for (String name : new String[] {"shiwu1.sqlite", "shiwu2.sqlite", "shiwu3.sqlite"}) {
			assertArrayEquals(name, asset(name), copy(name));
		}
	}

	@Test
	public void createDataBasePassesOnAFailedCopy() {
		File blocked = new File(Constant.DB_PATH + "shiwu2.sqlite");
		blocked.delete();
		// Turning the target path into a non-empty directory means it cannot be opened for
		// writing, and delete() alone cannot remove it.
		new File(blocked, "in-the-way").mkdirs();
		try {
			new DBHelper(context).createDataBase();
			fail("a copy that cannot be written must be passed on");
		} catch (IOException expected) {
		} finally {
			// The child goes first because a directory is deleted only when empty; otherwise later
			// tests would find the path still blocked.
			new File(blocked, "in-the-way").delete();
			blocked.delete();
		}
	}

	@Test
	public void createNavigationCopiesTheNamedAssetOrPassesOnTheError() throws IOException {
		DBHelper helper = new DBHelper(context);
		helper.createNavigation(Constant.DAOHANG);
		assertArrayEquals(asset(Constant.DAOHANG), copy(Constant.DAOHANG));

		try {
			helper.createNavigation("none.sqlite");
			fail("a missing asset must be passed on");
		} catch (IOException expected) {
		}
		// A failed copy must not leave a file behind.
		assertFalse(new File(Constant.DB_PATH + "none.sqlite").exists());
	}
}
