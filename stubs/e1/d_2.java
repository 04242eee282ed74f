/*
 * Stand-in for the Navigation UI library's bar updater: marks the bar item of each new
 * destination, and stops listening once the bar is gone.
 */
package e1;

import java.lang.ref.WeakReference;

import b1.h_2;
import m5.g_2;

public class d_2 implements h_2.Listener {
    private final WeakReference<g_2> bar;
    private final h_2 controller;

    public d_2(WeakReference<g_2> bar, h_2 controller) {
        this.bar = bar;
        this.controller = controller;
    }

    @Override
    public void onChanged(h_2 source, int destinationId, CharSequence label) {
        g_2 view = bar.get();
        if (view == null) {
            controller.removeListener(this);
            return;
        }
        view.check(destinationId);
    }
}
