/*
 * Saves the canvas's composed bitmap twice: once through PhotoDirectories, to a file named by the
 * current time in milliseconds, and once into the MediaStore image collection. onPreExecute
 * prepares the folder and clears object selection on the UI thread. doInBackground writes the
 * image. onPostExecute turns the MediaStore URI into a file path and opens ScreenSharePhoto with
 * it. The interstitial is requested whether or not anything was saved.
 */
package com.prironex.menharistyle;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.prironex.menharistyle.utility.BitmapDecoder;
import com.prironex.menharistyle.utility.PhotoDirectories;
import com.prironex.menharistyle.utility.SelectableObject;
import com.prironex.menhairbeardstyles.R;

class SaveImageTask extends AsyncTask<Void, Void, Void> {
		final Photo_Paste_Screen screen;
		final ProgressDialog progress;

		SaveImageTask(Photo_Paste_Screen pasteScreen,
				ProgressDialog progressDialog) {
			screen = pasteScreen;
			progress = progressDialog;
		}

		@Override
		protected void onPreExecute() {
			PhotoDirectories.ensureCameraDir();
			int stickerCount = screen.canvasView.getAllOtherObjectList()
					.size();
			// Every canvas object is deselected before doInBackground takes the save bitmap.
			for (int i = 0; i < stickerCount; i++) {
				((SelectableObject) screen.canvasView.getAllOtherObjectList().get(i)).setSelected(false);
			}
			progress.show();
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			// A null save bitmap skips both writes, and lastSavedPath keeps whatever value it had
			// before.
			if (screen.canvasView.getsavebitmap() != null) {
				PhotoDirectories.saveBitmap(
						screen.canvasView.getsavebitmap(),
						screen.canvasView.getsavebitmap().getWidth(),
						screen.canvasView.getsavebitmap().getHeight(),
						""+System.currentTimeMillis());
				// insertImage returns the new entry's content URI as a string, or null if the
				// insert fails; the app name is used as the title.
				screen.lastSavedPath = MediaStore.Images.Media.insertImage(
						screen.getContentResolver(),
						screen.canvasView.getsavebitmap(),
						screen.getString(R.string.app_name), null);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (progress != null && progress.isShowing())
				progress.dismiss();
			// Only a non-empty URI string leads to the share screen. That string is replaced by
			// the file path resolved from it, and the path is passed under the savedpath extra.
			if (screen.lastSavedPath != null
					&& screen.lastSavedPath.length() > 0) {
				Uri savedPathURI = Uri.parse(screen.lastSavedPath);
				screen.lastSavedPath = BitmapDecoder.getPathFromUri(screen,
						savedPathURI);
				Intent shareIntent = new Intent(screen,ScreenSharePhoto.class);
				shareIntent.putExtra("savedpath", screen.lastSavedPath);
				screen.startActivity(shareIntent);
			}
			screen.showInterstitial();
			super.onPostExecute(result);
		}
	}
