/*
 * Applies the tapped font thumbnail's typeface to the text preview and records that font as the
 * selected one.
 */
package com.prironex.menharistyle;

import android.graphics.Typeface;
import android.view.View;

class FontClickListener implements View.OnClickListener {
		final TextOnPhoto activity;

		FontClickListener(TextOnPhoto textOnPhoto) {
			activity = textOnPhoto;
		}

		public void onClick(View v) {
			// The tapped view's id is its index in fontFiles, as set in createFontView, so it
			// picks the matching font file.
			Typeface typeface = Typeface
					.createFromFile(activity.fontFiles[v.getId()]);
			activity.previewView.setTypeface(typeface);
			// The bold, italic and normal buttons rebuild the typeface from this index.
			activity.selectedFontIndex = v.getId();
		}
	}
