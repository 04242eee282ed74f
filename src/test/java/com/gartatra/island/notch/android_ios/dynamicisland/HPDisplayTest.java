/*
 * Runs the island overlay service under Robolectric the way the system brings up an accessibility
 * service, then checks its two overlay windows, the small pill and the larger panel. Tests first
 * seed state through static helpers: put writes window geometry to the app preferences and media
 * registers an active media session. start then creates and connects the service, checks read
 * layout params and text views directly, and pass moves the main looper clock so delayed work
 * runs.
 */
package com.gartatra.island.notch.android_ios.dynamicisland;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The island service (HPDisplay) started as the system starts it. */
@RunWith(RobolectricTestRunner.class)
public class HPDisplayTest {
    /**
     * Keys in the order put consumes its values: the first four place the pill, the last four the
     * panel. For example, put(10, 20, 300, 80) sets x=10, y=20, width=300 and heightclosed=80 and
     * leaves the panel keys alone.
     */
    static final String[] KEYS = {"x", "y", "width", "heightclosed", "x2", "y2", "width2", "heightopen"};
    HPDisplay s;

    /**
     * Registers one session with the shadow session manager so the service finds an active
     * controller; tests call it before start. With no arguments the controller has no metadata;
     * with arguments, title, album and artist are all read, so fewer than three throws.
     */
    static void media(String... titleAlbumArtist) {
        MediaController c = new MediaSession(Screens.context(), "t").getController();
        if (titleAlbumArtist.length > 0) {
            shadowOf(c).setMetadata(new MediaMetadata.Builder()
                    .putString(MediaMetadata.METADATA_KEY_TITLE, titleAlbumArtist[0])
                    .putString(MediaMetadata.METADATA_KEY_ALBUM, titleAlbumArtist[1])
                    .putString(MediaMetadata.METADATA_KEY_ARTIST, titleAlbumArtist[2]).build());
        }
        shadowOf((MediaSessionManager) Screens.context().getSystemService(Context.MEDIA_SESSION_SERVICE)).addController(c);
    }

    /**
     * Building the service runs only onCreate, so onServiceConnected is called by hand as the
     * system would; the idle then runs what it posted to the main looper.
     */
    void start() {
        s = Robolectric.buildService(HPDisplay.class).create().get();
        s.onServiceConnected();
        Screens.idle();
    }

    static void put(int... v) {
        SharedPreferences.Editor e = Screens.prefs().edit();
        // Only as many keys as values are written; more than eight values overruns KEYS and
        // throws.
        for (int i = 0; i < v.length; i++) e.putInt(KEYS[i], v[i]);
        e.apply();
    }

    static void at(View window, int... xywh) {
        LayoutParams p = (LayoutParams) window.getLayoutParams();
        assertEquals(LayoutParams.TYPE_ACCESSIBILITY_OVERLAY, p.type);
        assertArrayEquals(xywh, new int[] {p.x, p.y, p.width, p.height});
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString().trim();
    }

    static void pass(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void islandShowsMediaInWindowsAtSavedGeometry() {
        put(10, 20, 300, 80, 30, 40, 600, 400);
        media("Song", "Album", "Artist");
        start();
        // The shadow window manager lists every view added through the service's window manager,
        // so both windows were added at start.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(s.getSystemService(Context.WINDOW_SERVICE))).getViews();
        assertTrue(windows.contains(s.pill) && windows.contains(s.panel));
        at(s.pill, 10, 20, 300, 80);
        at(s.panel, 30, 40, 600, 400);
        assertEquals(GONE, s.panel.getVisibility());
        assertEquals("Song", text(s.pill, R.id.title));
        assertEquals("Album - Artist", text(s.panel, R.id.description));
    }

    @Test
    public void windowsFollowPrefsAndHideAtZeroWidth() {
        start();
        // No looper idle runs between put and the checks, so the windows must follow each
        // preference change as it is applied.
        put(10, 20, 300, 80, 30, 40, 600, 400);
        at(s.pill, 10, 20, 300, 80);
        at(s.panel, 30, 40, 600, 400);
        put(0, -480, 0, 80, 0, -480, -1, 400); // as Stop writes them
        // A zero pill width collapses the pill to 0 by 0, and the panel's -1 width likewise leaves
        // it 0 by 0, whatever the saved heights 80 and 400.
        at(s.pill, 0, -480, 0, 0);
        at(s.panel, 0, -480, 0, 0);
    }

    @Test
    public void notificationFromOtherAppShowsThenGivesWayToMedia() {
        media("Song", "Album", "Artist");
        start();
        AccessibilityEvent e = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED);
        e.setParcelableData(new Notification.Builder(Screens.context(), "c")
                .setContentTitle("Hi").setContentText("Text").build());
        // An event carrying the service's own package name leaves the pill on the media title.
        e.setPackageName(s.getPackageName());
        s.onAccessibilityEvent(e);
        assertEquals("Song", text(s.pill, R.id.title));
        e.setPackageName("some.other.app");
        s.onAccessibilityEvent(e);
        s.mediaInfo.updateNotification(); // media waits while the notification shows
        assertEquals("Hi", text(s.pill, R.id.title));
        assertEquals("Text", text(s.panel, R.id.description));
        // Six seconds on the looper clock is enough for the notification to give way and the media
        // title to return.
        pass(6);
        assertEquals("Song", text(s.pill, R.id.title));
    }

    @Test
    public void tapOpensPanelAndButtonClosesIt() {
        media(); // a session without metadata: the media refresh (start, tap) must not throw
        start();
        // The cycle runs twice to show the panel opens again after being closed; a bare
        // ACTION_DOWN at (0, 0) counts as the tap.
        for (int i = 0; i < 2; i++) {
            s.pill.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            pass(1);
            assertEquals(VISIBLE, s.panel.getVisibility());
            assertEquals(GONE, s.pill.getVisibility());
            s.panel.findViewById(R.id.button).performClick();
            pass(1);
            assertEquals(GONE, s.panel.getVisibility());
            assertEquals(VISIBLE, s.pill.getVisibility());
        }
    }
}
