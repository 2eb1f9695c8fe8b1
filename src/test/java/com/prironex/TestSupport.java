package com.prironex;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import standin.MediaStoreProvider;
import standin.TopAppsServer;

/** What the tests share: the stand-ins the README's start registers, and pictures of their own. */
public class TestSupport {

	/** Registers the media-store stand-in and starts the top-apps server. */
	public static void standIns() throws IOException {
		Robolectric.buildContentProvider(MediaStoreProvider.class).create("media");
		TopAppsServer.start();
	}

	/** Writes a PNG of one colour, width x height, to the file (folders made as needed). */
	public static File picture(File file, int width, int height, int color) throws IOException {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		new Canvas(bitmap).drawColor(color);
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}
}
