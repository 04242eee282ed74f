/*
 * Walks through a full app start under Robolectric and prints what each stage shows instead of
 * asserting: the launcher activity's visible texts, then the activity it starts after five seconds
 * with its selected tab. Next it creates the island service, reports notification access and the
 * running service, presses START and prints the main screen again. It ends by listing the island's
 * overlay windows with their geometry and writing screenshots of the main screen and the pill;
 * native graphics mode makes those bitmaps hold real pixels.
 */
package com.gartatra.island.notch.android_ios.dynamicisland;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * Starts the app as Android does (mvn -q test -Dtest=StartApp): the launcher activity, what it
 * starts after 5 s, then the island service once the user has enabled it and pressed START.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Intent launch = Screens.context().getPackageManager().getLaunchIntentForPackage(Screens.context().getPackageName());
        // The launcher activity is found by name from the launch intent, so the run follows
        // whatever the manifest declares.
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        System.out.println("Started " + splash.getLocalClassName() + ": " + texts(splash.getWindow().getDecorView()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // If nothing was started within those five seconds, next is null and the run stops with an
        // exception here.
        Intent next = shadowOf(splash).getNextStartedActivity();
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        Activity main = screen.get();
        Screens.idle();
        print(main);

        Screens.notificationAccess(true);
        HPDisplay island = Robolectric.buildService(HPDisplay.class).create().get();
        island.onServiceConnected();
        Screens.serviceRunning(true);
        // Pause and resume make the screen reread the permission and service state before START is
        // pressed.
        screen.pause().resume();
        main.findViewById(R.id.btnStartStop).performClick();
        Screens.idle();
        print(main);

        ShadowWindowManagerImpl windows = Shadow.extract(island.getSystemService(android.content.Context.WINDOW_SERVICE));
        for (View window : windows.getViews()) {
            WindowManager.LayoutParams p = (WindowManager.LayoutParams) window.getLayoutParams();
            // Windows of any other type are skipped; an overlay that is not the pill is printed as
            // the panel.
            if (p.type == WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY) {
                System.out.println("Island " + (window == island.pill ? "pill" : "panel") + ": x " + p.x + ", y " + p.y
                        + ", " + p.width + " x " + p.height + (window.isShown() ? ", shown " : ", hidden ") + texts(window));
            }
        }
        save(main.getWindow().getDecorView(), 1080, 1920, "target/main-screen.png");
        // 319 by 113 matches the width and closed height START writes as defaults.
        save(island.pill, 319, 113, "target/island.png");
    }

    private static void print(Activity main) {
        ViewGroup nav = main.findViewById(R.id.nav_view);
        for (int n = 0; n < nav.getChildCount(); n++) {
            if (nav.getChildAt(n).isSelected()) {
                System.out.println(main.getLocalClassName() + " \"" + main.getTitle() + "\", tab "
                        + texts(nav.getChildAt(n)) + ": " + texts(main.findViewById(R.id.nav_host_fragment_activity_new_main)));
            }
        }
    }

    private static String texts(View view) {
        // A hidden view returns nothing and its children are not visited, so text inside a hidden
        // parent never appears.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty text adds nothing; buttons and other TextView subclasses are read as text, not
            // walked as groups.
            return text.length() > 0 ? "[" + text + "] " : "";
        }
        StringBuilder all = new StringBuilder();
        // A view that is neither a TextView nor a ViewGroup yields an empty string because the
        // loop never runs.
        for (int n = 0; view instanceof ViewGroup && n < ((ViewGroup) view).getChildCount(); n++) {
            all.append(texts(((ViewGroup) view).getChildAt(n)));
        }
        return all.toString();
    }

    private static void save(View view, int width, int height, String path) throws Exception {
        // Exact measure specs and a layout at the origin give the view the requested size even if
        // it was never laid out on screen.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The target directory must already exist or the stream throws; PNG is lossless, so the
        // quality of 100 changes nothing.
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + path);
    }
}
