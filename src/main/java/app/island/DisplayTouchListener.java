/*
 * Handles every touch on its view by switching the shared notch state to mode 2, redrawing it,
 * then refreshing the notch from the active media session.
 */
package app.island;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.gartatra.island.notch.android_ios.dynamicisland.HPDisplay;

public final class DisplayTouchListener implements View.OnTouchListener {
    public final IslandControls controls;

    public DisplayTouchListener(IslandControls controls) {
        this.controls = controls;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Log.v("event", "Click!");
        NotchState notch = ((HPDisplay) controls.context).notchState;
        notch.mode = 2;
        notch.update();
        controls.mediaInfo.updateNotification();
        // Returning true consumes the event, so it is not passed on to the view's own touch or
        // click handling.
        return true;
    }
}
