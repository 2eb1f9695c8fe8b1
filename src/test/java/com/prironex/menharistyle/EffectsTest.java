/*
 * Drives the sticker-effect round trip. The paste screen opens on a photo URI, a strip tile puts a
 * sticker on the canvas, and a double-tap opens a dialog whose Effect button starts
 * PIP_BG_Filter_Activity for a result. The sticker's bitmap is handed over through the static
 * Photo_Paste_Screen.editedBitmap. The filter screen previews each effect as a tile built from a
 * scaled copy. A saved result swaps the sticker's bitmap for the previewed one, while a cancelled
 * result leaves it as it was. AsyncTasks run inline and the main looper is idled after each step,
 * so posted work has finished before the checks.
 */
package com.prironex.menharistyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.prironex.TestSupport;
import com.prironex.menhairbeardstyles.R;
import com.prironex.menharistyle.utility.SelectableObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

/** A double-tapped sticker's Effect opens the effects screen; Save hands back, Back keeps. */
@RunWith(RobolectricTestRunner.class)
public class EffectsTest {

	@Test
	public void effectReplacesStickerOnSaveAndBackKeepsIt() throws Exception {
		TestSupport.standIns();
		// Runs AsyncTask work on the calling thread, so its results exist once the looper idles.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		File photo = TestSupport.picture(new File(Environment.getExternalStorageDirectory(), "p.png"),
				200, 300, Color.BLUE);
		Photo_Paste_Screen screen = Robolectric.buildActivity(Photo_Paste_Screen.class,
				new Intent().setData(Uri.parse(photo.getPath()))).setup().get();
		idle();
		((ViewGroup) screen.breadListView.findViewById(R.id.mygallery)).getChildAt(0).performClick();
		// The strip tile just clicked added this sticker as the canvas's first other object.
		SelectableObject sticker = (SelectableObject) screen.canvasView.getAllOtherObjectList().get(0);
		Bitmap original = sticker.getBitmap();
		// Samples the pixel in the middle column, three quarters of the way down; p is its colour
		// before any effect.
		int x = original.getWidth() / 2, y = original.getHeight() * 3 / 4, p = original.getPixel(x, y);

		ShadowActivity.IntentForResult started = openEffects(screen, sticker, 0);
		// The paste screen passes the sticker's own bitmap object to the filter screen, not a
		// copy.
		assertSame(original, Photo_Paste_Screen.editedBitmap);
		// Robolectric records the start instead of launching, so the filter screen is built from
		// the captured intent.
		PIP_BG_Filter_Activity filter = Robolectric.buildActivity(PIP_BG_Filter_Activity.class,
				started.intent).setup().get();
		idle();
		ViewGroup tiles = filter.findViewById(R.id.mygallery);
		int filled = 0; // tiles whose own effect replaced the scaled original (all but tile 0)
		for (int i = 0; i < tiles.getChildCount(); i++) {
			ImageView tile = (ImageView) ((ViewGroup) tiles.getChildAt(i)).getChildAt(0);
			// The check is by reference: a tile counts as filled once its drawable holds a bitmap
			// other than scaledBitmap.
			filled += shown(tile) != filter.scaledBitmap ? 1 : 0;
		}
		// Of the 23 tiles, tile 0 keeps the scaled original and the other 22 show their own
		// effect.
		assertEquals(23, tiles.getChildCount());
		assertEquals(22, filled);
		((ViewGroup) tiles.getChildAt(12)).getChildAt(0).performClick(); // 12: invertColors
		idle();
		Bitmap inverted = shown(filter.previewView);
		// Inversion maps each channel c to 255 - c; for example, a red channel of 200 becomes 55.
		assertEquals(Color.rgb(255 - Color.red(p), 255 - Color.green(p), 255 - Color.blue(p)),
				inverted.getPixel(x, y));
		filter.onSave(null);
		assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
		// The result has to be delivered to the paste screen by hand for its onActivityResult to
		// run.
		shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, null);
		// After Save the sticker holds exactly the bitmap the preview showed.
		assertSame(inverted, sticker.getBitmap());

		// Starting at t = 1000 keeps this double-tap well apart from the first one's events.
		started = openEffects(screen, sticker, 1000);
		filter = Robolectric.buildActivity(PIP_BG_Filter_Activity.class, started.intent).setup().get();
		idle();
		((ViewGroup) ((ViewGroup) filter.findViewById(R.id.mygallery)).getChildAt(4)).getChildAt(0).performClick();
		idle();
		// Tile 4's effect replaced the preview, so Back has something to discard.
		assertNotSame(inverted, shown(filter.previewView));
		filter.onBack(null);
		assertEquals(Activity.RESULT_CANCELED, shadowOf(filter).getResultCode());
		shadowOf(screen).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
		// A cancelled result leaves the sticker on the bitmap from the first save.
		assertSame(inverted, sticker.getBitmap());
	}

	/** Double-taps the sticker on the canvas (from time t) and presses the dialog's Effect. */
	private static ShadowActivity.IntentForResult openEffects(Photo_Paste_Screen screen,
			SelectableObject sticker, long t) {
		// Taps the sticker's centre so the touches land on it.
		float x = sticker.getCenterX(), y = sticker.getCenterY();
		for (int i = 0; i < 4; i++) {
			int action = i % 2 == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP;
			// Integer division gives down times t, t, t+100, t+100 and event times t, t+50, t+100,
			// t+150: two taps 100 ms apart.
			screen.canvasView.dispatchTouchEvent(MotionEvent.obtain(t + i / 2 * 100, t + i * 50, action, x, y, 0));
		}
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.button_effect).performClick();
		idle();
		// Removes the recorded start from the queue; its intent is needed later for receiveResult.
		ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(PIP_BG_Filter_Activity.class.getName(), started.intent.getComponent().getClassName());
		return started;
	}

	private static Bitmap shown(ImageView view) {
		// Assumes the view's drawable is a BitmapDrawable; any other drawable makes the cast
		// throw.
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	private static void idle() {
		// Runs every task posted to the main looper that is due now.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
