/*
 * Launches the menu activity and collects every Button in its window by a depth-first walk of the
 * view tree. One test checks that startup has set up the image loader singleton and that all ten
 * buttons are shown with the expected labels in order. The other clicks each button after the
 * first two and checks that it starts an ACTION_VIEW intent for the expected store URI. Both
 * depend on the order of the buttons in the layout.
 */
package com.prironex.menharistyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.prironex.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The menu: the start, and its store links. */
@RunWith(RobolectricTestRunner.class)
public class MenuScreenTest {

	/**
	 * Shared prefix of the last six store links; each link appends a package suffix to it.
	 */
	private static final String STORE = "market://details?id=com.examplestudio.";

	@Test
	public void startSetsUpLoaderAndShowsButtons() throws Exception {
		TestSupport.standIns();
		Menu_Screen menu = Robolectric.buildActivity(Menu_Screen.class).setup().get();
		// The loader is already initialised when setup() returns.
		assertTrue(ImageLoader.getInstance().isInited());
		List<String> texts = new ArrayList<>();
		for (Button b : buttons(menu.getWindow().getDecorView(), new ArrayList<>())) {
			assertTrue(b.isShown());
			texts.add(b.getText().toString());
		}
		assertEquals("[Add Photo, My Photos, Rate, More, Eraser, Name Art, Sketch, Steam, Frames, Splash]",
				texts.toString());
	}

	@Test
	public void storeLinksOpenTheirMarketPages() throws Exception {
		Menu_Screen menu = Robolectric.buildActivity(Menu_Screen.class).setup().get();
		List<Button> all = buttons(menu.getWindow().getDecorView(), new ArrayList<>());
		// links[0] is built from the running package name, so it follows the application id.
		String[] links = { "market://details?id=" + menu.getPackageName(),
				"market://search?q=pub:ExampleStudio", STORE + "photobackgrounderaser",
				STORE + "stylishnamemakerposter", STORE + "pencilsketchartultimate",
				STORE + "steamywindowseffects", STORE + "mountainphotoframes",
				STORE + "colorsplashphotoeffect" };
		for (int i = 0; i < links.length; i++) {
			// The offset of 2 skips Add Photo and My Photos, so links[0] goes with Rate and
			// links[1] with More.
			all.get(i + 2).performClick();
			// getNextStartedActivity removes the intent it returns, so each pass sees the start
			// made by its own click.
			Intent started = shadowOf(menu).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, started.getAction());
			assertEquals(links[i], started.getDataString());
		}
	}

	/**
	 * Pre-order walk that appends to found and returns it. A Button is taken as it is; only
	 * ViewGroups are descended into.
	 */
	private static List<Button> buttons(View view, List<Button> found) {
		if (view instanceof Button) {
			found.add((Button) view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				buttons(((ViewGroup) view).getChildAt(i), found);
			}
		}
		return found;
	}
}
