/*
 * Launches the splash activity through the app's launcher intent and checks its timing: status bar
 * styling and a loaded interstitial ad at start, the hand-off to the main activity at five seconds
 * with or without an ad, and the double back press that exits and cancels the pending hand-off.
 * Time moves only through after, which advances the main looper clock.
 */
package com.gartatra.island.notch.android_ios.dynamicisland;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.gartatra.island.notch.android_ios.dynamicisland.mynav.NewMainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.island.InterstitialAdLoader;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private ActivityController<SplashActivity> started;

    private SplashActivity launch() {
        Intent intent = Screens.context().getPackageManager().getLaunchIntentForPackage(Screens.context().getPackageName());
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        // The controller is kept so a test can drive the rest of the lifecycle later.
        SplashActivity splash = (started = Robolectric.buildActivity(SplashActivity.class, intent).setup()).get();
        Screens.idle();
        return splash;
    }

    private static void after(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void assertMainStarted(SplashActivity splash) {
        assertEquals(NewMainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void leavesForTheMainScreenThroughTheLoadedAd() {
        SplashActivity splash = launch();
        assertEquals(0xFFFFFFFF, splash.getWindow().getStatusBarColor());
        assertTrue(splash.getDelegate().configured);
        // The white status bar comes with the light-status-bar flag, which keeps its icons dark.
        assertNotEquals(0, splash.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        assertNotNull(InterstitialAdLoader.interstitialAd);
        // At 4900 ms nothing has started; the next 100 ms reach 5000 ms, when the main activity
        // starts.
        after(4900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        after(100);
        assertMainStarted(splash);
    }

    @Test
    public void withoutAnAdStartsAtOnceAndLoadsOneForLater() {
        SplashActivity splash = launch();
        InterstitialAdLoader.interstitialAd = null;
        after(5000);
        assertMainStarted(splash);
        assertNotNull(InterstitialAdLoader.interstitialAd);
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        SplashActivity splash = launch();
        splash.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(splash.isFinishing());
        // Presses 2000 ms apart do not count as a pair, while presses 1000 ms apart do.
        after(2000);
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
        after(1000);
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
        started.pause().stop().destroy();
        // Two more seconds reach the 5000 ms mark; after destroy the delayed start of the main
        // activity must not run.
        after(2000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
