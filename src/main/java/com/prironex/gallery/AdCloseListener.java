package com.prironex.gallery;

import com.google.android.gms.ads.AdListener;

/**
 * Listener on the interstitial. When onAdLoaded is invoked, it shows the interstitial only if it
 * has loaded.
 */
final class AdCloseListener extends AdListener {
    @Override
    public void onAdLoaded() {
        if (AdManager.interstitialAd.isLoaded()) {
            AdManager.interstitialAd.show();
        }
    }
}
