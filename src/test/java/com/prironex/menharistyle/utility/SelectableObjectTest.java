/*
 * Checks SelectableObject's touch transform and hit test for a 100x50 sticker. applyTouch either
 * sets centre, scale and rotation and returns true, or returns false and leaves all of them as
 * they were when the left or top edge would pass the screen. contains follows the current scale. A
 * new bitmap swaps the size while centre and scale stay.
 */
package com.prironex.menharistyle.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A sticker's place on a 320 x 470 screen: moves, scales, turns, bounds and new pictures. */
@RunWith(RobolectricTestRunner.class)
public class SelectableObjectTest {

	@Test
	public void transformMovesScalesTurnsAndStaysOnScreen() {
		SelectableObject s = sticker();
		// Centre 200,300 at scale 2 keeps the 200x100 box well inside the screen, so the touch is
		// taken.
		assertTrue(s.applyTouch(at(200, 300, 2, 0.5f)));
		assertEquals(200, s.getCenterX(), 0);
		assertEquals(300, s.getCenterY(), 0);
		assertEquals(2, s.getScaleX(), 0);
		assertEquals(2, s.getScaleY(), 0);
		assertEquals(0.5f, s.getRotation(), 0);
		// left 500 - 50 beyond the side 320, top 600 - 25 beyond 470: refused, nothing changes
		assertFalse(s.applyTouch(at(500, 300, 1, 0)));
		// At scale 1 the half height is 25, so the top lands at 575, beyond 470.
		assertFalse(s.applyTouch(at(200, 600, 1, 0)));
		assertEquals(200, s.getCenterX(), 0);
		assertEquals(2, s.getScaleX(), 0);
		// partly off screen is allowed: left 410 - 100 = 310
		assertTrue(s.applyTouch(at(410, 300, 2, 0)));
	}

	@Test
	public void containsFollowsScaleAndNewBitmapKeepsPlace() {
		SelectableObject s = sticker();
		s.applyTouch(at(200, 300, 2, 0));
		// 100 x 50 at scale 2: x 100..300, y 250..350
		assertTrue(s.contains(101, 251));
		assertTrue(s.contains(299, 349));
		// One pixel left of the edge at 100, and below, one pixel past the bottom at 350.
		assertFalse(s.contains(99, 300));
		assertFalse(s.contains(200, 351));
		// The one-argument setBitmap keeps place and scale; only the size changes.
		s.setBitmap(Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888));
		assertEquals(200, s.getCenterX(), 0);
		assertEquals(2, s.getScaleX(), 0);
		// 40 x 20 at scale 2: x 160..240, y 280..320
		assertTrue(s.contains(239, 319));
		// 250 is now past the right edge at 240, though it was inside the old picture.
		assertFalse(s.contains(250, 300));
	}

	private static SelectableObject sticker() {
		SelectableObject s = new SelectableObject();
		s.setBitmap(RuntimeEnvironment.getApplication().getResources(),
				Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888));
		return s;
	}

	private static TouchHandler.Transform at(float x, float y, float scale, float angle) {
		TouchHandler.Transform t = new TouchHandler.Transform();
		// The same scale is passed to every scale argument, so x and y always scale alike.
		t.set(x, y, true, scale, false, scale, scale, true, angle);
		return t;
	}
}
