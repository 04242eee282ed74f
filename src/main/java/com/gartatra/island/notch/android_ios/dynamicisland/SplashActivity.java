/*
 * Shows a splash screen that starts an interstitial ad load, paints the status bar white, and
 * after a fixed delay runs a SplashNavigator task on the main thread. The delayed task is queued
 * on the activity's own handler so that onDestroy can drop it before it fires. Leaving by the back
 * button takes two presses within about two seconds.
 */
package com.gartatra.island.notch.android_ios.dynamicisland;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import app.island.InterstitialAdLoader;
import app.island.SplashNavigator;

public class SplashActivity extends AppCompatActivity {
    /**
     * Set by the first back press and cleared by a task posted for 2000 ms later; a second press
     * while it is still true exits.
     */
    public boolean backPressedOnce = false;
    /**
     * Kept as a field so onDestroy can reach the same queue that holds the navigation task posted
     * in onCreate.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @SuppressLint("InlinedApi")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // INTERSTITIAL ADS PUBLISHER

        InterstitialAdLoader.load(this);

        Window window = this.getWindow();

        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // finally change the color
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));

        // Only above API 28: the configured flag makes sure day/night is applied at most once per
        // delegate.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            AppCompatDelegate delegate = getDelegate();
            if (!delegate.configured) {
                delegate.configured = true;
                delegate.applyDayNight(false);
            }
        }

        // Leaves the splash after 5000 ms on the main thread's handler, so any interstitial ad
        // load started above has that long to run; onDestroy cancels it if the user exits first.
        handler.postDelayed(
                new SplashNavigator(this),
                5000
        );
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message on this handler, and the only
        // one ever posted to it is the navigation task.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }
        backPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        // This reset task goes through a fresh handler rather than the field, so onDestroy does
        // not cancel it.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);
    }
}
