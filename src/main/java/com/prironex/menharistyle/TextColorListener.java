/*
 * Handles the color picker's result for TextOnPhoto. colorForText, set by the button that opened
 * the picker, decides whether the color goes to the preview text or to its background.
 */
package com.prironex.menharistyle;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
		final TextOnPhoto activity;

		TextColorListener(TextOnPhoto textOnPhoto) {
			activity = textOnPhoto;
		}

		@Override
		public void onOk(AmbilWarnaDialog dialog, int color) {
			if (activity.colorForText) {
				activity.previewView.setTextColor(color);
			} else {
				activity.previewView.setBackgroundColor(color);
			}
			// Remembered so that the next picker opens with this color.
			activity.pickedColor = color;
		}

		@Override
		public void onCancel(AmbilWarnaDialog dialog) {
		}
	}
