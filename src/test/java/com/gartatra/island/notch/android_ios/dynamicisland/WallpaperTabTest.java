/*
 * Checks the wallpaper tab, opened fresh before each test: paging with the arrows, setting the
 * shown image as the system wallpaper after a confirm dialog, and downloading it as a PNG once
 * storage permission is granted. Images are compared only by their center pixel, against the n-th
 * entry of the fragment's wallpaperIds decoded from resources.
 */
package com.gartatra.island.notch.android_ios.dynamicisland;

import static android.Manifest.permission.*;
import static android.content.DialogInterface.*;
import static com.gartatra.island.notch.android_ios.dynamicisland.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.os.*;
import android.widget.*;
import com.gartatra.island.notch.android_ios.dynamicisland.wall.ScreenSlidePageFragment;
import java.io.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTabTest {
	Activity a;
	ScreenSlidePageFragment f;
	String[] storage = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};

	@Before
	public void open() {
		f = tab(mainScreen(), R.id.navigation_wall);
		a = f.requireActivity();
	}

	void click(int id) {
		a.findViewById(id).performClick();
		idle();
	}

	int color(Bitmap b) {
		return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
	}

	/**
	 * n counts from 1, as the counter does, while wallpaperIds is indexed from 0.
	 */
	int wall(int n) {
		return color(BitmapFactory.decodeResource(a.getResources(), f.wallpaperIds[n - 1]));
	}

	void shows(int n) {
		// Spaces are dropped so both "2 / 10" and "2/10" match; ten is the expected total.
		assertEquals(n + "/10", ((TextView) a.findViewById(R.id.vc_text)).getText().toString().replace(" ", ""));
		assertEquals(wall(n), color(((BitmapDrawable) ((ImageView) a.findViewById(R.id.imgs)).getDrawable()).getBitmap()));
	}

	Bitmap system() {
		ParcelFileDescriptor p = WallpaperManager.getInstance(a).getWallpaperFile(WallpaperManager.FLAG_SYSTEM);
		// Null means no system wallpaper file has been written.
		return p == null ? null : BitmapFactory.decodeStream(new FileInputStream(p.getFileDescriptor()));
	}

	@Test
	public void setAsMakesTheShownWallpaperTheSystemOne() {
		shows(1);
		click(R.id.imgRight);
		shows(2);
		click(R.id.setAs);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Set as Wallpaper?", shadowOf(d).getTitle().toString());
		// Declining the dialog writes nothing, so no system wallpaper exists yet.
		d.getButton(BUTTON_NEGATIVE).performClick();
		idle();
		assertNull(system());
		click(R.id.setAs);
		ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(wall(2), color(system()));
		assertEquals("Wallpaper changed", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void arrowsStopAtBothEnds() {
		click(R.id.imgLeft);
		shows(1);
		// Ten presses from image 1 would go past the end, so the counter must stop at 10.
		for (int i = 0; i < 10; i++) click(R.id.imgRight);
		shows(10);
		click(R.id.imgLeft);
		shows(9);
	}

	File dir() {
		return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "1DynamicIsland");
	}

	@Test
	public void downloadWithoutPermissionOnlyAsks() {
		click(R.id.download);
		ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
		// Request code 1 asks for both storage permissions, and nothing is written until they are
		// granted.
		assertEquals(1, r.requestCode);
		assertArrayEquals(storage, r.requestedPermissions);
		assertFalse(dir().exists());
	}

	@Test
	public void downloadWithPermissionWritesThePng() throws Exception {
		shadowOf(a.getApplication()).grantPermissions(storage);
		click(R.id.imgRight);
		click(R.id.imgRight);
		click(R.id.download);
		// Two right presses show the third image; the file name joins the folder name with that
		// drawable's resource id, here R.drawable.gold.
		File png = new File(dir(), "1DynamicIsland" + R.drawable.gold + ".png");
		assertEquals(wall(3), color(BitmapFactory.decodeStream(new FileInputStream(png))));
		assertEquals("Downloaded", ShadowToast.getTextOfLatestToast());
		// The media scanner is handed the new file's path.
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(png.getPath()));
	}
}
