/*
 * A tap adds the sticker resource bound to this listener to the paste screen's canvas, tells the
 * user how to remove it, and hides the sticker list.
 */
package com.prironex.menharistyle;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

class StickerClickListener implements View.OnClickListener {
		final Photo_Paste_Screen screen;
		final int stickerRes;

		StickerClickListener(Photo_Paste_Screen pasteScreen, int resID) {
			screen = pasteScreen;
			stickerRes = resID;
		}

		public void onClick(View v) {
			// The resource is decoded on every tap, so each tap adds a newly decoded bitmap as its
			// own object.
			Bitmap b = BitmapFactory.decodeResource(screen.getResources(), stickerRes);
			screen.canvasView.addImage(b, "0");
			screen.canvasView.invalidate();
			Toast.makeText(screen, "Double tap on it to remove.",
					Toast.LENGTH_LONG).show();
			// The list is hidden after a sticker is picked, so one tap both places the sticker and
			// closes the list.
			screen.breadListView.setVisibility(View.GONE);
		}
	}
