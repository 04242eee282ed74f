/*
 * Drives the bottom navigation of the main activity: each tab must show its fragment, select only
 * its own nav item, set the title and keep the Up arrow off, and two back presses must finish the
 * activity. A second test checks that pausing and resuming rereads notification access into the
 * Home screen already shown.
 */
package com.gartatra.island.notch.android_ios.dynamicisland;

import static org.junit.Assert.*;

import android.app.ActionBar;
import android.widget.TextView;

import com.gartatra.island.notch.android_ios.dynamicisland.mynav.NewMainActivity;
import com.gartatra.island.notch.android_ios.dynamicisland.mynav.ui.dashboard.DashboardFragment;
import com.gartatra.island.notch.android_ios.dynamicisland.mynav.ui.home.HomeFragment;
import com.gartatra.island.notch.android_ios.dynamicisland.mynav.ui.notifications.NotificationsFragment;
import com.gartatra.island.notch.android_ios.dynamicisland.wall.ScreenSlidePageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * view is an id found only in that screen's layout, proving it was inflated; the loop requires
     * exactly the given tab to be selected.
     */
    private static void assertShows(NewMainActivity main, Class<?> screen, int tab, int view, String title) {
        assertTrue(screen.isInstance(main.shown));
        assertNotNull(main.findViewById(view));
        for (int id : new int[]{R.id.navigation_home, R.id.navigation_dashboard, R.id.navigation_wall, R.id.navigation_notifications}) {
            assertEquals(id == tab, main.findViewById(id).isSelected());
        }
        assertEquals(title, main.getTitle().toString());
        assertEquals(0, main.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
    }

    @Test
    public void tabsShowTheirScreensAndBackTwiceExits() {
        ActivityController<NewMainActivity> controller = Screens.mainScreen();
        NewMainActivity main = controller.get();
        assertShows(main, HomeFragment.class, R.id.navigation_home, R.id.permissionTitle, "Home");
        HomeFragment home = (HomeFragment) main.shown;
        Screens.tab(controller, R.id.navigation_dashboard);
        // Leaving Home clears its binding, so code holding a HomeFragment must not use binding
        // after the tab changes.
        assertNull(home.binding);
        assertShows(main, DashboardFragment.class, R.id.navigation_dashboard, R.id.resetBtn, "Island");
        Screens.tab(controller, R.id.navigation_wall);
        assertShows(main, ScreenSlidePageFragment.class, R.id.navigation_wall, R.id.vc_text, "Wallpapers");
        Screens.tab(controller, R.id.navigation_notifications);
        assertShows(main, NotificationsFragment.class, R.id.navigation_notifications, R.id.txtaccess, "Settings");
        // The wallpaper screen's counter is gone once another tab replaces that screen.
        assertNull(main.findViewById(R.id.vc_text));

        main.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // No time passes between the presses, so the second falls inside the window the first one
        // opened.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void resumingRefreshesTheShownScreen() {
        Screens.notificationAccess(false);
        ActivityController<NewMainActivity> controller = Screens.mainScreen();
        // The same TextView is read again after resume, so the screen must update its text in
        // place.
        TextView title = controller.get().findViewById(R.id.permissionTitle);
        assertEquals("We need permission...", title.getText().toString());
        Screens.notificationAccess(true);
        controller.pause().resume();
        assertEquals("Permission One last step...", title.getText().toString());
    }
}
