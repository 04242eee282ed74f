/*
 * Binds SliderTouchListener to the y key, so lifting the finger saves and shows that slider's
 * progress.
 */
package controls;

import com.gartatra.island.notch.android_ios.dynamicisland.mynav.ui.dashboard.DashboardFragment;

/**
 * Saves the "y" slider.
 */
public final class YOffsetTouchListener extends SliderTouchListener {
    public YOffsetTouchListener(DashboardFragment fragment) {
        super(fragment, "y");
    }
}
