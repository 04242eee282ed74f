/*
 * Stand-in for the Navigation UI library's action bar listener: titles the activity with the
 * destination's label and shows the up arrow only off the top level.
 */
package e1;

import android.app.ActionBar;
import android.app.Activity;

import b1.h_2;

public class a_2 implements h_2.Listener {
    private final Activity activity;
    private final b_2 configuration;

    public a_2(Activity activity, b_2 configuration) {
        this.activity = activity;
        this.configuration = configuration;
    }

    @Override
    public void onChanged(h_2 controller, int destinationId, CharSequence label) {
        activity.setTitle(label);
        ActionBar bar = activity.getActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(!configuration.topLevelDestinations.contains(destinationId));
        }
    }
}
