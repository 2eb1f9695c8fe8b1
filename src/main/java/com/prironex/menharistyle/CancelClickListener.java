/*
 * Dialog button handler whose only action is to cancel the dialog that was clicked.
 */
package com.prironex.menharistyle;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
		final Photo_Paste_Screen screen;

		CancelClickListener(Photo_Paste_Screen pasteScreen) {
			screen = pasteScreen;
		}

		public void onClick(DialogInterface dialog, int id) {
			dialog.cancel();
		}
	}
