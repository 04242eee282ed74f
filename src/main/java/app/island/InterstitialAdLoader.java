package app.island;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.s_2;

import com.gartatra.island.notch.android_ios.dynamicisland.R;

import app.ads.AdLoadError;
import app.ads.fullscreen.FullScreenAd;
import request.RequestConfig;

public final class InterstitialAdLoader {

    /**
     * Shared across activities; it is null until a load succeeds and is reset to null when a load
     * fails.
     */
    public static FullScreenAd interstitialAd;

    /**
     * Starts an asynchronous load, so interstitialAd stays null until the callback fires.
     */
    public static void load(final Activity activity) {
        RequestConfig adRequest =
                new RequestConfig(new RequestConfig.RequestConfigBuilder());
        FullScreenAd.load(activity, activity.getString(R.string.admob_interstitial_id), adRequest,
                new s_2() {
                    @Override
                    public void e(AdLoadError loadAdError) {
                        Log.e("aaaaaaaaa", loadAdError.message);

                        // Clears any older ad so callers fall back to starting the next screen
                        // directly.
                        interstitialAd = null;
                    }

                    @Override
                    public void f(Object ad) {
                        interstitialAd = (FullScreenAd) ad;
                        Log.e("aaaaaaaaa", "onAdLoaded.");
                    }

                });
    }
}
