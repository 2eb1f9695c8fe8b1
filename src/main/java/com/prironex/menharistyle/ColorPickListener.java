package com.prironex.menharistyle;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Takes the color chosen in the color-picker dialog and makes it the paste screen canvas's drawing
 * color, then redraws; cancelling leaves the color unchanged.
 */
class ColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
		final Photo_Paste_Screen screen;

		ColorPickListener(Photo_Paste_Screen pasteScreen) {
			screen = pasteScreen;
		}

		@Override
		public void onOk(AmbilWarnaDialog dialog, int color) {
			screen.canvasView.setdarwcolor(color);
			screen.canvasView.invalidate();
		}

		@Override
		public void onCancel(AmbilWarnaDialog dialog) {
		}
	}
