package com.prironex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.FileProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

import standin.MediaStoreProvider;
import standin.TopAppsServer;

/** What the tests share: the stand-ins the README's start registers, and pictures of their own. */
public class TestSupport {

	/** Registers the media-store stand-in and starts the top-apps server. */
	public static void standIns() throws Exception {
		// "media" is MediaStore's authority, so MediaStore queries reach this provider.
		Robolectric.buildContentProvider(MediaStoreProvider.class).create("media");
		TopAppsServer.start();
		// FileProvider keeps the folders it shares from in a static map, which would outlive this
		// test's folders: each test starts without them.
		Field folders = FileProvider.class.getDeclaredField("sCache");
		// The field is private and static, hence setAccessible and the null receiver.
		folders.setAccessible(true);
		((Map<?, ?>) folders.get(null)).clear();
	}

	/** Writes a PNG of one colour, width x height, to the file (folders made as needed). */
	public static File picture(File file, int width, int height, int color) throws IOException {
		// ARGB_8888 and lossless PNG keep the colour exact when read back. PNG ignores the quality
		// value.
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		new Canvas(bitmap).drawColor(color);
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	/** The picture a share hands on, read as its receiver would: a content uri it may read. */
	public static Bitmap shared(Activity activity, Intent send) throws IOException {
		Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
		// A receiver in another app can open the stream only through a content uri with the read
		// grant set.
		assertEquals("content", uri.getScheme());
		assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
		try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
			return BitmapFactory.decodeStream(in);
		}
	}

	/** Clicks the window's first view with this text, which calls the handler its layout names. */
	public static void click(Activity activity, String text) {
		ArrayList<View> found = new ArrayList<>();
		// The text match is case-insensitive and also matches text that only contains it, so the
		// first match in view-tree order wins. If none is found, get(0) throws.
		activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
	}

	/**
	 * In the open AmbilWarna picker, touches the hue bar at this hue, then the square's corner of
	 * full saturation and value, and presses OK.
	 */
	public static void pickColour(float hue) {
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		// Runs what the dialog posted so it is laid out. The touches below depend on measured
		// sizes.
		shadowOf(Looper.getMainLooper()).idle();
		View hueBar = picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewHue);
		View square = picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri);
		// y grows as hue falls: 360 at the top and 0 at the bottom. Hue 240 on a 300 px bar gives
		// y 100.
		hueBar.dispatchTouchEvent(touch(0, MotionEvent.ACTION_DOWN, 0,
				hueBar.getMeasuredHeight() * (360 - hue) / 360));
		square.dispatchTouchEvent(touch(0, MotionEvent.ACTION_DOWN, square.getMeasuredWidth(), 0));
		picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A touch event at time ms with a finger at each x, y pair. */
	public static MotionEvent touch(long ms, int action, float... xy) {
		// A trailing odd value is dropped.
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			props[i] = new MotionEvent.PointerProperties();
			// Pointer ids equal their index, as the pointer-index bits in action codes assume.
			props[i].id = i;
			props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
			coords[i].pressure = 1;
		}
		// Every event's down time is 0. TouchHandler reads only the event time, so ms alone sets
		// tap timing.
		return MotionEvent.obtain(0, ms, action, n, props, coords, 0, 0, 1, 1, 0, 0,
				InputDevice.SOURCE_TOUCHSCREEN, 0);
	}
}
