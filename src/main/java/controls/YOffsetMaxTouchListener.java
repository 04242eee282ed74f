/*
 * Binds SliderTouchListener to the y2 key, so lifting the finger saves and shows that slider's
 * progress.
 */
package controls;

import com.gartatra.island.notch.android_ios.dynamicisland.mynav.ui.dashboard.DashboardFragment;

/**
 * Saves the "y2" slider.
 */
public final class YOffsetMaxTouchListener extends SliderTouchListener {
    public YOffsetMaxTouchListener(DashboardFragment fragment) {
        super(fragment, "y2");
    }
}
