/*
 * Mirrors the edit box into the preview: after every change the preview text is replaced with the
 * full current contents of inputText. The before-change and on-change callbacks do nothing.
 */
package com.prironex.menharistyle;

import android.text.Editable;
import android.text.TextWatcher;

class TextSyncWatcher implements TextWatcher {
		final TextOnPhoto activity;

		TextSyncWatcher(TextOnPhoto textOnPhoto) {
			activity = textOnPhoto;
		}

		@Override
		public void afterTextChanged(Editable s) {
			activity.previewView.setText(activity.inputText.getText());
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}
	}
