/*
 * Shows the panel with its button sunk to negative elevation, hides the other view 5 ms later, and
 * clears pendingShow at once.
 */
package app.island;

import android.os.Handler;
import android.view.View;

import com.gartatra.island.notch.android_ios.dynamicisland.R;

public final class SetupDisplayTask implements Runnable {
    public final View panel;
    public final NotchState state;
    public final View hiddenView;

    public SetupDisplayTask(NotchState state, View panel, View hiddenView) {
        this.state = state;
        this.panel = panel;
        this.hiddenView = hiddenView;
    }

    @Override
    public final void run() {
        NotchState s = state;

        panel.findViewById(R.id.button).setElevation(-10);
        panel.setVisibility(View.VISIBLE);
        // The no-argument Handler binds to the current thread's Looper, so this must run on a
        // Looper thread such as the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new DelayedHideViewTask(hiddenView), 5);
        s.pendingShow = false;
    }
}
