/*
 * Click handler that closes the given dialog and does nothing else, so the canvas stays as it was.
 */
package com.prironex.menharistyle;

import android.app.AlertDialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
		final Photo_Paste_Screen screen;
		final AlertDialog dialog;

		DismissClickListener(Photo_Paste_Screen pasteScreen,
				AlertDialog alertDialog) {
			screen = pasteScreen;
			dialog = alertDialog;
		}

		public void onClick(View v) {
			dialog.dismiss();
		}
	}
