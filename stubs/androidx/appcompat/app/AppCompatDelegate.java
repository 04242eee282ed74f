/*
 * Stand-in for the AppCompat library's activity delegate: configured marks it set up,
 * applyDayNight applies the day/night look of the window's system bars.
 */
package androidx.appcompat.app;

import android.app.Activity;
import android.view.View;

public class AppCompatDelegate {
    public boolean configured;
    private final Activity activity;

    public AppCompatDelegate(Activity activity) {
        this.activity = activity;
    }

    /** Day gives a light status bar with dark icons (the screens colour it white); night clears it. */
    public void applyDayNight(boolean night) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(night ? flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
