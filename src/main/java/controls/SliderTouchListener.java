package controls;

import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.gartatra.island.notch.android_ios.dynamicisland.mynav.ui.dashboard.DashboardFragment;

/**
 * When the finger lifts from a slider, saves its value under the slider's key and shows it.
 * Returns false so the slider still handles the touch itself.
 */
public class SliderTouchListener implements View.OnTouchListener {
    public final DashboardFragment fragment;
    public final String key;

    public SliderTouchListener(DashboardFragment fragment, String key) {
        this.fragment = fragment;
        this.key = key;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Saves only on ACTION_UP, so a drag writes one value rather than one per move.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // The view must be a SeekBar. Any other view throws ClassCastException here.
            int progress = ((SeekBar) view).getProgress();
            fragment.prefsEditor.putInt(key, progress).apply();
            fragment.showSnackbar(view, "" + progress);
        }
        return false;
    }
}
