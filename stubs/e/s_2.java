/*
 * Stand-in for the AppCompat library's activity delegate: q marks it configured, g(night)
 * applies the day/night look of the window's system bars.
 */
package e;

import android.app.Activity;
import android.view.View;

public class s_2 {
    public boolean q;
    private final Activity activity;

    public s_2(Activity activity) {
        this.activity = activity;
    }

    /** Day gives a light status bar with dark icons (the screens colour it white); night clears it. */
    public void g(boolean night) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(night ? flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
