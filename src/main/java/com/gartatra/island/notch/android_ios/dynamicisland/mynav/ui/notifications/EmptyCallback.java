package com.gartatra.island.notch.android_ios.dynamicisland.mynav.ui.notifications;

import listener.ResetListener;

/**
 * Passed to AdLoader.initialize when no action is wanted after setup.
 */
public final class EmptyCallback implements ResetListener {
  @Override
  public void onComplete() {
    // Do nothing.
  }
}
