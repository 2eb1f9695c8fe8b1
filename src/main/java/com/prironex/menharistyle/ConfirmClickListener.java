/*
 * Confirm button of a dialog: it adds the screen's active editor object to the canvas, redraws,
 * then closes the dialog.
 */
package com.prironex.menharistyle;

import android.app.AlertDialog;
import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
		final Photo_Paste_Screen screen;
		final AlertDialog dialog;

		ConfirmClickListener(Photo_Paste_Screen pasteScreen,
				AlertDialog alertDialog) {
			screen = pasteScreen;
			dialog = alertDialog;
		}

		public void onClick(View v) {
			// The object is added before invalidate so that the redraw includes it.
			screen.canvasView.addObject(screen.activeEditor);
			screen.canvasView.invalidate();
			dialog.dismiss();
		}
	}
