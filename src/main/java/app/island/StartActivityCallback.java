package app.island;

import android.content.Intent;

import com.gartatra.island.notch.android_ios.dynamicisland.SplashActivity;

import app.ads.fullscreen.FullScreenAd;

/**
 * Starts the next screen once the interstitial shown by the splash is dismissed.
 */
public final class StartActivityCallback extends FullScreenAd.Callback {
    public final SplashActivity activity;
    public final Intent intent;

    public StartActivityCallback(SplashActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void onDismissed() {
        activity.startActivity(intent);
    }
}
