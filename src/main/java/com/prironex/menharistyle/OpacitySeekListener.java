package com.prironex.menharistyle;

import android.widget.SeekBar;

/**
 * Sets the preview's text opacity from the opacity bar; the text colour itself is kept.
 */
class OpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
		final TextOnPhoto activity;

		OpacitySeekListener(TextOnPhoto textOnPhoto) {
			activity = textOnPhoto;
		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			// Maps progress 0..max onto alpha 0..255 in int arithmetic, e.g. progress 50 of max
			// 100 gives 127.
			int alpha = progress * 255 / seekBar.getMax();
			// The old alpha byte is masked off, and the new alpha is shifted into bits 24..31.
			activity.previewView.setTextColor((alpha << 24)
					| (activity.previewView.getCurrentTextColor() & 0x00ffffff));
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
		}
	}
