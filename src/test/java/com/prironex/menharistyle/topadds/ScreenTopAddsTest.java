/*
 * Drives the app from the menu into the top-apps screen and checks the grid end to end. Back on
 * the menu finishes it and starts ScreenTopAdds. The screen's background load then runs on a real
 * thread and is awaited. The grid's second item is checked by its name and by the market link that
 * both its click and its install button open, and the screen's back handling is checked last.
 */
package com.prironex.menharistyle.topadds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.prironex.TestSupport;
import com.prironex.menhairbeardstyles.R;
import com.prironex.menharistyle.Menu_Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** Back on the menu opens the top apps, filled from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ScreenTopAddsTest {

	@Test
	public void backOnMenuShowsTopAppsFromServer() throws Exception {
		TestSupport.standIns();
		Menu_Screen menu = Robolectric.buildActivity(Menu_Screen.class).setup().get();
		menu.onBackPressed();
		assertTrue(menu.isFinishing());
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(ScreenTopAdds.class.getName(), intent.getComponent().getClassName());

		// Any AsyncTask the screen starts during setup runs on this one thread instead of
		// Robolectric's paused scheduler, so its work actually runs.
		ExecutorService background = Executors.newSingleThreadExecutor();
		ShadowPausedAsyncTask.overrideExecutor(background);
		ScreenTopAdds top = Robolectric.buildActivity(ScreenTopAdds.class, intent).setup().get();
		// Shutdown lets the task that setup already queued finish but takes no new ones;
		// awaitTermination then blocks until it has finished, and fails after 20 seconds.
		background.shutdown();
		assertTrue(background.awaitTermination(20, TimeUnit.SECONDS));
		// The task's main-thread results only land once the main looper is idled, so the grid is
		// still empty before this line.
		shadowOf(Looper.getMainLooper()).idle();

		GridView grid = (GridView) top.findViewById(R.id.top_adds_grid);
		assertEquals(3, grid.getChildCount());
		View item = grid.getChildAt(1);
		assertEquals("Steamy Window", ((TextView) item.findViewById(R.id.name)).getText().toString());
		String link = "market://details?id=com.examplestudio.steamywindowseffects";
		item.performClick();
		assertEquals(link, shadowOf(top).getNextStartedActivity().getDataString());
		item.findViewById(R.id.install).performClick();
		Intent install = shadowOf(top).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(link, install.getDataString());

		// The first back is absorbed without finishing; only the second closes the screen.
		top.onBackPressed();
		assertFalse(top.isFinishing());
		top.onBackPressed();
		assertTrue(top.isFinishing());
	}
}
