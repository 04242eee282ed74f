/*
 * Binds SliderTouchListener to the width key, so lifting the finger saves and shows that slider's
 * progress.
 */
package controls;

import com.gartatra.island.notch.android_ios.dynamicisland.mynav.ui.dashboard.DashboardFragment;

/**
 * Saves the "width" slider.
 */
public final class WidthTouchListener extends SliderTouchListener {
    public WidthTouchListener(DashboardFragment fragment) {
        super(fragment, "width");
    }
}
