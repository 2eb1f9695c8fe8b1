/*
 * Each change of the size bar's progress, not only its release, goes straight to the preview as
 * its text size, in setTextSize's default unit of scaled pixels.
 */
package com.prironex.menharistyle;

import android.widget.SeekBar;

/**
 * Sets the preview's text size from the size bar.
 */
class FontSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
		final TextOnPhoto activity;

		FontSizeSeekListener(TextOnPhoto textOnPhoto) {
			activity = textOnPhoto;
		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			activity.previewView.setTextSize(progress);
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
		}
	}
