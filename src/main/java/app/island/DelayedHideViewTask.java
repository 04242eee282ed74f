/*
 * Runnable that hides a view by setting it to GONE; SetupDisplayTask posts it through a Handler 5
 * ms later.
 */
package app.island;

import android.view.View;

public final class DelayedHideViewTask implements Runnable {
    public final View view;

    public DelayedHideViewTask(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setVisibility(View.GONE);
    }
}
