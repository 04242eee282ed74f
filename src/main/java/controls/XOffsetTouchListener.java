/*
 * Binds SliderTouchListener to the x key, so lifting the finger saves and shows that slider's
 * progress.
 */
package controls;

import com.gartatra.island.notch.android_ios.dynamicisland.mynav.ui.dashboard.DashboardFragment;

/**
 * Saves the "x" slider.
 */
public final class XOffsetTouchListener extends SliderTouchListener {
    public XOffsetTouchListener(DashboardFragment fragment) {
        super(fragment, "x");
    }
}
