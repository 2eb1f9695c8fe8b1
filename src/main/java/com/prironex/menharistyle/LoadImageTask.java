/*
 * Decodes the image at a given path in the background, downsampled against the screen size, with a
 * progress dialog shown meanwhile. On success the bitmap becomes the screen's working bitmap, the
 * static editedBitmap that the filter tasks read, and the canvas background. On failure the screen
 * closes.
 */
package com.prironex.menharistyle;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.prironex.gallery.PickerScreen;

class LoadImageTask extends AsyncTask<String, Void, Bitmap> {
		final Photo_Paste_Screen screen;
		ProgressDialog progress;

		LoadImageTask(Photo_Paste_Screen pasteScreen) {
			this.screen = pasteScreen;
		}

		@Override
		protected void onPreExecute() {
			progress = new ProgressDialog(screen);
			progress.setMessage("Loading Image...");
			progress.setCancelable(false);
			progress.show();
		}

		@Override
		protected Bitmap doInBackground(String... params) {
			Bitmap bitmap = null;
			try {
				// params[0] is the file path, and the screen width and height are the target size
				// for sampling.
				bitmap = PickerScreen.decodeSampledBitmap(params[0],
						screen.screenWidth, screen.screenHeight);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return bitmap;
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			if (progress != null && progress.isShowing()) {
				progress.dismiss();
			}
			if (result != null) {
				screen.workingBitmap = result;
				Photo_Paste_Screen.editedBitmap = result;
				screen.canvasView.setBGBitmap(screen.workingBitmap);
				screen.canvasView.invalidate();
			} else {
				// A null result closes the screen, since there is then no background to edit.
				screen.finish();
			}
		}
	}
