/*
 * Builds one shared interstitial ad from the given context, takes its unit id from a string
 * resource, starts loading it, then attaches a listener that shows it once loaded.
 */
package com.prironex.gallery;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdManager {

    static InterstitialAd interstitialAd;

    public static void initAds(Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(ResourceIds.StringRes.interstitial_add_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdCloseListener());
    }
}
