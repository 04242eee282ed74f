package com.gartatra.island.notch.android_ios.dynamicisland.mynav.ui.home;

import listener.ResetListener;

/**
 * Passed to ad initialization, where completion needs no action.
 */
public final class InterstitialLoadCallback implements ResetListener {
    @Override
    public final void onComplete() { }
}
