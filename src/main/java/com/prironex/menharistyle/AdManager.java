/*
 * Wraps one interstitial ad for an activity. load() builds a fresh InterstitialAd using the ad
 * unit id from string resources and requests an ad. show() displays the ad only once it reports
 * that it has loaded.
 */
package com.prironex.menharistyle;

import android.content.Context;

import com.prironex.menhairbeardstyles.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdManager {
	
	private Context context;
	private InterstitialAd interstitial;
	
	public AdManager(Context context) {
		this.context = context;	
	}
	
	/**
	 * Each call replaces the previous InterstitialAd with a new one, so any ad loaded earlier is
	 * dropped.
	 */
	public void load() {
		interstitial = new InterstitialAd(context);
		interstitial.setAdUnitId(context.getString(R.string.interstitial_add_id));
		AdRequest request = new AdRequest.Builder().build();
		interstitial.loadAd(request);
		interstitial.setAdListener(new AdListenerCallback(this));
	}
	
	/**
	 * load() must have run first, because until then interstitial is null.
	 */
	public boolean isLoaded() {
		return interstitial.isLoaded();
	}

	public void show() {
		if (interstitial.isLoaded()) {
			interstitial.show();
	 	}
	}
}
