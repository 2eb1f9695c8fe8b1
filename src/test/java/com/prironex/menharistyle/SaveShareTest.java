/*
 * Runs Save and both Share paths end to end, with AsyncTasks on a real background thread. The
 * editor's Save writes a PNG named with digits only to the app directory. It then starts
 * ScreenSharePhoto with a "savedpath" extra for a file in a different folder. That screen shows
 * the image, and its Share sends a chooser wrapping an ACTION_SEND with a stream URI. The editor's
 * own Share sends an image/png ACTION_SEND directly. settle alternates between draining the main
 * looper and the executor, so work passed between the two threads finishes.
 */
package com.prironex.menharistyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import com.prironex.TestSupport;
import com.prironex.menhairbeardstyles.R;
import com.prironex.menharistyle.utility.PhotoDirectories;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The editor's Save reaches ScreenSharePhoto with the media-store file; both shares. */
@RunWith(RobolectricTestRunner.class)
public class SaveShareTest {

	@Test
	public void saveOpensShareScreenAndSharesGoOut() throws Exception {
		TestSupport.standIns();
		// With a single thread, tasks run in the order submitted, which settle relies on.
		ExecutorService bg = Executors.newSingleThreadExecutor();
		ShadowPausedAsyncTask.overrideExecutor(bg);
		File photo = TestSupport.picture(
				new File(Environment.getExternalStorageDirectory(), "DCIM/face.png"), 120, 160, Color.RED);
		Photo_Paste_Screen editor = Robolectric.buildActivity(Photo_Paste_Screen.class,
				new Intent().setData(Uri.parse(photo.getPath()))).setup().get();
		settle(bg);
		TestSupport.click(editor, "Save");
		settle(bg);

		File[] saved = PhotoDirectories.getAppDir().listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().matches("\\d+\\.png"));
		// The saved file holds the red photo that the editor showed.
		assertEquals(Color.RED, BitmapFactory.decodeFile(saved[0].getPath()).getPixel(5, 5));
		Intent next = shadowOf(editor).getNextStartedActivity();
		assertEquals(ScreenSharePhoto.class.getName(), next.getComponent().getClassName());
		File stored = new File(next.getStringExtra("savedpath"));
		// The file handed to the share screen is not the app-directory copy; it sits in a
		// different parent folder.
		assertNotEquals(saved[0].getParentFile(), stored.getParentFile());
		assertNotNull(BitmapFactory.decodeFile(stored.getPath()));

		ScreenSharePhoto share = Robolectric.buildActivity(ScreenSharePhoto.class, next).setup().get();
		assertFalse(share.isFinishing());
		assertNotNull(((ImageView) share.findViewById(R.id.img)).getDrawable());
		TestSupport.click(share, "Share");
		Intent chooser = shadowOf(share).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The stream URI ends with the stored file's name.
		assertEquals(stored.getName(), ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
		assertNotNull(TestSupport.shared(share, send));

		// The editor's Share starts an ACTION_SEND with no chooser around it.
		TestSupport.click(editor, "Share");
		send = shadowOf(editor).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		assertEquals(Color.RED, TestSupport.shared(editor, send).getPixel(5, 5));
		// Stops the executor's thread once the test is done.
		bg.shutdown();
	}

	/** Runs the main looper and waits for the tasks handed to the background thread, twice over. */
	private static void settle(ExecutorService bg) throws Exception {
		// Each round idles the main looper, then waits for the background queue to empty. Doing
		// this twice covers a background task posting to main, which then hands more work back.
		for (int i = 0; i < 2; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			// An empty task submitted last finishes only after every task queued before it, so
			// get() waits for them.
			bg.submit(() -> { }).get();
		}
		// Runs whatever the last background tasks posted to the main thread.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
