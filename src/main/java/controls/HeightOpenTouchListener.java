/*
 * Binds SliderTouchListener to the heightopen key, so lifting the finger saves and shows that
 * slider's progress.
 */
package controls;

import com.gartatra.island.notch.android_ios.dynamicisland.mynav.ui.dashboard.DashboardFragment;

/**
 * Saves the "heightopen" slider.
 */
public final class HeightOpenTouchListener extends SliderTouchListener {
    public HeightOpenTouchListener(DashboardFragment fragment) {
        super(fragment, "heightopen");
    }
}
