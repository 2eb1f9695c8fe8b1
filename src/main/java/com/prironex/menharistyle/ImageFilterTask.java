/*
 * Renders one filter thumbnail. The image view first shows the plain scaledBitmap. Effect
 * filterIndex is then applied to that bitmap in the background, and the result replaces the plain
 * image.
 */
package com.prironex.menharistyle;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

class ImageFilterTask extends AsyncTask<Void, Void, Bitmap> {
		final PIP_BG_Filter_Activity activity;
		final ImageView imageView;
		final int filterIndex;

		ImageFilterTask(PIP_BG_Filter_Activity filterActivity,
				ImageView view, int index) {
			activity = filterActivity;
			imageView = view;
			filterIndex = index;
		}

		@Override
		protected void onPreExecute() {
			// The plain scaled bitmap gives the thumbnail something to show while the effect is
			// computed.
			imageView.setImageBitmap(activity.scaledBitmap);
		}

		@Override
		protected Bitmap doInBackground(Void... params) {
			return activity.applyEffect(filterIndex, activity.scaledBitmap);
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			imageView.setImageBitmap(result);
		}
	}
