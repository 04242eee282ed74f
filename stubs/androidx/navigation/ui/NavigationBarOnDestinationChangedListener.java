/*
 * Stand-in for the Navigation UI library's bar updater: marks the bar item of each new
 * destination, and stops listening once the bar is gone.
 */
package androidx.navigation.ui;

import java.lang.ref.WeakReference;

import androidx.navigation.NavController;

import com.google.android.material.navigation.NavigationBarView;

public class NavigationBarOnDestinationChangedListener implements NavController.OnDestinationChangedListener {
    private final WeakReference<NavigationBarView> bar;
    private final NavController controller;

    public NavigationBarOnDestinationChangedListener(WeakReference<NavigationBarView> bar, NavController controller) {
        this.bar = bar;
        this.controller = controller;
    }

    @Override
    public void onDestinationChanged(NavController source, int destinationId, CharSequence label) {
        NavigationBarView view = bar.get();
        if (view == null) {
            controller.removeOnDestinationChangedListener(this);
            return;
        }
        // Id match only; the library also matches parent graphs.
        view.check(destinationId);
    }
}
