/*
 * Checks BitmapDecoder's static helpers one rule at a time. scaleBitmap fits a bitmap inside a box
 * by the smaller ratio, and trimBitmap crops to the pixels with any alpha. getPathFromUri is tried
 * on a bare path and on a media-store row, decodeFile on a real image, on garbage and on a missing
 * file, and recycleBitmap on null and twice on the same bitmap.
 */
package com.prironex.menharistyle.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.prironex.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** BitmapDecoder's scale, trim, path and decode rules. */
@RunWith(RobolectricTestRunner.class)
public class BitmapDecoderTest {

	@Test
	public void scaleBitmapFitsInsideKeepingAspectRatio() {
		// 200x100 into 50x80: the width ratio 0.25 is smaller than the height ratio 0.8, so both
		// sides take 0.25, giving 50x25.
		Bitmap wide = BitmapDecoder.scaleBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888), 50, 80);
		assertEquals(50, wide.getWidth());
		assertEquals(25, wide.getHeight());
		// 100x300 into 90x60: the ratios are 0.9 and 0.2, the smaller wins, giving 20x60.
		Bitmap tall = BitmapDecoder.scaleBitmap(Bitmap.createBitmap(100, 300, Bitmap.Config.ARGB_8888), 90, 60);
		assertEquals(20, tall.getWidth());
		assertEquals(60, tall.getHeight());
	}

	@Test
	public void trimBitmapCropsToNonTransparentPixels() {
		Bitmap b = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
		b.eraseColor(Color.TRANSPARENT);
		// A fully transparent bitmap has nothing to crop to and comes back at its full 20x20.
		assertEquals(20, BitmapDecoder.trimBitmap(b).getWidth());
		assertEquals(20, BitmapDecoder.trimBitmap(b).getHeight());
		b.setPixel(5, 6, Color.RED);
		// An alpha of 1 still counts as non-transparent, so this pixel stretches the box to x 5..7
		// and y 6..9. That makes it 3 wide and 4 tall, with the red pixel at its corner.
		b.setPixel(7, 9, 0x01000000);
		Bitmap trimmed = BitmapDecoder.trimBitmap(b);
		assertEquals(3, trimmed.getWidth());
		assertEquals(4, trimmed.getHeight());
		assertEquals(Color.RED, trimmed.getPixel(0, 0));
	}

	@Test
	public void pathsOfUrisAndUnreadableFiles() throws Exception {
		TestSupport.standIns();
		Context context = RuntimeEnvironment.getApplication();
		File plain = new File(Environment.getExternalStorageDirectory(), "DCIM/plain.png");
		plain.getParentFile().mkdirs();
		// The file does not exist yet here, so a Uri with no scheme is answered with its own path
		// without the file being opened.
		assertEquals(plain.getPath(), BitmapDecoder.getPathFromUri(context, Uri.parse(plain.getPath())));
		String row = MediaStore.Images.Media.insertImage(context.getContentResolver(),
				Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888), "row", null);
		// The row inserted through the content resolver resolves to the file it was written to,
		// which decodes back at the 30x20 size it was inserted with.
		String stored = BitmapDecoder.getPathFromUri(context, Uri.parse(row));
		assertEquals(30, BitmapDecoder.decodeFile(stored).getWidth());
		assertEquals(20, BitmapDecoder.decodeFile(stored).getHeight());
		// Three bytes are no image, so decodeFile returns null rather than throwing, as it also
		// does for a path that names no file.
		Files.write(plain.toPath(), new byte[] {1, 2, 3});
		assertNull(BitmapDecoder.decodeFile(plain.getPath()));
		assertNull(BitmapDecoder.decodeFile(plain.getPath() + ".missing"));
	}

	@Test
	public void recycleBitmapSkipsNullAndRecycled() {
		BitmapDecoder.recycleBitmap(null);
		Bitmap b = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		BitmapDecoder.recycleBitmap(b);
		assertTrue(b.isRecycled());
		// A second call on an already recycled bitmap must return quietly.
		BitmapDecoder.recycleBitmap(b);
	}
}
