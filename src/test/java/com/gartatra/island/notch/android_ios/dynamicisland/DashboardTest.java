/*
 * Robolectric tests of the dashboard tab, opened through the Screens helpers and driven through
 * DashboardBinding. They cover slider limits derived from the display size, saved values shown on
 * open, defaults written on a first visit and by reset, and each slider and the switch saving
 * under its key. Preferences are read back right after each action. KEYS and bars() must list the
 * sliders in the same order, because slidersAndSwitchSaveTheirKeys pairs them by index.
 */
package com.gartatra.island.notch.android_ios.dynamicisland;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.gartatra.island.notch.android_ios.dynamicisland.mynav.ui.dashboard.DashboardFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import databinding.DashboardBinding;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private static final String[] KEYS = {"x", "x2", "y", "y2", "width", "width2", "heightclosed", "heightopen"};

    private static DashboardFragment open() {
        return Screens.tab(Screens.mainScreen(), R.id.navigation_dashboard);
    }

    private static SeekBar[] bars(DashboardBinding b) {
        return new SeekBar[]{b.x, b.x2, b.y, b.y2, b.width, b.width2, b.heightClosed, b.heightOpen};
    }

    private static void touch(View view, int action, float x) {
        long t = SystemClock.uptimeMillis();
        // The down and event times are the same, x comes from the caller, and y is at the view's
        // vertical middle.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, view.getHeight() / 2f, 0));
    }

    @Test
    public void limitsFollowTheScreenAndSavedValuesShow() {
        // Marks the service as running and preloads four keys, so opening the screen shows these
        // values and raises no toast.
        Screens.serviceRunning(true);
        Screens.prefs().edit().putBoolean("running", true).putInt("x", -30).putInt("y2", 40)
                .putInt("width", 100).putInt("heightopen", 50).apply();
        DashboardBinding b = open().binding;
        DisplayMetrics m = b.x.getResources().getDisplayMetrics();
        // Example for a 1080 by 2400 display: w is 540, h is 1200 and open is 1200/3*2 = 800. Then
        // x and x2 span -420..420, y2 spans -600..600, width goes up to 540 and width2 up to 1080.
        int w = m.widthPixels / 2, h = m.heightPixels / 2, open = h / 3 * 2;
        assertEquals(120 - w + ".." + (w - 120), b.x.getMin() + ".." + b.x.getMax());
        assertEquals(b.x.getMin() + ".." + b.x.getMax(), b.x2.getMin() + ".." + b.x2.getMax());
        assertEquals(-(h / 2) + ".." + h / 2, b.y2.getMin() + ".." + b.y2.getMax());
        assertEquals(w + " " + m.widthPixels + " " + open + " " + open,
                b.width.getMax() + " " + b.width2.getMax() + " " + b.heightOpen.getMax() + " " + b.heightClosed.getMax());
        assertEquals((120 - w) + " " + (w - 120) + " " + -(h / 2) + " " + h / 2 + " " + w + " " + open,
                b.xOffsetMinTxt.getText() + " " + b.xOffsetMaxTxt.getText() + " " + b.yOffsetMinTxt.getText() + " "
                        + b.yOffsetMaxTxt.getText() + " " + b.widthMaxTxt.getText() + " " + b.overlayTxt.getText());
        // In bars() order this reads x -30, y2 40, width 100 and heightopen 50, with 0 for every
        // key not set.
        assertEquals("-30 0 0 40 100 0 0 50", progress(b));
        assertEquals(View.GONE, b.loadingTv.getVisibility());
        assertEquals(View.VISIBLE, b.scrollView.getVisibility());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    private static String progress(DashboardBinding b) {
        StringBuilder s = new StringBuilder();
        for (SeekBar bar : bars(b)) {
            s.append(s.length() > 0 ? " " : "").append(bar.getProgress());
        }
        return s.toString();
    }

    @Test
    public void firstVisitAndResetWriteTheDefaults() {
        // With nothing saved, opening the screen is expected to show the toast, set running and
        // write defaults such as width 319.
        DashboardBinding b = open().binding;
        assertEquals("Enable or restart accessibility service", ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.prefs().getBoolean("running", false));
        assertEquals(319, Screens.prefs().getInt("width", 0));
        Screens.prefs().edit().putInt("x", 7).putInt("heightopen", 9).putBoolean("deletefrombar", true).apply();
        // Reset must overwrite the changed keys, including deletefrombar, with the defaults.
        b.resetBtn.performClick();
        assertEquals(0, Screens.prefs().getInt("x", 7));
        assertEquals(563, Screens.prefs().getInt("heightopen", 9));
        assertFalse(Screens.prefs().getBoolean("deletefrombar", true));
    }

    @Test
    public void slidersAndSwitchSaveTheirKeys() {
        DashboardBinding b = open().binding;
        SeekBar[] bars = bars(b);
        for (int n = 0; n < bars.length; n++) {
            SeekBar bar = bars[n];
            // Each bar is pressed at the middle, dragged to three quarters and released, and only
            // the ACTION_UP triggers the save.
            touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f);
            touch(bar, MotionEvent.ACTION_MOVE, bar.getWidth() * 3 / 4f);
            touch(bar, MotionEvent.ACTION_UP, bar.getWidth() * 3 / 4f);
            // The key doubles as the failure message, naming the slider that did not save.
            assertEquals(KEYS[n], bar.getProgress(), Screens.prefs().getInt(KEYS[n], 0));
            TextView shown = bar.getRootView().findViewById(R.id.snackbar_text);
            // The snackbar text is expected to be the progress followed by " px".
            assertEquals(bar.getProgress() + " px", shown.getText().toString());
            // After two seconds of simulated main-looper time, the snackbar must be gone.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertNull(bar.getRootView().findViewById(R.id.snackbar_text));
        }
        // setChecked fires the change listener, and the saved value is read back at once.
        b.deleteFromBar.setChecked(true);
        assertTrue(Screens.prefs().getBoolean("deletefrombar", false));
        b.deleteFromBar.setChecked(false);
        assertFalse(Screens.prefs().getBoolean("deletefrombar", true));
    }
}
