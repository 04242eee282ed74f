/*
 * Binds SliderTouchListener to the x2 key, so lifting the finger saves and shows that slider's
 * progress.
 */
package controls;

import com.gartatra.island.notch.android_ios.dynamicisland.mynav.ui.dashboard.DashboardFragment;

/**
 * Saves the "x2" slider.
 */
public final class XOffsetMaxTouchListener extends SliderTouchListener {
    public XOffsetMaxTouchListener(DashboardFragment fragment) {
        super(fragment, "x2");
    }
}
