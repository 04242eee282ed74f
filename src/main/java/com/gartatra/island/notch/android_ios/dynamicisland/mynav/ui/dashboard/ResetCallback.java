package com.gartatra.island.notch.android_ios.dynamicisland.mynav.ui.dashboard;

import listener.ResetListener;

/**
 * Passed to AdLoader.load; onReset does nothing, so the load result is ignored.
 */
public final class ResetCallback implements ResetListener {
    @Override
    public final void onReset() {
    }
}
