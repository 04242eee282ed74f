package com.gartatra.island.notch.android_ios.dynamicisland.mynav.ui.dashboard;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Passed to MobileAds.initialize; it does nothing, so the set-up result is ignored.
 */
public final class ResetCallback implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
