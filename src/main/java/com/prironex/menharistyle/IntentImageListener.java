/*
 * One-shot layout listener on the paste screen's canvas. After the first layout pass it loads the
 * image whose URI came with the launching intent.
 */
package com.prironex.menharistyle;

import android.net.Uri;
import android.view.ViewTreeObserver;

import com.prironex.menharistyle.utility.BitmapDecoder;

class IntentImageListener implements ViewTreeObserver.OnGlobalLayoutListener {
		final Photo_Paste_Screen screen;

		IntentImageListener(Photo_Paste_Screen pasteScreen) {
			screen = pasteScreen;
		}

		public void onGlobalLayout() {
			ViewTreeObserver observer = screen.canvasView.getViewTreeObserver();
			// Removed at once so that later layout passes do not load the image again.
			observer.removeGlobalOnLayoutListener(this);
			Uri imgURI = screen.getIntent().getData();
			// Without a data URI nothing is loaded; otherwise the URI is resolved to a file path
			// before loading.
			if (imgURI != null) {
				String imgPath = BitmapDecoder.getPathFromUri(screen, imgURI);
				screen.loadImage(imgPath);
			}
		}
	}
