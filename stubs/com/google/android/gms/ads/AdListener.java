// Stand-in for the Google Mobile Ads listener, written for this project: no ad ever calls it.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void b() {
	}
}
