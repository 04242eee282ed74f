/*
 * Runs as an accessibility service that puts two overlay windows on screen, the pill and the
 * panel, sized and placed from integer keys in the app's SharedPreferences. onServiceConnected
 * inflates both views, adds them and only then listens for preference changes, which re-apply both
 * layouts. Notification events from other apps fill a fresh NotchState, mark it as current in the
 * shared Notifications holder and write it into the same two views. A main-thread timer clears it
 * five seconds after the latest one and posts a display update. onDestroy undoes the setup only if
 * onServiceConnected created the views.
 */
package com.gartatra.island.notch.android_ios.dynamicisland;

import android.accessibilityservice.AccessibilityService;
import android.app.Notification;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import app.island.DelayedHideViewTask;
import app.island.DisplayTouchListener;
import app.island.DisplayUpdateTask;
import app.island.IslandControls;
import app.island.MediaInfoProvider;
import app.island.NotchState;
import app.island.Notifications;

/**
 * Draws the island over other apps once the user enables this accessibility service: the closed
 * pill and the open panel, placed from the geometry that the app's screens save.
 */
public class HPDisplay extends AccessibilityService implements SharedPreferences.OnSharedPreferenceChangeListener {
    public NotchState notchState;
    public MediaInfoProvider mediaInfo;
    /**
     * This is the shared holder: onAccessibilityEvent sets its current entry and clearNotification
     * resets it to null.
     */
    public final Notifications notifications = new Notifications();
    public WindowManager windowManager;
    public SharedPreferences prefs;
    public View pill;
    public View panel;
    /**
     * It is bound to the main looper, so the posted updates and the five-second clear run on the
     * UI thread, where the overlay views may be touched.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /** Hands the island back to the media info once a notification has been shown. */
    public final Runnable clearNotification = () -> {
        notifications.current = null;
        handler.post(new DisplayUpdateTask(this));
    };

    @Override
    protected void onServiceConnected() {
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // This must be assigned before the first layoutParams call below, which reads every size
        // and offset from it.
        prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Both views are inflated with no parent, so the root's XML layout attributes are dropped,
        // and the WindowManager params built below size the windows instead.
        pill = inflater.inflate(R.layout.island_pill, null);
        panel = inflater.inflate(R.layout.island_panel, null);
        // The panel starts hidden, so only the pill shows at first.
        panel.setVisibility(View.GONE);
        // The panel's button closes it: the pill shows again and the panel hides.
        panel.findViewById(R.id.button).setOnClickListener(v -> {
            pill.setVisibility(View.VISIBLE);
            // The hide is posted 5 ms later on the main handler, after the pill has already been
            // made visible.
            handler.postDelayed(new DelayedHideViewTask(panel), 5);
        });

        mediaInfo = new MediaInfoProvider(this);
        notchState = new NotchState(pill, panel);
        pill.setOnTouchListener(new DisplayTouchListener(new IslandControls(this, panel, pill, mediaInfo)));

        // The pill uses the keys x, y, width and heightclosed, and the panel uses x2, y2, width2
        // and heightopen. Both views are added before the listener is registered, because
        // updateViewLayout throws for a view that is not attached to the window manager.
        windowManager.addView(pill, layoutParams("x", "y", "width", "heightclosed"));
        windowManager.addView(panel, layoutParams("x2", "y2", "width2", "heightopen"));
        prefs.registerOnSharedPreferenceChangeListener(this);
        // The first display update is posted, so it runs after onServiceConnected has returned.
        handler.post(new DisplayUpdateTask(this));
    }

    /** An overlay window at the saved place; a width of 0 or less gives no window to see. */
    public final WindowManager.LayoutParams layoutParams(String x, String y, String width, String height) {
        // Example: width 300 and height 80 give a 300 by 80 window. A width of 0 or -5 gives 0 by
        // 0 whatever the height, and a negative height with a positive width becomes 0. Missing
        // keys read as 0, so with nothing saved both windows are empty and sit at offset 0,0.
        int w = prefs.getInt(width, 0);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                Math.max(w, 0), w > 0 ? Math.max(prefs.getInt(height, 0), 0) : 0,
                WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT);
        // With CENTER_HORIZONTAL gravity, x shifts the window from the horizontal centre rather
        // than from the left edge, and y counts down from the top.
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        params.x = prefs.getInt(x, 0);
        params.y = prefs.getInt(y, 0);
        return params;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Any key change, even one that is not geometry, rebuilds both windows' params. Editing
        // one slider therefore also re-reads the other window's values.
        windowManager.updateViewLayout(pill, layoutParams("x", "y", "width", "heightclosed"));
        windowManager.updateViewLayout(panel, layoutParams("x2", "y2", "width2", "heightopen"));
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        // Only notification-change events from other packages that carry a Notification go on, and
        // this app's own notifications are skipped.
        if (event.getEventType() != AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED
                || !(event.getParcelableData() instanceof Notification)
                || getPackageName().equals(event.getPackageName())) {
            return;
        }
        Bundle extras = ((Notification) event.getParcelableData()).extras;
        // A fresh state has mode 0, so update() below writes the texts and icon into the shared
        // views instead of starting the panel animation.
        NotchState shown = new NotchState(pill, panel);
        shown.title = extras.getCharSequence(Notification.EXTRA_TITLE);
        shown.description = extras.getCharSequence(Notification.EXTRA_TEXT);
        String packageName = String.valueOf(event.getPackageName());
        // The subtitle is set before the lookup so that a failed lookup still leaves text in it.
        shown.subtitle = packageName;
        try {
            PackageManager pm = getPackageManager();
            ApplicationInfo app = pm.getApplicationInfo(packageName, 0);
            shown.subtitle = pm.getApplicationLabel(app);
            shown.icon = pm.getApplicationIcon(app);
        } catch (PackageManager.NameNotFoundException e) {
            // Shown with the package name and no icon.
        }
        notifications.current = shown;
        shown.update();
        // Removing the pending clear first restarts the timer. With notifications 2 s apart, the
        // last one stays its full 5000 ms before clearNotification runs.
        handler.removeCallbacks(clearNotification);
        handler.postDelayed(clearNotification, 5000);
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public void onDestroy() {
        // pill is set only in onServiceConnected, so a null pill means prefs and windowManager
        // were never set either and there is nothing to undo.
        if (pill != null) {
            prefs.unregisterOnSharedPreferenceChangeListener(this);
            // This drops a pending clear so it can't post an update after the views are removed.
            handler.removeCallbacks(clearNotification);
            windowManager.removeView(pill);
            windowManager.removeView(panel);
        }
        super.onDestroy();
    }
}
