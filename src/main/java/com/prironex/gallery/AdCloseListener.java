package com.prironex.gallery;

import com.google.android.gms.ads.AdListener;

/**
 * Listener on the interstitial. When a() is invoked, it calls b() only if interstitialAd.a()
 * returns true.
 */
final class AdCloseListener extends AdListener {
    @Override
    public void a() {
        if (AdManager.interstitialAd.a()) {
            AdManager.interstitialAd.b();
        }
    }
}
