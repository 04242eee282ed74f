/*
 * An empty listener for Mobile Ads initialization. The completion status it receives is discarded,
 * so nothing waits for initialization to finish.
 */
package com.gartatra.island.notch.android_ios.dynamicisland.mynav.ui.home;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InterstitialLoadCallback implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus status) { }
}
