/*
 * Fills the app's photo directory with pictures of set modification times. It checks that
 * PhotoGridScreen lists their paths newest first and that a tap opens SinglePhotoViewerScreen with
 * an "image_path" extra. In the viewer, a one-finger drag must translate TouchImageView's matrix
 * and a two-finger spread must scale it. Share goes out through a chooser. Delete asks for
 * confirmation: the negative answer keeps the file, and the positive answer deletes it and
 * finishes. FileDateComparator is checked on its own.
 */
package com.prironex.menharistyle.imagelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.GridView;

import com.prironex.TestSupport;
import com.prironex.menhairbeardstyles.R;
import com.prironex.menharistyle.utility.PhotoDirectories;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The saved photos' grid, newest first, and the viewer's zoom, share and delete. */
@RunWith(RobolectricTestRunner.class)
public class PhotoGridScreenTest {

	@Test
	public void gridListsNewestFirstAndViewerSharesAndDeletes() throws Exception {
		TestSupport.standIns();
		File old = photo("old.png", 1_000_000L), newest = photo("newest.png", 3_000_000L),
				middle = photo("middle.png", 2_000_000L);
		PhotoGridScreen grid = Robolectric.buildActivity(PhotoGridScreen.class).setup().get();
		// Idles so the grid has finished loading before its adapter is read.
		shadowOf(Looper.getMainLooper()).idle();
		GridView gridView = grid.findViewById(R.id.gridview_image);
		List<Object> items = new ArrayList<>();
		for (int i = 0; i < gridView.getAdapter().getCount(); i++) {
			items.add(gridView.getAdapter().getItem(i));
		}
		// The adapter items are path strings, ordered by time: 3,000,000 ms, then 2,000,000, then
		// 1,000,000.
		assertEquals(Arrays.asList(newest.getPath(), middle.getPath(), old.getPath()), items);
		// The tile at position 1 is middle, the second newest.
		gridView.getChildAt(1).findViewById(R.id.imageview_grid_item).performClick();
		Intent open = shadowOf(grid).getNextStartedActivity();
		assertEquals(SinglePhotoViewerScreen.class.getName(), open.getComponent().getClassName());
		assertEquals(middle.getPath(), open.getStringExtra("image_path"));

		SinglePhotoViewerScreen viewer = Robolectric.buildActivity(SinglePhotoViewerScreen.class, open)
				.setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		TouchImageView img = viewer.findViewById(R.id.img);
		assertNotNull(img.getDrawable());
		float[] m = new float[9];
		// A drag from (100, 100) to (120, 140) must leave the matrix translated by exactly 20 and
		// 40.
		img.dispatchTouchEvent(TestSupport.touch(0, MotionEvent.ACTION_DOWN, 100, 100));
		img.dispatchTouchEvent(TestSupport.touch(0, MotionEvent.ACTION_MOVE, 120, 140));
		img.dispatchTouchEvent(TestSupport.touch(0, MotionEvent.ACTION_UP, 120, 140));
		img.getImageMatrix().getValues(m);
		assertEquals(20f, m[Matrix.MTRANS_X], 0.01f);
		assertEquals(40f, m[Matrix.MTRANS_Y], 0.01f);
		img.dispatchTouchEvent(TestSupport.touch(0, MotionEvent.ACTION_DOWN, 100, 100));
		// The second finger goes down 100 px from the first and then moves to 200 px away, so the
		// spread doubles and the scale must read 2.
		img.dispatchTouchEvent(TestSupport.touch(0, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT,
				100, 100, 200, 100));
		img.dispatchTouchEvent(TestSupport.touch(0, MotionEvent.ACTION_MOVE, 100, 100, 300, 100));
		img.getImageMatrix().getValues(m);
		assertEquals(2f, m[Matrix.MSCALE_X], 0.01f);

		TestSupport.click(viewer, "Share");
		// The sent intent is wrapped in the chooser's EXTRA_INTENT.
		Intent send = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(middle.getName(), ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
		assertNotNull(TestSupport.shared(viewer, send));
		// Cancelling keeps both the file and the viewer.
		answerDelete(viewer, AlertDialog.BUTTON_NEGATIVE);
		assertTrue(middle.exists());
		assertFalse(viewer.isFinishing());
		answerDelete(viewer, AlertDialog.BUTTON_POSITIVE);
		assertFalse(middle.exists());
		assertTrue(viewer.isFinishing());
	}

	@Test
	public void fileDateComparatorPutsNewerFirst() throws Exception {
		FileDateComparator comparator = new FileDateComparator(null);
		// a and c share a time, so they compare equal; b is newer, so it compares lower and sorts
		// first.
		File a = photo("a.png", 5_000_000L), b = photo("b.png", 6_000_000L), c = photo("c.png", 5_000_000L);
		assertTrue(comparator.compare(b, a) < 0);
		assertTrue(comparator.compare(a, b) > 0);
		assertEquals(0, comparator.compare(a, c));
	}

	private static File photo(String name, long modified) throws Exception {
		File file = TestSupport.picture(new File(PhotoDirectories.getAppDir(), name), 40, 30, Color.BLUE);
		// The time is set in milliseconds after writing, because writing the file sets it to the
		// current time.
		file.setLastModified(modified);
		return file;
	}

	/**
	 * Taps Delete, presses the given dialog button, then runs the work that button posted.
	 */
	private static void answerDelete(SinglePhotoViewerScreen viewer, int button) {
		TestSupport.click(viewer, "Delete");
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
