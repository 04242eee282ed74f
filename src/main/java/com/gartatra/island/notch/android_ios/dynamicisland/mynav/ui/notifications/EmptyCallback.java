package com.gartatra.island.notch.android_ios.dynamicisland.mynav.ui.notifications;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Passed to MobileAds.initialize when no action is wanted after setup.
 */
public final class EmptyCallback implements OnInitializationCompleteListener {
  @Override
  public void onInitializationComplete(InitializationStatus status) {
    // Do nothing.
  }
}
