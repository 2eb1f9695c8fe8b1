package com.prironex.menharistyle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import standin.MediaStoreProvider;
import standin.TopAppsServer;

/**
 * The README's start: Robolectric creates the Application (InitializeLoader), then Menu_Screen
 * goes through onCreate, onStart and onResume; the menu's window is written to
 * target/start/menu.png and the texts on it are printed. Run alone: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Robolectric.buildContentProvider(MediaStoreProvider.class).create("media");
		TopAppsServer.start();
		System.out.println("image loader set up: " + ImageLoader.getInstance().isInited());

		Menu_Screen menu = Robolectric.buildActivity(Menu_Screen.class).setup().get();
		View window = menu.getWindow().getDecorView();
		// Measures and lays out at exactly 480x800, so the drawing fills a bitmap of the same
		// size.
		window.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		window.layout(0, 0, 480, 800);
		Bitmap picture = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(picture));
		File png = new File("target/start/menu.png");
		// Creates target/start under the working directory if it is missing.
		png.getParentFile().mkdirs();
		// try-with-resources closes the stream even if compress throws.
		try (FileOutputStream out = new FileOutputStream(png)) {
			// PNG is lossless, so the quality value of 100 has no effect here.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("menu window written to " + png.getAbsolutePath());
		printTexts(window);
	}

	private static void printTexts(View view) {
		// Buttons are TextViews, so their labels print too; views that are not shown are skipped.
		if (view instanceof TextView && view.isShown()) {
			System.out.println("  [" + ((TextView) view).getText() + "]");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
