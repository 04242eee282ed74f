package app.island;

import android.content.Intent;

import com.gartatra.island.notch.android_ios.dynamicisland.SplashActivity;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Starts the next screen once the interstitial shown by the splash is dismissed.
 */
public final class StartActivityCallback extends FullScreenContentCallback {
    public final SplashActivity activity;
    public final Intent intent;

    public StartActivityCallback(SplashActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    /**
     * Only dismissal is handled. The other full-screen events keep the default, which does
     * nothing.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
        activity.startActivity(intent);
    }
}
