/*
 * Binds SliderTouchListener to the width2 key, so lifting the finger saves and shows that slider's
 * progress.
 */
package controls;

import com.gartatra.island.notch.android_ios.dynamicisland.mynav.ui.dashboard.DashboardFragment;

/**
 * Saves the "width2" slider.
 */
public final class Width2TouchListener extends SliderTouchListener {
    public Width2TouchListener(DashboardFragment fragment) {
        super(fragment, "width2");
    }
}
