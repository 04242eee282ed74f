/*
 * Leaves the splash screen for NewMainActivity: a loaded interstitial is shown with
 * StartActivityCallback given the intent; otherwise the activity starts at once and a new ad load
 * begins for next time.
 */
package app.island;

import android.content.Intent;

import com.gartatra.island.notch.android_ios.dynamicisland.SplashActivity;
import com.gartatra.island.notch.android_ios.dynamicisland.mynav.NewMainActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class SplashNavigator implements Runnable {
     public final SplashActivity activity;

    public SplashNavigator(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {

        SplashActivity splashActivity = activity;

        Intent intent = new Intent(splashActivity, NewMainActivity.class);

        InterstitialAd interstitial = InterstitialAdLoader.interstitialAd;
        if (interstitial != null) {
            interstitial.setFullScreenContentCallback(new StartActivityCallback(splashActivity, intent));
            interstitial.show(splashActivity);
        } else {
            splashActivity.startActivity(intent);
            InterstitialAdLoader.load(splashActivity);
        }

        // finish runs in both branches, right after show or startActivity.
        splashActivity.finish();
    }
}
