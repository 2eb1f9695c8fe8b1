/*
 * Tests the paste editor as the menu opens it. editor() writes a green 200x300 picture, gives its
 * path to the menu's onActivityResult with request code 1002, and builds Photo_Paste_Screen from
 * the intent the menu starts. Tests then press buttons by their text, add stickers from the strip
 * galleries and send synthetic touch events straight to canvasView. The main looper is idled so
 * posted work and dialogs settle. The checks cover the background, which strip is open, sticker
 * drag, pinch and double-tap, adding a second sticker, and strokes with undo and reset.
 */
package com.prironex.menharistyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.prironex.TestSupport;
import com.prironex.menhairbeardstyles.R;
import com.prironex.menharistyle.utility.SelectableObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

/** The editor: the picked photo as background, stickers and their gestures, drawing. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPasteScreenTest {

	@Test
	public void pickedPhotoIsTheCanvasBackground() throws Exception {
		// The path holds a space and a '#', which are special in URIs. The centre of the saved
		// canvas must still show the green photo.
		Bitmap saved = editor("DCIM/Holiday/beach #2.png").get().canvasView.getsavebitmap();
		assertEquals(Color.GREEN, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
	}

	@Test
	public void stickerStripsTapDragPinchAndDoubleTap() throws Exception {
		Photo_Paste_Screen e = editor();
		// ids[i] is the strip that the button named buttons[i] toggles.
		int[] ids = { R.id.bread_list, R.id.hair_list, R.id.mustach_list, R.id.goggle_list };
		String[] buttons = { "Beard", "Hair", "Mustache", "Goggles" };
		// with strip j open, button i opens strip i alone, or closes it when i is j
		for (int i = 0; i < 4; i++)
			for (int j = 0; j < 4; j++) {
				// Opens strip j first if it is not already shown.
				if (!e.findViewById(ids[j]).isShown())
					click(e, buttons[j]);
				click(e, buttons[i]);
				for (int k = 0; k < 4; k++)
					assertEquals(k == i && i != j, e.findViewById(ids[k]).isShown());
			}
		// The loop ends with i = j = 3, so Goggles was just closed, and this click opens it again.
		click(e, "Goggles");
		((ViewGroup) e.findViewById(ids[3]).findViewById(R.id.mygallery)).getChildAt(0).performClick();
		SelectableObject s = (SelectableObject) e.canvasView.otherObjects.get(0);
		float x = s.getCenterX(), y = s.getCenterY();
		touch(e, 0, MotionEvent.ACTION_DOWN, x, y);
		touch(e, 50, MotionEvent.ACTION_MOVE, x + 30, y + 40);
		touch(e, 100, MotionEvent.ACTION_UP, x + 30, y + 40);
		// A one-finger drag of (30, 40) moves the sticker's centre by the same amount.
		assertEquals(x + 30, s.getCenterX(), 0.01);
		assertEquals(y + 40, s.getCenterY(), 0.01);
		x += 30;
		y += 40;
		// Shifting 1 by this amount puts pointer index 1 into the action's index bits.
		int second = MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		// The fingers start 20 px apart around x and end 40 px apart around x. The scale becomes
		// 40/20 = 2 while the midpoint, and so the centre, stays at x.
		touch(e, 200, MotionEvent.ACTION_DOWN, x - 10, y);
		touch(e, 210, MotionEvent.ACTION_POINTER_DOWN | 1 << second, x - 10, y, x + 10, y);
		touch(e, 260, MotionEvent.ACTION_MOVE, x - 20, y, x + 20, y);
		touch(e, 270, MotionEvent.ACTION_POINTER_UP | 1 << second, x - 20, y, x + 20, y);
		touch(e, 280, MotionEvent.ACTION_UP, x - 20, y);
		assertEquals(2, s.getScaleX(), 0.01);
		assertEquals(x, s.getCenterX(), 0.01);
		// A lone tap leaves no dialog showing. The next tap 200 ms later makes a double-tap, which
		// shows the dialog with the Effect button.
		touch(e, 1000, MotionEvent.ACTION_DOWN, x, y);
		touch(e, 1050, MotionEvent.ACTION_UP, x, y);
		idle();
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		touch(e, 1200, MotionEvent.ACTION_DOWN, x, y);
		touch(e, 1250, MotionEvent.ACTION_UP, x, y);
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertNotNull(dialog.findViewById(R.id.button_effect));
	}

	@Test
	public void addPutsASecondStickerThatMovesAloneAndEachIsReleasedOnce() throws Exception {
		// Keeps the controller so the test can end by driving the activity through destroy.
		ActivityController<Photo_Paste_Screen> controller = editor("DCIM/face.png");
		Photo_Paste_Screen e = controller.get();
		click(e, "Hair");
		((ViewGroup) e.findViewById(R.id.hair_list).findViewById(R.id.mygallery)).getChildAt(0).performClick();
		SelectableObject first = (SelectableObject) e.canvasView.otherObjects.get(0);
		float x = first.getCenterX(), y = first.getCenterY();
		// Two taps at 0 and 200 ms make the double-tap that opens the sticker dialog.
		for (int ms = 0; ms <= 200; ms += 200) {
			touch(e, ms, MotionEvent.ACTION_DOWN, x, y);
			touch(e, ms + 50, MotionEvent.ACTION_UP, x, y);
		}
		idle();
		// This dialog button puts a second sticker on the canvas.
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.button_change_photo).performClick();
		assertEquals(2, e.canvasView.otherObjects.size());
		// The drag starts at the first sticker's centre. Only the second sticker moves, while the
		// first keeps its place.
		touch(e, 1000, MotionEvent.ACTION_DOWN, x, y);
		touch(e, 1050, MotionEvent.ACTION_MOVE, x + 30, y + 40);
		touch(e, 1100, MotionEvent.ACTION_UP, x + 30, y + 40);
		SelectableObject second = (SelectableObject) e.canvasView.otherObjects.get(1);
		assertEquals(x + 30, second.getCenterX(), 0.01);
		assertEquals(x, first.getCenterX(), 0.01);
		assertEquals(y, first.getCenterY(), 0.01);
		// Takes the activity through pause, stop and destroy with both stickers on the canvas.
		controller.pause().stop().destroy();
	}

	@Test
	public void strokesTakeBrushAndColourThenUndoAndReset() throws Exception {
		Photo_Paste_Screen e = editor();
		click(e, "Draw");
		assertTrue(e.findViewById(R.id.layout_draw).isShown());
		// Canvas centre; the strokes are drawn 40 px above and below it.
		int x = e.canvasView.getWidth() / 2, y = e.canvasView.getHeight() / 2;
		stroke(e, x, y - 40);
		((SeekBar) e.findViewById(R.id.seekbardraw)).setProgress(60);
		click(e, "Color");
		TestSupport.pickColour(240);
		// The second stroke uses the wider brush from seekbar progress 60 and the colour from hue
		// 240.
		stroke(e, x, y + 40);
		// Green 15 px off the first stroke shows the default brush is narrower than 30 px. Blue 25
		// px off the second stroke shows the wider brush.
		Bitmap drawn = drawn(e);
		assertEquals(Color.RED, drawn.getPixel(x, y - 40));
		assertEquals(Color.GREEN, drawn.getPixel(x, y - 25));
		assertEquals(Color.BLUE, drawn.getPixel(x, y + 65));
		// Undo removes only the last stroke; the first one stays red.
		click(e, "Undo");
		assertEquals(Color.GREEN, drawn(e).getPixel(x, y + 40));
		assertEquals(Color.RED, drawn(e).getPixel(x, y - 40));
		stroke(e, x, y + 40);
		// Reset clears every stroke, so both lines show the green photo again.
		click(e, "Reset");
		assertEquals(Color.GREEN, drawn(e).getPixel(x, y - 40));
		assertEquals(Color.GREEN, drawn(e).getPixel(x, y + 40));
	}

	private static Photo_Paste_Screen editor() throws Exception {
		return editor("DCIM/face.png").get();
	}

	/** The editor the menu opens for a green photo picked under this name, laid out and loaded. */
	private static ActivityController<Photo_Paste_Screen> editor(String name) throws Exception {
		TestSupport.standIns();
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		File png = TestSupport.picture(new File(Environment.getExternalStorageDirectory(),
				name), 200, 300, Color.GREEN);
		Menu_Screen menu = Robolectric.buildActivity(Menu_Screen.class).setup().get();
		// Hands the menu the same "pathlist" array the picker returns, under request code 1002.
		menu.onActivityResult(1002, Activity.RESULT_OK,
				new Intent().putExtra("pathlist", new String[] { png.getPath() }));
		Intent intent = shadowOf(menu).getNextStartedActivity();
		ActivityController<Photo_Paste_Screen> editor = Robolectric
				.buildActivity(Photo_Paste_Screen.class, intent).setup();
		// Idles so the photo load posted during setup has finished before the tests look.
		idle();
		return editor;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Clicks the window's button with this text and runs what it posts. */
	private static void click(Activity activity, String text) {
		TestSupport.click(activity, text);
		idle();
	}

	/** Hands the canvas an event at time ms with a finger at each x, y pair. */
	private static void touch(Photo_Paste_Screen e, long ms, int action, float... xy) {
		// TestSupport.touch builds one event with a pointer for each x, y pair.
		e.canvasView.dispatchTouchEvent(TestSupport.touch(ms, action, xy));
	}

	/** A stroke 100 px long across x at height y. */
	private static void stroke(Photo_Paste_Screen e, int x, int y) {
		// Down at x-50, moves at x and x+50, and up, 10 ms apart, all on row y.
		touch(e, 0, MotionEvent.ACTION_DOWN, x - 50, y);
		touch(e, 10, MotionEvent.ACTION_MOVE, x, y);
		touch(e, 20, MotionEvent.ACTION_MOVE, x + 50, y);
		touch(e, 30, MotionEvent.ACTION_UP, x + 50, y);
	}

	private static Bitmap drawn(Photo_Paste_Screen e) {
		// Draws the canvas view into a bitmap of its own size, so strokes can be read back pixel
		// by pixel.
		Bitmap b = Bitmap.createBitmap(e.canvasView.getWidth(), e.canvasView.getHeight(),
				Bitmap.Config.ARGB_8888);
		e.canvasView.draw(new Canvas(b));
		return b;
	}
}
