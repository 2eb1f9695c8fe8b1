/*
 * Ad listener attached to each interstitial that AdManager loads; neither override adds any work.
 */
package com.prironex.menharistyle;

import com.google.android.gms.ads.AdListener;

class AdListenerCallback extends AdListener {
	
	final AdManager manager;

	AdListenerCallback(AdManager adManager) {
		manager = adManager;
	}

	@Override
	public void onAdLoaded() {
	}

	@Override
	public void b() {
		// Only hands the call on to the AdListener superclass.
		super.b();
	}
}
