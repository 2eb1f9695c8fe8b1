/*
 * Applies effect index 0 to the shared edited bitmap in the background, with a progress dialog
 * shown meanwhile. The result is then stored on the filter activity and shown in its preview.
 */
package com.prironex.menharistyle;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

class FilterBitmapTask extends AsyncTask<Void, Void, Bitmap> {
		final PIP_BG_Filter_Activity activity;
		final ProgressDialog progress;

		FilterBitmapTask(PIP_BG_Filter_Activity filterActivity,
				ProgressDialog progressDialog) {
			activity = filterActivity;
			progress = progressDialog;
		}

		@Override
		protected void onPreExecute() {
			progress.show();
		}

		@Override
		protected Bitmap doInBackground(Void... params) {
			// Index 0 is fixed, so this requests the same effect as a thumbnail whose id is 0 does
			// in ApplyFilterTask.
			return activity.applyEffect(0, Photo_Paste_Screen.editedBitmap);
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			progress.dismiss();
			// Kept on the activity so the latest filtered bitmap stays available after it is
			// displayed.
			activity.filteredBitmap = result;
			activity.previewView.setImageBitmap(activity.filteredBitmap);
		}
	}
