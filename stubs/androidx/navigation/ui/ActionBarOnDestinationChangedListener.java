/*
 * Stand-in for the Navigation UI library's action bar listener: titles the activity with the
 * destination's label and shows the up arrow only off the top level.
 */
package androidx.navigation.ui;

import android.app.ActionBar;
import android.app.Activity;

import androidx.navigation.NavController;

public class ActionBarOnDestinationChangedListener implements NavController.OnDestinationChangedListener {
    private final Activity activity;
    private final AppBarConfiguration configuration;

    public ActionBarOnDestinationChangedListener(Activity activity, AppBarConfiguration configuration) {
        this.activity = activity;
        this.configuration = configuration;
    }

    @Override
    public void onDestinationChanged(NavController controller, int destinationId, CharSequence label) {
        // A null label clears the title; the library leaves it.
        activity.setTitle(label);
        ActionBar bar = activity.getActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(!configuration.topLevelDestinations.contains(destinationId));
        }
    }
}
