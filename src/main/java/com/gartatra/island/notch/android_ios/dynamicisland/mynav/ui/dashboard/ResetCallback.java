package com.gartatra.island.notch.android_ios.dynamicisland.mynav.ui.dashboard;

import listener.ResetListener;

/**
 * Passed to AdLoader.initialize; onComplete does nothing, so the set-up result is ignored.
 */
public final class ResetCallback implements ResetListener {
    @Override
    public final void onComplete() {
    }
}
