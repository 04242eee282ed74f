/*
 * Stand-in for the ads library's interstitial load callback: onAdLoaded when an ad loaded,
 * onAdFailedToLoad when none did.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public abstract void onAdLoaded(InterstitialAd ad);

    public abstract void onAdFailedToLoad(LoadAdError error);
}
