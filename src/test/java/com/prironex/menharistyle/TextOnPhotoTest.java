/*
 * The first test drives TextOnPhoto end to end. Blank input is refused with a toast, typed text is
 * mirrored into previewView, and the font, size, colour, opacity and style controls each change
 * that preview. Save then runs on a background executor and returns a "text_path" PNG as wide as
 * the preview. The second test calls CroppedDirectories.saveBitmap directly. It checks that the
 * file lands as name.png in that class's directory, outside the app's photo directory.
 */
package com.prironex.menharistyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.prironex.TestSupport;
import com.prironex.menhairbeardstyles.R;
import com.prironex.menharistyle.utility.CroppedDirectories;
import com.prironex.menharistyle.utility.PhotoDirectories;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** The text screen, and the save rule its pictures rest on. */
@RunWith(RobolectricTestRunner.class)
public class TextOnPhotoTest {

	@Test
	public void styledTextIsSavedAndReturned() throws Exception {
		TextOnPhoto screen = Robolectric.buildActivity(TextOnPhoto.class).setup().get();
		// Whitespace alone counts as nothing written.
		screen.inputText.setText("   ");
		TestSupport.click(screen, "Save");
		assertEquals("Please write something!", ShadowToast.getTextOfLatestToast());

		screen.inputText.setText("Hello");
		// The preview follows the input text as it changes.
		assertEquals("Hello", screen.previewView.getText().toString());

		screen.findViewById(R.id.tv_font).performClick();
		ViewGroup strip = (ViewGroup) screen.findViewById(R.id.mygallery);
		assertTrue(strip.isShown());
		// One tile per entry in /system/fonts; fontFiles gives the tile order.
		assertEquals(new File("/system/fonts").list().length, strip.getChildCount());
		int mono = Arrays.asList(screen.fontFiles).indexOf(new File("/system/fonts/DejaVuSansMono.ttf"));
		strip.getChildAt(mono).performClick();
		Paint paint = screen.previewView.getPaint();
		// The monospaced font gives narrow and wide glyphs the same width.
		assertEquals(paint.measureText("iiii"), paint.measureText("MMMM"), 0.01);

		((SeekBar) screen.findViewById(R.id.seekbarfontsize)).setProgress(60);
		// Progress 60 is applied as 60 sp, converted with the display metrics.
		assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 60,
				screen.getResources().getDisplayMetrics()), screen.previewView.getTextSize(), 0.01);

		screen.findViewById(R.id.tv_color_option).performClick();
		// Hue 240 is blue for the text, and hue 0 is red for the background.
		pick(screen, R.id.tv_color, 240);
		pick(screen, R.id.tv_bgcolor, 0);
		((SeekBar) screen.findViewById(R.id.seekbaropacity)).setProgress(128);
		// Opacity 128 becomes alpha 0x80 on the text colour only: blue 0xff0000ff becomes
		// 0x800000ff, while the background stays opaque red.
		assertEquals(0x800000ff, screen.previewView.getCurrentTextColor());
		assertEquals(Color.RED, ((ColorDrawable) screen.previewView.getBackground()).getColor());

		screen.findViewById(R.id.tv_bold).performClick();
		assertEquals(Typeface.BOLD, screen.previewView.getTypeface().getStyle());
		screen.findViewById(R.id.tv_underline).performClick();
		assertTrue((screen.previewView.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
		// Normal clears both the bold style and the underline flag.
		screen.findViewById(R.id.tv_normal).performClick();
		assertEquals(Typeface.NORMAL, screen.previewView.getTypeface().getStyle());
		assertEquals(0, screen.previewView.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG);

		ExecutorService background = Executors.newSingleThreadExecutor();
		// Set before the click, so the save task goes to this executor.
		ShadowPausedAsyncTask.overrideExecutor(background);
		TestSupport.click(screen, "Save");
		// Shutting down and waiting lets the save task finish. Idling then runs what it posted to
		// the main thread: the result and finish().
		background.shutdown();
		assertTrue(background.awaitTermination(20, TimeUnit.SECONDS));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		String path = shadowOf(screen).getResultIntent().getStringExtra("text_path");
		assertTrue(path.endsWith(".png"));
		Bitmap saved = BitmapFactory.decodeFile(path);
		// The saved picture has the preview view's width.
		assertEquals(screen.previewView.getWidth(), saved.getWidth());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void croppedSaveWritesNamedPngInItsOwnFolder() throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.BLUE);
		// Returns true on success and leaves the file's path in the static savedPath.
		assertTrue(CroppedDirectories.saveBitmap(bitmap, "name"));
		File file = new File(CroppedDirectories.savedPath);
		assertEquals(new File(CroppedDirectories.getDirectory(), "name.png"), file);
		// The trailing separator stops a sibling folder whose name only starts with the app
		// directory's name from counting as inside it.
		assertFalse(file.getCanonicalPath().startsWith(
				PhotoDirectories.getAppDir().getCanonicalPath() + File.separator));
		// (3, 2) is the bottom-right pixel of the 4x3 bitmap.
		assertEquals(Color.BLUE, BitmapFactory.decodeFile(file.getPath()).getPixel(3, 2));
	}

	/** Opens the colour picker from the given button and picks this hue. */
	private static void pick(TextOnPhoto screen, int button, int hue) {
		screen.findViewById(button).performClick();
		TestSupport.pickColour(hue);
	}
}
