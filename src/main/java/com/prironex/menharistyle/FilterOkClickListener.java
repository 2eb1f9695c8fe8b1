/*
 * OK button of the filter dialog: it calls the screen's onfilter with a null view, then closes the
 * dialog.
 */
package com.prironex.menharistyle;

import android.app.AlertDialog;
import android.view.View;

class FilterOkClickListener implements View.OnClickListener {
		final Photo_Paste_Screen screen;
		final AlertDialog dialog;

		FilterOkClickListener(Photo_Paste_Screen pasteScreen,
				AlertDialog alertDialog) {
			screen = pasteScreen;
			dialog = alertDialog;
		}

		public void onClick(View v) {
			screen.onfilter(null);
			dialog.dismiss();
		}
	}
