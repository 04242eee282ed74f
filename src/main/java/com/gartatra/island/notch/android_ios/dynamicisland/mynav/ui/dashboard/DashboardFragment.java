/*
 * Hosts the settings screen whose sliders set the overlay's offsets, widths and open and closed
 * heights, and stores each value in the app's private SharedPreferences. onCreateView inflates the
 * binding and opens the preferences, so it must run before onResume. onResume sets each slider's
 * range from the screen size, attaches a touch listener per slider (each receives this fragment),
 * and restores saved values. resetSettings writes one fixed set of defaults to both the sliders
 * and the preferences.
 */
package com.gartatra.island.notch.android_ios.dynamicisland.mynav.ui.dashboard;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.gartatra.island.notch.android_ios.dynamicisland.HPDisplay;
import com.gartatra.island.notch.android_ios.dynamicisland.R;
import com.google.android.material.snackbar.Snackbar;

import databinding.DashboardBinding;

import controls.DeleteFromBarListener;
import controls.DashboardViewModel;
import controls.HeightClosedTouchListener;
import controls.HeightOpenTouchListener;
import controls.Width2TouchListener;
import controls.WidthTouchListener;
import controls.XOffsetMaxTouchListener;
import controls.XOffsetTouchListener;
import controls.YOffsetMaxTouchListener;
import controls.YOffsetTouchListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class DashboardFragment extends Fragment {

    /**
     * Only valid between onCreateView and onDestroyView; onResume and resetSettings dereference it
     * without a null check.
     */
    public DashboardBinding binding;

    public SharedPreferences prefs;
    /**
     * One editor is shared by resetSettings for all its writes, and nothing is saved until apply
     * is called.
     */
    public SharedPreferences.Editor prefsEditor;
    public static final int INITIAL_VALUE = 0;


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        new ViewModelProvider(this).get(DashboardViewModel.class);

        binding = DashboardBinding.inflate(inflater, container, false);

        // The preferences file is named after the package, so every screen using the same name
        // reads the same keys.
        prefs = requireContext().getSharedPreferences(requireContext().getPackageName(), Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the view hierarchy be collected after the view is destroyed.
        binding = null;
    }


    @Override
    public final void onResume() {
        super.onResume();
        // The "running" flag is false only until resetSettings has stored it, so defaults are
        // written automatically on the first resume and never again unless the user resets.
        boolean running = prefs.getBoolean("running", false);
        if (!running) {
            resetSettings();
        }

        binding.resetBtn.setOnClickListener(v -> resetSettings());

        DisplayMetrics displayMetrics = new DisplayMetrics();

        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Both ranges work from half the display; for example a 1080x2400 screen gives screenWidth
        // 540, offsetWidth 420, screenHeight 1200 and twoThirdsHeight 800.
        int screenHeight = displayMetrics.heightPixels / 2;

        int twoThirdsHeight = (screenHeight / 3) * 2;

        int screenWidth = displayMetrics.widthPixels / 2;
        int offsetWidth = screenWidth - 120;
        binding.x.setMax(offsetWidth);

        // setMin exists only from API 26, so on older devices the lower bound stays 0, negative
        // offsets cannot be chosen and the minimum labels keep their layout text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.x.setMin(120 - screenWidth);
        }

        binding.x2.setMax(offsetWidth);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.x2.setMin(120 - screenWidth);
            binding.xOffsetMinTxt.setText("" + (120 - screenWidth));
        }
        binding.xOffsetMaxTxt.setText("" + offsetWidth);

        // The vertical range is a quarter of the full height either way; with a 2400-pixel display
        // that is -600 to 600.
        binding.yOffsetMaxTxt.setText("" + screenHeight / 2);
        binding.y.setMax(screenHeight / 2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.y.setMin(-1 * (screenHeight / 2));
            binding.yOffsetMinTxt.setText("" + ((-1 * (screenHeight / 2))));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            binding.y2.setMin(-1 * (screenHeight / 2));
        binding.y2.setMax(screenHeight / 2);

        binding.width.setMax(screenWidth);
        // width2 may span the whole display while width stops at half of it, 540 on a
        // 1080-pixel-wide screen.
        binding.width2.setMax(displayMetrics.widthPixels);
        binding.widthMaxTxt.setText("" + screenWidth);

        binding.heightOpen.setMax(twoThirdsHeight);
        binding.heightClosed.setMax(twoThirdsHeight);

        binding.overlayTxt.setText("" + twoThirdsHeight);

        binding.x.setOnTouchListener(new XOffsetTouchListener(this));
        binding.x2.setOnTouchListener(new XOffsetMaxTouchListener(this));
        binding.y.setOnTouchListener(new YOffsetTouchListener(this));
        binding.y2.setOnTouchListener(new YOffsetMaxTouchListener(this));
        binding.width.setOnTouchListener(new WidthTouchListener(this));
        binding.width2.setOnTouchListener(new Width2TouchListener(this));
        binding.heightClosed.setOnTouchListener(new HeightClosedTouchListener(this));
        binding.heightOpen.setOnTouchListener(new HeightOpenTouchListener(this));

        binding.deleteFromBar.setOnCheckedChangeListener(new DeleteFromBarListener(this));

        boolean state = prefs.getBoolean("deletefrombar", false);
        if (state) {
            binding.deleteFromBar.setChecked(true);
        }

        // Values are read back after the ranges are set, so each saved number is clamped by
        // ProgressBar to this screen's bounds, not the default 0 to 100.
        int xOff = prefs.getInt("x", 0);
        int xOffMax = prefs.getInt("x2", 0);
        int yOff = prefs.getInt("y", 0);
        int yOffMax = prefs.getInt("y2", 0);
        int width = prefs.getInt("width", 0);
        int width2 = prefs.getInt("width2", 0);
        int heightClosed = prefs.getInt("heightclosed", 0);
        int heightOpen = prefs.getInt("heightopen", 0);

        binding.x.setProgress(xOff);
        binding.x2.setProgress(xOffMax);
        binding.y.setProgress(yOff);
        binding.y2.setProgress(yOffMax);
        binding.width.setProgress(width);
        binding.width2.setProgress(width2);
        binding.heightClosed.setProgress(heightClosed);
        binding.heightOpen.setProgress(heightOpen);


        // Ads are initialised with a callback that ignores the result, and the banner request goes
        // out straight away without waiting for it.
        MobileAds.initialize(requireContext(), new ResetCallback());

        AdRequest bannerConfig = new AdRequest.Builder().build();
        binding.adView.loadAd(bannerConfig);

        // The loading text is swapped for the settings only once ranges, listeners and values are
        // in place.
        binding.loadingTv.setVisibility(View.GONE);
        binding.scrollView.setVisibility(View.VISIBLE);

    }


    /**
     * Labels the given value in pixels and enlarges and centres the Snackbar's standard text view
     * before showing it briefly.
     */
    public final void showSnackbar(View view, String text) {
        String txt = text + " px";
        Snackbar snackbar = Snackbar.make(view, txt, Snackbar.LENGTH_SHORT);

        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextSize(20f);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        snackbar.show();
    }


    /**
     * Looks for HPDisplay's class name among the services ActivityManager reports as running and
     * shows a toast if it is absent. It then applies the same defaults to the sliders and the
     * stored keys, and marks "running" as true.
     */
    public final void resetSettings() {
        // Warn when the overlay service is not among the running services
        boolean serviceRunning = false;
        ActivityManager manager = (ActivityManager) requireContext().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (HPDisplay.class.getName().equals(service.service.getClassName())) {
                serviceRunning = true;
                break;
            }
        }
        if (!serviceRunning) {
            Toast.makeText(requireContext(), "Enable or restart accessibility service", Toast.LENGTH_SHORT).show();
        }
        // Unchecking fires DeleteFromBarListener if the box was checked and the listener is
        // already attached, as it is for the reset button.
        binding.deleteFromBar.setChecked(false);
        binding.x.setProgress(0);
        binding.x2.setProgress(0);
        binding.y.setProgress(5);
        binding.y2.setProgress(-220);
        binding.width.setProgress(319);
        binding.width2.setProgress(1014);
        binding.heightClosed.setProgress(113);
        binding.heightOpen.setProgress(563);
        prefsEditor.putBoolean("deletefrombar", false);
        prefsEditor.putBoolean("running", true);
        prefsEditor.putInt("x", 0);
        prefsEditor.putInt("x2", 0);
        prefsEditor.putInt("y", 5);
        prefsEditor.putInt("y2", -220);
        prefsEditor.putInt("width", 319);
        prefsEditor.putInt("width2", 1014);
        prefsEditor.putInt("heightclosed", 113);
        prefsEditor.putInt("heightopen", 563);
        // apply writes in the background, so an immediate read through prefs still sees the new
        // values from memory.
        prefsEditor.apply();

    }
}
