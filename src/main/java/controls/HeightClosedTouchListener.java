/*
 * Binds SliderTouchListener to the heightclosed key, so lifting the finger saves and shows that
 * slider's progress.
 */
package controls;

import com.gartatra.island.notch.android_ios.dynamicisland.mynav.ui.dashboard.DashboardFragment;

/**
 * Saves the "heightclosed" slider.
 */
public final class HeightClosedTouchListener extends SliderTouchListener {
    public HeightClosedTouchListener(DashboardFragment fragment) {
        super(fragment, "heightclosed");
    }
}
