/*
 * Checks ImageEffects by kind of effect on small opaque bitmaps. Point effects run on a single
 * colour, so each result is one expected pixel. The 3x3 convolutions use a centre that differs
 * from the border, and the watermark is blended onto white. Each test ends by checking that the
 * source bitmap still holds its original pixels.
 */
package com.prironex.menharistyle.utility;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ImageEffects' pixel results by kind of effect; each leaves its input as it was. */
@RunWith(RobolectricTestRunner.class)
public class ImageEffectsTest {

	private final ImageEffects effects = new ImageEffects();

	@Test
	public void pointEffectsMapEveryPixelByItsChannels() {
		Bitmap src = bitmap(3, 3, Color.rgb(100, 150, 200), Color.rgb(100, 150, 200));
		// Channel 2 is green here, raised by 30%: 150 × 1.3 = 195, with red and blue left as they
		// were.
		assertAll(Color.rgb(100, 195, 200), effects.boostColor(src, 2, 30f));
		// Adding 80 gives 180 and 230; blue's 280 is clamped to 255.
		assertAll(Color.rgb(180, 230, 255), effects.adjustBrightness(src, 80));
		// Each channel is scaled by its factor over 255: 150 × 127.5 / 255 = 75, and blue × 0 = 0.
		assertAll(Color.rgb(100, 75, 0), effects.applyColorFilter(src, 255, 127.5, 0));
		// Channels round down to a multiple of 64: 100 becomes 64, 150 becomes 128 and 200 becomes
		// 192.
		assertAll(Color.rgb(64, 128, 192), effects.reduceColorDepth(src, 64));
		assertAll(Color.rgb(48, 193, 255), effects.adjustContrast(src, 70));
		// 141 matches 0.299·100 + 0.587·150 + 0.114·200 = 140.75, rounded.
		assertAll(Color.rgb(141, 141, 141), effects.toGrayscale(src));
		// Each channel becomes 255 minus itself.
		assertAll(Color.rgb(155, 105, 55), effects.invertColors(src));
		assertAll(Color.rgb(160, 150, 157), effects.adjustGamma(src, 2, 1, 0.5));
		assertAll(Color.rgb(200, 150, 100), effects.applyTint(src, 180f));
		assertAll(Color.rgb(156, 147, 142), effects.applySepiaToning(src, 10, 1.5, 0.6, 0.12));
		// The shade colour is ANDed into each channel: 100 & 0x0F = 4, 150 & 0xFF = 150, 200 &
		// 0xF0 = 192.
		assertAll(Color.rgb(4, 150, 192), effects.applyShading(src, Color.rgb(0x0F, 0xFF, 0xF0)));
		assertAll(Color.rgb(100, 150, 200), src);
	}

	@Test
	public void convolutionsFilterTheInsideAndCopyTheBorder() {
		int edge = Color.rgb(100, 150, 200), centre = Color.rgb(131, 140, 10);
		Bitmap src = bitmap(3, 3, edge, centre);
		assertConvolved(edge, Color.rgb(251, 87, 0), effects.applyEmboss(src));
		assertConvolved(edge, Color.rgb(157, 75, 0), effects.applyEngrave(src));
		assertConvolved(edge, Color.rgb(213, 113, 0), effects.applySharpen(src));
		// Smoothing averages all nine pixels and truncates: red is (8·100 + 131) / 9 = 103.4,
		// giving 103, and blue is (8·200 + 10) / 9 = 178.9, giving 178.
		assertConvolved(edge, Color.rgb(103, 148, 178), effects.applySmooth(src));
		assertConvolved(edge, centre, src);
	}

	@Test
	public void watermarkDrawsTheTextAtItsPlaceColourAndAlpha() {
		Bitmap src = bitmap(60, 30, Color.WHITE, Color.WHITE);
		Bitmap marked = effects.addWatermark(src, "\u2588", 20, 25, Color.GREEN, 80, 20, false);
		// Green at alpha 80 over white: red and blue fall to 255 × (255 − 80) / 255 = 175.
		assertEquals(Color.rgb(175, 255, 175), marked.getPixel(24, 20));
		// Left of the text's x of 20 the background stays white.
		assertEquals(Color.WHITE, marked.getPixel(16, 20));
		assertAll(Color.WHITE, src);
	}

	/** An opaque bitmap of one colour, its centre pixel another. */
	private static Bitmap bitmap(int width, int height, int colour, int centre) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(colour);
		bitmap.setPixel(width / 2, height / 2, centre);
		return bitmap;
	}

	private static void assertAll(int expected, Bitmap bitmap) {
		for (int y = 0; y < bitmap.getHeight(); y++) {
			for (int x = 0; x < bitmap.getWidth(); x++) {
				// Hex strings and an "x,y" message make a failing pixel readable.
				assertEquals(x + "," + y, Integer.toHexString(expected),
						Integer.toHexString(bitmap.getPixel(x, y)));
			}
		}
	}

	/** A 3x3 result: the centre convolved, the eight border pixels copied. */
	private static void assertConvolved(int edge, int centre, Bitmap bitmap) {
		assertAll(edge, Bitmap.createBitmap(bitmap, 0, 0, 3, 1));
		assertAll(edge, Bitmap.createBitmap(bitmap, 0, 2, 3, 1));
		assertEquals(edge, bitmap.getPixel(0, 1));
		assertEquals(edge, bitmap.getPixel(2, 1));
		assertEquals(Integer.toHexString(centre), Integer.toHexString(bitmap.getPixel(1, 1)));
	}
}
