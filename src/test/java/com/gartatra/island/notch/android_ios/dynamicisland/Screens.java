/*
 * Shared setup for the Robolectric tests in this package, all working on the one application
 * context, the preferences file named after the package, and the main looper, so state set here is
 * what app code later reads. The permission helpers set what the system would report instead of
 * going through any grant screen.
 */
package com.gartatra.island.notch.android_ios.dynamicisland;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.gartatra.island.notch.android_ios.dynamicisland.mynav.NewMainActivity;

import java.util.Collections;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Test helpers: the main screen, its tabs, and the two permissions as the system reports them. */
public final class Screens {
    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static SharedPreferences prefs() {
        // The preferences file takes the package name and private mode.
        return context().getSharedPreferences(context().getPackageName(), Context.MODE_PRIVATE);
    }

    public static void idle() {
        // Runs only tasks already due; delayed ones wait until the clock is moved with idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static ActivityController<NewMainActivity> mainScreen() {
        ActivityController<NewMainActivity> main = Robolectric.buildActivity(NewMainActivity.class).setup();
        idle();
        return main;
    }

    /** Taps the tab and returns the fragment that it shows. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T tab(ActivityController<NewMainActivity> main, int tabId) {
        main.get().findViewById(tabId).performClick();
        idle();
        // The cast is unchecked, so a wrong T fails only where the caller assigns the result.
        return (T) main.get().shown;
    }

    public static void notificationAccess(boolean granted) {
        // Access counts as granted when this secure setting lists NotiService's flattened
        // component name.
        Settings.Secure.putString(context().getContentResolver(), "enabled_notification_listeners",
                granted ? new ComponentName(context(), NotiService.class).flattenToString() : "");
    }

    public static void serviceRunning(boolean running) {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(context(), HPDisplay.class);
        shadowOf((ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(running ? Collections.singletonList(info) : Collections.emptyList());
    }
}
