/*
 * Applies the filter for a tapped thumbnail to the shared edited bitmap off the UI thread, with a
 * progress dialog shown meanwhile, and puts the result into the filter activity's preview.
 */
package com.prironex.menharistyle;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

class ApplyFilterTask extends AsyncTask<Void, Void, Bitmap> {
		final FilterClickListener clickListener;
		final ProgressDialog progress;
		final View view;

		ApplyFilterTask(FilterClickListener filterClickListener,
				ProgressDialog progressDialog, View filterView) {
			clickListener = filterClickListener;
			progress = progressDialog;
			view = filterView;
		}

		@Override
		protected void onPreExecute() {
			progress.show();
		}

		@Override
		protected Bitmap doInBackground(Void... params) {
			// The tapped view's id is used as the effect index for applyEffect, and the input is
			// the static editedBitmap that LoadImageTask sets.
			return clickListener.activity.applyEffect(view.getId(),
					Photo_Paste_Screen.editedBitmap);
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			progress.dismiss();
			// The result is stored on the activity as well as shown, so the activity keeps the
			// latest filtered bitmap.
			clickListener.activity.filteredBitmap = result;
			clickListener.activity.previewView.setImageBitmap(clickListener.activity.filteredBitmap);
		}
	}
