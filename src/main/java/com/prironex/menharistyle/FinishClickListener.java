/*
 * Dialog button that leaves the paste screen. It finishes the screen, asks it to show its
 * interstitial, and sets a push-up exit animation.
 */
package com.prironex.menharistyle;

import android.content.DialogInterface;

import com.prironex.menhairbeardstyles.R;

class FinishClickListener implements DialogInterface.OnClickListener {
		final Photo_Paste_Screen screen;

		FinishClickListener(Photo_Paste_Screen pasteScreen) {
			screen = pasteScreen;
		}

		public void onClick(DialogInterface dialog, int id) {
			screen.finish();
			screen.showInterstitial();
			// overridePendingTransition comes right after finish so that the exit uses these two
			// animations.
			screen.overridePendingTransition(R.anim.push_up_in,
					R.anim.push_up_out);
		}
	}
