/*
 * Tests the gallery picker activity under Robolectric. Pictures written to external storage with
 * set modification times become folder tiles in one grid and their images in another.
 * picksFromFolders first drives single-select to a RESULT_OK intent carrying a "pathlist" array.
 * It then rebuilds the activity with multi-select limits and checks the selected strip, the status
 * text, the minimum-count toast and the final result. The other two tests call the static
 * sample-size helper and the folder-name comparator directly. PickerConfig fields are static and
 * shared by every test, so resetConfig puts them back after each one.
 */
package com.prironex.gallery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.prironex.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PickerScreenTest {

	/**
	 * JUnit runs this after every test, including a failing one. Without it, multiSelect and the
	 * 2..3 limits set in picksFromFolders would carry over into later tests.
	 */
	@After
	public void resetConfig() {
		PickerConfig.multiSelect = false;
		PickerConfig.minImages = 1;
		PickerConfig.maxImages = 1;
	}

	@Test
	public void picksFromFolders() throws Exception {
		File root = Environment.getExternalStorageDirectory();
		// The times are in milliseconds. In each folder the second file is newer, so the grid's
		// newest-first order puts a2 before a1 and b2 before b1.
		String a1 = picture(new File(root, "Alps/a1.png"), 1000000000000L, Color.RED);
		String a2 = picture(new File(root, "Alps/a2.png"), 1100000000000L, Color.GREEN);
		// the newest folder is not the first by name: the grid sorts by name
		String b1 = picture(new File(root, "Beach/b1.png"), 1200000000000L, Color.BLUE);
		String b2 = picture(new File(root, "Beach/b2.png"), 1300000000000L, Color.WHITE);
		TestSupport.standIns();

		PickerScreen picker = Robolectric.buildActivity(PickerScreen.class).setup().get();
		GridView folders = picker.findViewById(ResourceIds.IdRes.gridview_folders);
		GridView images = picker.findViewById(ResourceIds.IdRes.gridview_images);
		// Makes the shadow grid create its child views, so getChildAt can reach the folder tiles.
		shadowOf(folders).populateItems();
		List<String> names = new ArrayList<>();
		for (int i = 0; i < folders.getChildCount(); i++) {
			names.add(((TextView) folders.getChildAt(i).findViewById(ResourceIds.IdRes.textview_folder_name)).getText().toString());
		}
		assertEquals(Arrays.asList("Alps", "Beach"), names);
		// The image grid opens on the first folder by name, Alps, newest first: a2 at 1.1e12 ms,
		// then a1 at 1.0e12 ms.
		assertEquals(Arrays.asList(a2, a1), paths(images));

		// Clicking the second folder tile switches the image grid's adapter to the Beach pictures.
		folders.getChildAt(1).findViewById(ResourceIds.IdRes.imageview_folder_item).performClick();
		assertEquals(Arrays.asList(b2, b1), paths(images));
		// Position 1 is b1, the older Beach picture; in single-select mode one tap finishes with
		// just that path.
		tapImage(images, 1);
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		assertArrayEquals(new String[]{b1}, shadowOf(picker).getResultIntent().getStringArrayExtra("pathlist"));

		PickerConfig.multiSelect = true;
		PickerConfig.minImages = 2;
		PickerConfig.maxImages = 3;
		// A fresh activity reads the changed config. Its image grid starts on Alps again, so
		// positions 0 and 1 are a2 and a1.
		picker = Robolectric.buildActivity(PickerScreen.class).setup().get();
		images = picker.findViewById(ResourceIds.IdRes.gridview_images);
		ViewGroup strip = picker.findViewById(ResourceIds.IdRes.gallery_layout_selected_images);
		TextView status = picker.findViewById(ResourceIds.IdRes.textview_status);
		// The done control is found as the status text's sibling at index 1, so this depends on
		// the layout's child order.
		View done = ((ViewGroup) status.getParent()).getChildAt(1);
		tapImage(images, 0);
		tapImage(images, 1);
		// Each strip child's tag holds its image path, and the strip follows tap order.
		assertEquals(Arrays.asList(a2, a1), Arrays.asList(strip.getChildAt(0).getTag(), strip.getChildAt(1).getTag()));
		// Tapping strip entry 0 deselects a2 and leaves only a1.
		strip.getChildAt(0).performClick();
		assertEquals("1 Selected", status.getText().toString());
		done.performClick();
		// One selected is below minImages 2, so done only shows a toast and the activity stays
		// open.
		assertEquals("Please select atleast 2 images.", ShadowToast.getTextOfLatestToast());
		assertFalse(picker.isFinishing());
		tapImage(images, 0);
		done.performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		// The result follows selection order, not grid order: a1 was kept, then a2 was added
		// again.
		assertArrayEquals(new String[]{a1, a2}, shadowOf(picker).getResultIntent().getStringArrayExtra("pathlist"));
	}

	@Test
	public void sampleSizeFollowsTheShorterRatio() {
		assertEquals(1, PickerScreen.calculateInSampleSize(bounds(100, 80), 200, 200));
		// landscape: height ratio 600/100, not width 800/400
		assertEquals(6, PickerScreen.calculateInSampleSize(bounds(800, 600), 400, 100));
		// portrait: width ratio 300/100, not height 900/100
		assertEquals(3, PickerScreen.calculateInSampleSize(bounds(300, 900), 100, 100));
		// a side over 1000: the ratio when larger, else 2
		assertEquals(20, PickerScreen.calculateInSampleSize(bounds(3000, 2000), 100, 100));
		// Against a requested 2000x2000 both ratios are below 1, so the rule for a side over 1000
		// falls back to 2.
		assertEquals(2, PickerScreen.calculateInSampleSize(bounds(1001, 500), 2000, 2000));
	}

	@Test
	public void folderNamesSortCaseSensitively() {
		List<ImageFolder> folders = new ArrayList<>();
		for (String name : new String[]{"beach", "Zoo", "alps", "Alps"}) {
			folders.add(new ImageFolder(name));
		}
		folders.sort(new FolderNameComparator(null));
		List<String> names = new ArrayList<>();
		for (ImageFolder folder : folders) {
			names.add(folder.getName());
		}
		// Plain string order puts every capital before every lowercase letter, so "Zoo" comes
		// ahead of "alps".
		assertEquals(Arrays.asList("Alps", "Zoo", "alps", "beach"), names);
	}

	/**
	 * Writes a 40x30 single-colour picture and sets its modification time. It returns the absolute
	 * path, which is the form the grid items are compared with.
	 */
	private static String picture(File file, long modified, int color) throws Exception {
		TestSupport.picture(file, 40, 30, color).setLastModified(modified);
		return file.getAbsolutePath();
	}

	/** The paths the image grid's adapter shows, in grid order. */
	private static List<String> paths(GridView grid) {
		List<String> paths = new ArrayList<>();
		// Reads items from the adapter rather than from child views, so no populateItems call is
		// needed.
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			paths.add(((Image) grid.getAdapter().getItem(i)).getPath());
		}
		return paths;
	}

	private static void tapImage(GridView grid, int position) {
		// Populates again before every tap, because the adapter or the activity may have changed
		// since the last call.
		shadowOf(grid).populateItems();
		grid.getChildAt(position).findViewById(ResourceIds.IdRes.imageview_image_item).performClick();
	}

	/**
	 * Only outWidth and outHeight are set, as after a bounds-only decode; these are the two values
	 * the sample-size helper is given.
	 */
	private static BitmapFactory.Options bounds(int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.outWidth = width;
		options.outHeight = height;
		return options;
	}
}
