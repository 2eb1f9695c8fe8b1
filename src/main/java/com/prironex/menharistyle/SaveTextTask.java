/*
 * Renders the text preview to an image in the background and hands its path back to the caller.
 * The saved flag carries the result from doInBackground to onPostExecute. On success the activity
 * returns RESULT_OK with the path under text_path, finishes and shows an ad; otherwise a toast
 * reports the failure and the activity stays open.
 */
package com.prironex.menharistyle;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.prironex.menharistyle.utility.CroppedDirectories;

class SaveTextTask extends AsyncTask<Void, Void, Void> {
		final TextOnPhoto activity;
		final ProgressDialog progress;
		private boolean saved;

		SaveTextTask(TextOnPhoto textOnPhoto, ProgressDialog progressDialog) {
			activity = textOnPhoto;
			progress = progressDialog;
		}

		@Override
		protected void onPreExecute() {
			// Cleared at the start, so a run that skips the save counts as a failure.
			saved = false;
			progress.show();
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			if (activity.captureText() != null) {
				String imgFileName = "GSText_" + System.currentTimeMillis();
				// saved takes saveBitmap's result; it stays false when captureText returns null.
				saved = CroppedDirectories.saveBitmap(activity.captureText(), imgFileName);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (progress != null && progress.isShowing()) {
				progress.dismiss();
			}	
			if (saved) {
				Intent data = new Intent();
				// The path is read from CroppedDirectories after the save has run.
				data.putExtra("text_path", CroppedDirectories.savedPath);
				activity.setResult(Activity.RESULT_OK, data);
				activity.finish();
				// showAd is called after finish has been requested.
				activity.showAd();
			} else {
				Toast.makeText(activity.getApplicationContext(),
						"Unable to Save...", Toast.LENGTH_LONG).show();
			}
			super.onPostExecute(result);
		}
	}
