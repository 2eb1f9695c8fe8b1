package com.prironex.menharistyle;

import android.widget.SeekBar;

/**
 * Sets the canvas brush size from the draw panel's bar; the next stroke uses it.
 */
class DrawSeekListener implements SeekBar.OnSeekBarChangeListener {
		final Photo_Paste_Screen screen;

		DrawSeekListener(Photo_Paste_Screen pasteScreen) {
			screen = pasteScreen;
		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			// Runs for changes made in code as well as for user drags; the raw progress is the
			// brush size, with no scaling.
			screen.canvasView.setbrushsize(progress);
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
		}
	}
