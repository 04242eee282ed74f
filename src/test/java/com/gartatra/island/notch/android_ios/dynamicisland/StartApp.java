package com.gartatra.island.notch.android_ios.dynamicisland;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * Starts the app as Android does (run with: mvn -q test -Dtest=StartApp): the launcher activity,
 * the screen it starts after 5 s, then the island service once the user has enabled it and
 * pressed START. Prints what shows and saves screenshots under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Started " + splash.getClass().getSimpleName() + ": " + texts(splash.getWindow().getDecorView()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        Intent next = shadowOf(splash).getNextStartedActivity();
        ActivityController<? extends Activity> mainScreen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        Activity main = mainScreen.get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Splash finishing: " + splash.isFinishing());
        print(main);

        // The user grants notification access and enables the accessibility service.
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(context, NotiService.class).flattenToString());
        HPDisplay island = Robolectric.buildService(HPDisplay.class).create().get();
        island.onServiceConnected();
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(context, HPDisplay.class);
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(running));

        // Back in the app, the user presses START.
        mainScreen.pause().resume();
        main.findViewById(R.id.btnStartStop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        print(main);

        ShadowWindowManagerImpl windows = Shadow.extract(island.getSystemService(Context.WINDOW_SERVICE));
        for (View window : windows.getViews()) {
            WindowManager.LayoutParams p = (WindowManager.LayoutParams) window.getLayoutParams();
            if (p.type != WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY) {
                continue;
            }
            System.out.println("Island window " + context.getResources().getResourceEntryName(idOf(window))
                    + ": x " + p.x + ", y " + p.y + ", " + p.width + " x " + p.height
                    + (window.getVisibility() == View.VISIBLE ? ", shown" : ", hidden") + ": " + texts(window));
        }
        save(main.getWindow().getDecorView(), 1080, 1920, "target/main-screen.png");
        save(island.pill, 319, 113, "target/island.png");
    }

    private static int idOf(View window) {
        return window.findViewById(R.id.button) != null ? R.layout.island_panel : R.layout.island_pill;
    }

    private static void print(Activity main) {
        View nav = main.findViewById(R.id.nav_view);
        String tab = "";
        for (int n = 0; n < ((ViewGroup) nav).getChildCount(); n++) {
            View child = ((ViewGroup) nav).getChildAt(n);
            if (child.isSelected()) {
                tab = ((TextView) child).getText().toString();
            }
        }
        System.out.println(main.getClass().getSimpleName() + " \"" + main.getTitle() + "\", tab " + tab + ": "
                + texts(main.findViewById(R.id.nav_host_fragment_activity_new_main)));
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return view.getVisibility() == View.VISIBLE && text.length() > 0 ? "[" + text + "] " : "";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int n = 0; n < ((ViewGroup) view).getChildCount(); n++) {
                all.append(texts(((ViewGroup) view).getChildAt(n)));
            }
        }
        return all.toString();
    }

    private static void save(View view, int width, int height, String path) throws Exception {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(path))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + path);
    }
}
