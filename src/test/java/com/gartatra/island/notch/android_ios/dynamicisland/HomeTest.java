/*
 * Checks the Home tab of the main screen: the status line and START or STOP label for each mix of
 * notification access and running service, the geometry the start/stop button writes, and which
 * settings screen the permission dialog opens. Each case sets both permission states through
 * Screens, opens the tab, then reads back the binding, the preferences, the next started activity
 * or the latest toast.
 */
package com.gartatra.island.notch.android_ios.dynamicisland;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.View;

import com.gartatra.island.notch.android_ios.dynamicisland.mynav.NewMainActivity;
import com.gartatra.island.notch.android_ios.dynamicisland.mynav.ui.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private HomeFragment home(boolean access, boolean running) {
        Screens.notificationAccess(access);
        Screens.serviceRunning(running);
        return Screens.tab(Screens.mainScreen(), R.id.navigation_home);
    }

    private static String texts(HomeFragment home) {
        return home.binding.permissionTitle.getText() + "|" + home.binding.stoptext.getText();
    }

    private static String geometry() {
        SharedPreferences p = Screens.prefs();
        // Defaults of false, true and 99 for every int make an unwritten key visible in the
        // result, which the dialog test relies on.
        StringBuilder s = new StringBuilder(p.getBoolean("running", false) + " " + p.getBoolean("deletefrombar", true));
        for (String key : new String[]{"x", "x2", "y", "y2", "width", "width2", "heightclosed", "heightopen"}) {
            s.append(' ').append(p.getInt(key, 99));
        }
        return s.toString();
    }

    @Test
    public void startWritesTheDefaultGeometryAndStopZeroesIt() {
        HomeFragment home = home(true, true);
        assertEquals("Ready...|START", texts(home));
        assertEquals(View.GONE, home.binding.grant.getVisibility());
        home.binding.btnStartStop.performClick();
        // In geometry's key order: x=0, x2=0, y=5, y2=-220, width=319, width2=1014,
        // heightclosed=113, heightopen=563, with running true and deletefrombar false.
        assertEquals("true false 0 0 5 -220 319 1014 113 563", geometry());
        assertEquals("Running...|STOP", texts(home));
        home.binding.btnStartStop.performClick();
        // STOP moves both windows up by a quarter of the display height, for example -480 on a
        // 1920-pixel-high display, and zeroes every width and height.
        int y = -(home.getResources().getDisplayMetrics().heightPixels / 4);
        assertEquals("false false 0 0 " + y + " " + y + " 0 0 0 0", geometry());
        assertEquals("Ready...|START", texts(home));
    }

    @Test
    public void showsTheStepStillNeeded() {
        assertEquals("We need permission...|START", texts(home(false, true)));
        assertEquals("Permission One last step...|START", texts(home(true, false)));
        // With both states reported but empty preferences the first test still shows Ready;
        // seeding the widths START writes is what brings up Running and STOP.
        Screens.prefs().edit().putInt("width", 319).putInt("width2", 1014).apply();
        HomeFragment running = home(true, true);
        assertEquals("Running...|STOP", texts(running));
    }

    private static String yes(HomeFragment home, View button) {
        button.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        android.content.Intent next = shadowOf((NewMainActivity) home.requireActivity()).getNextStartedActivity();
        // A null intent means the positive button started nothing, so the latest toast text is
        // returned instead.
        return next == null ? ShadowToast.getTextOfLatestToast() : next.getAction();
    }

    @Test
    public void permissionDialogOpensTheRightSettings() {
        HomeFragment home = home(false, false);
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, yes(home, home.binding.grant));
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, yes(home, home.binding.btnStartStop));
        // 99 is the default, so START without access wrote no geometry.
        assertEquals(99, Screens.prefs().getInt("width", 99));
        Screens.notificationAccess(true);
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, yes(home, home.binding.grant));
        Screens.serviceRunning(true);
        assertEquals("You've already given this app permissions!", yes(home, home.binding.grant));
        home.binding.grant.performClick();
        // The negative button only dismisses the dialog and starts nothing.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.idle();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
