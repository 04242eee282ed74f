/*
 * Loads one AdMob interstitial and keeps it in a static field, which SplashNavigator reads: it
 * shows a loaded ad, or else starts a new load. The field is replaced on success and set to null
 * on failure, so an older ad does not survive a failed load.
 */
package app.island;

import android.app.Activity;
import android.util.Log;

import com.gartatra.island.notch.android_ios.dynamicisland.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialAdLoader {

    /**
     * Null until a load succeeds, and again after any failed load.
     */
    public static InterstitialAd interstitialAd;

    public static void load(final Activity activity) {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity, activity.getString(R.string.admob_interstitial_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("aaaaaaaaa", loadAdError.getMessage());

                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.e("aaaaaaaaa", "onAdLoaded.");
                    }

                });
    }
}
