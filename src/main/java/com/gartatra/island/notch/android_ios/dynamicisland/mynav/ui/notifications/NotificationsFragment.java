/*
 * Shows the notification-listener, display-service and battery-exemption status, plus the about-us
 * actions and a banner ad. onCreateView looks up each required child view by id and fails with
 * that id's resource name if one is missing; otherwise it builds the binding, starts the ads SDK
 * and loads the ad. onResume reads the status from system settings and running services into the
 * icons and texts. It also attaches the click handlers that open store pages, share and email
 * choosers, battery and autostart settings, and the permission dialog. The binding is held from
 * onCreateView to onDestroyView, and onResume, which runs between them, assumes it is non-null.
 */
package com.gartatra.island.notch.android_ios.dynamicisland.mynav.ui.notifications;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.gartatra.island.notch.android_ios.dynamicisland.HPDisplay;
import com.gartatra.island.notch.android_ios.dynamicisland.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import binding.FragmentNotificationsBinding;

import com.gartatra.island.notch.android_ios.dynamicisland.mynav.ui.home.DismissDialogListener;

import screens.NotificationsViewModel;
import screens.PermissionYesListener;

/**
 * Settings screen showing whether the notification listener, the display service and the battery
 * exemption are active, plus about-us links. onResume refreshes the status rows, so they pick up
 * changes made in system settings while the app was away.
 */
public class NotificationsFragment extends Fragment {

    /**
     * Holds the views found in onCreateView and is set to null in onDestroyView, so it is only
     * valid while the fragment's view exists.
     */
    public FragmentNotificationsBinding binding;
    /**
     * Filled from the package info in onResume and read by the email handler when it builds the
     * message body; stays null until a package lookup succeeds.
     */
    public String versionName;

    /**
     * Returns the inflated root. If any child is missing it throws instead of returning, so the
     * fragment never gets a partial binding.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Creates or fetches the view model scoped to this fragment; the returned instance is not
        // kept.
        new ViewModelProvider(this).get(NotificationsViewModel.class);

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_notifications, container, false);
        // binds every child view; the first missing one ends in the exception below
        int id;
        // Every break jumps out of this block to the throw after it, with id still holding the id
        // that failed, so the error names exactly that view.
        missingId:
        {
            id = R.id.about_us_email;
            LinearLayout aboutUsEmail = ViewBindings.findChildViewById(root, id);
            if (aboutUsEmail == null) {
                break missingId;
            }
            id = R.id.about_us_more;
            LinearLayout aboutUsMore = ViewBindings.findChildViewById(root, id);
            if (aboutUsMore == null) {
                break missingId;
            }
            id = R.id.about_us_rate;
            LinearLayout aboutUsRate = ViewBindings.findChildViewById(root, id);
            if (aboutUsRate == null) {
                break missingId;
            }
            id = R.id.about_us_share;
            LinearLayout aboutUsShare = ViewBindings.findChildViewById(root, id);
            if (aboutUsShare == null) {
                break missingId;
            }
            id = R.id.autostartlinear;
            LinearLayout autostartlinear = ViewBindings.findChildViewById(root, id);
            if (autostartlinear == null) {
                break missingId;
            }
            id = R.id.batteryLinear;
            LinearLayout batteryLinear = ViewBindings.findChildViewById(root, id);
            if (batteryLinear == null) {
                break missingId;
            }
            // Only its presence is checked; this view is not passed to the binding.
            id = R.id.bottomside;
            if (ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.imgaccess;
            ImageView imgaccess = ViewBindings.findChildViewById(root, id);
            if (imgaccess == null) {
                break missingId;
            }
            id = R.id.imgbattery;
            ImageView imgbattery = ViewBindings.findChildViewById(root, id);
            if (imgbattery == null) {
                break missingId;
            }
            id = R.id.imgnotiservice;
            ImageView imgnotiservice = ViewBindings.findChildViewById(root, id);
            if (imgnotiservice == null) {
                break missingId;
            }
            id = R.id.mediumRectanglenoti;
            AdView mediumRectanglenoti = ViewBindings.findChildViewById(root, id);
            if (mediumRectanglenoti == null) {
                break missingId;
            }
            id = R.id.txtaccess;
            TextView txtaccess = ViewBindings.findChildViewById(root, id);
            if (txtaccess == null) {
                break missingId;
            }
            id = R.id.txtautostart;
            TextView txtautostart = ViewBindings.findChildViewById(root, id);
            if (txtautostart == null) {
                break missingId;
            }
            id = R.id.txtbattery;
            TextView txtbattery = ViewBindings.findChildViewById(root, id);
            if (txtbattery == null) {
                break missingId;
            }
            id = R.id.txtnotiservice;
            TextView txtnotiservice = ViewBindings.findChildViewById(root, id);
            if (txtnotiservice == null) {
                break missingId;
            }
            id = R.id.versionn;
            TextView versionn = ViewBindings.findChildViewById(root, id);
            if (versionn == null) {
                break missingId;
            }
            // The cast requires the layout's root element to be a RelativeLayout; otherwise a
            // ClassCastException is thrown here.
            binding = new FragmentNotificationsBinding((RelativeLayout) root, aboutUsEmail, aboutUsMore,
                    aboutUsRate, aboutUsShare, autostartlinear, batteryLinear,
                    imgaccess, imgbattery, imgnotiservice, mediumRectanglenoti, txtaccess,
                    txtautostart, txtbattery, txtnotiservice, versionn);

            // The callback ignores the completion status, and the ad request is built and sent
            // right away rather than from that callback.
            MobileAds.initialize(requireActivity(), new EmptyCallback());
            AdRequest adRequest = new AdRequest.Builder().build();
            binding.mediumRectanglenoti.loadAd(adRequest);

            return root;
        }
        // getResourceName yields the full package:type/entry name, so a missing about_us_email
        // view gives a message ending in id/about_us_email.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference lets the view hierarchy be released while the fragment instance
        // lives on, for example on the back stack.
        binding = null;
    }

    /**
     * Runs after onCreateView in the fragment lifecycle, so binding is set here.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Status is recomputed on every resume, and the click listeners are set again each time,
        // replacing the earlier ones.
        if (isNotificationListenerEnabled()) {
            binding.imgnotiservice.setImageResource(R.drawable.circle_ok);
            binding.txtnotiservice.setText("Enabled");
        } else {
            binding.imgnotiservice.setImageResource(R.drawable.circle_not_ok);
            binding.txtnotiservice.setText("Not runing");
        }
        // Unlike the notification row, this checks the live list of running services rather than a
        // setting.
        if (isDisplayServiceRunning()) {
            binding.imgaccess.setImageResource(R.drawable.circle_ok);
            binding.txtaccess.setText("Runing");
        } else {
            binding.imgaccess.setImageResource(R.drawable.circle_not_ok);
            binding.txtaccess.setText("Not enabled");
        }

     // clickable icons and thier actions
        binding.aboutUsMore.setOnClickListener(v -> {

            // Opened with a view intent, so any app that handles the link, the store app or a
            // browser, can show the developer page.
            String url = "https://play.google.com/store/apps/developer?id=Sample Studio&hl=en";
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

        });
        binding.aboutUsShare.setOnClickListener(v -> {

            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // The text joins share_app_text, app_name and share_app_text2 with single spaces, then
            // appends the package name with no space before it.
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, getResources().getString(R.string.share_app_text) + " " + getResources().getString(R.string.app_name) + " " +getResources().getString(R.string.share_app_text2) + requireContext().getPackageName());
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share_firends)));

        });
        binding.aboutUsRate.setOnClickListener(v -> openStorePage());
        binding.aboutUsEmail.setOnClickListener(v -> {

            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setData(Uri.parse("mailto:"));//only email app should handle this
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.email_adress)});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            // The body is write_here, three newlines, then the app name, the version label and
            // versionName separated by spaces; if the package lookup below failed, versionName is
            // null and the body ends in the text null.
            emailIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.write_here) + "\n\n\n" + getResources().getString(R.string.app_name) + " " +
                    getResources().getString(R.string.version) + " " + versionName);
            startActivity(Intent.createChooser(emailIntent, getResources().getString(R.string.email)));
        });
        // Tapping the version text opens the same store page as the rate row.
        binding.versionn.setOnClickListener(v -> openStorePage());
        // If the package lookup fails, this returns here, so the battery status, the autostart row
        // and the access and autostart click handlers stay unset for this call.
        try {
            // Flag 0 requests no extra package details, since only versionName is used.
            PackageInfo pInfo = requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0);
            versionName = pInfo.versionName;
            binding.versionn.setText(" " + versionName);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return;
        }
        String packageName = requireContext().getPackageName();
        PowerManager pm = (PowerManager) requireContext().getSystemService(Context.POWER_SERVICE);
        // isIgnoringBatteryOptimizations is true only when the user has exempted this package;
        // otherwise the row asks for a tap.
        if (!pm.isIgnoringBatteryOptimizations(packageName)) {
            binding.imgbattery.setImageResource(R.drawable.circle_not_ok);
            binding.txtbattery.setText("Not Enabled (click to enable)");

        } else {
            binding.imgbattery.setImageResource(R.drawable.circle_ok);
            binding.txtbattery.setText("Enabled");
        }
      // clicking on battery optimisation asks the system to exempt this app
        binding.txtbattery.setOnClickListener(v -> {
            Intent i = new Intent();
            // This action shows a system prompt for the package named in the data URI, here this
            // app's own package.
            i.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            i.setData(Uri.parse("package:"+requireContext().getPackageName()));

            startActivity(i);
        });
        // The row's visibility depends on the raw manufacturer string. The first test is a
        // case-sensitive substring match and the others are case-sensitive equality, so a value
        // that differs only in case hides the row.
        if (Build.MANUFACTURER.contains("iaomi") || Build.MANUFACTURER.equals("oppo") || Build.MANUFACTURER.equals("chrysvivo") || Build.MANUFACTURER.equals("Letv") || Build.MANUFACTURER.equals("Honor")) {
            binding.autostartlinear.setVisibility(View.VISIBLE);
        } else {
            binding.autostartlinear.setVisibility(View.GONE);
        }
        // The dialog text comes from the status at tap time, not from the status computed at the
        // top of onResume.
        binding.txtaccess.setOnClickListener(v -> {

            AlertDialog.Builder b = new AlertDialog.Builder(requireContext());
            // Not cancelable, so back or an outside touch does not close it; only the two buttons
            // do.
            b.setCancelable(false);

            // When the listener is enabled and the display service is running, neither title nor
            // message is set, so the dialog shows just the two buttons.
            if (!isNotificationListenerEnabled()) {
                b.setTitle("We need permission...");
                b.setMessage("To want permission to read notifications, so we can show them on your Dinamic Island display and control music battery status and more...");

            } else {
                if (!isDisplayServiceRunning()) {
                    b.setTitle("Permission One last step...");
                    b.setMessage("Now enable the accessibility service, so we can show them in the display. On the next screen, find this app, and allow the permission.");
                }
            }

            b.setPositiveButton("Yes", new PermissionYesListener(this));
            b.setNegativeButton("Cancel", new DismissDialogListener());
            b.show();
        });

        // opens the vendor's autostart settings where the vendor is known
        binding.txtautostart.setOnClickListener(new View.OnClickListener() {
            // Read once when this listener object is created, which happens on each resume.
            final String manufacturer = Build.MANUFACTURER;
            @Override
            public void onClick(View v) {
                // Gets no component when the manufacturer matches none of the names below; these
                // comparisons ignore case.
                Intent autoStartIntent = new Intent();
                if ("xiaomi".equalsIgnoreCase(manufacturer)) {
                    autoStartIntent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
                } else if ("oppo".equalsIgnoreCase(manufacturer)) {
                    autoStartIntent.setComponent(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"));
                } else if ("chrysvivo".equalsIgnoreCase(manufacturer)) {
                    autoStartIntent.setComponent(new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"));
                } else if ("Letv".equalsIgnoreCase(manufacturer)) {
                    autoStartIntent.setComponent(new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"));
                } else if ("Honor".equalsIgnoreCase(manufacturer)) {
                    autoStartIntent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"));
                }
                // The vendor's screen may be missing from this device.
                try {
                    startActivity(autoStartIntent);
                } catch (ActivityNotFoundException e) {
                    // Only logged, so the tap then has no visible effect.
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Scans the running services for one whose class name equals the fully qualified name of
     * HPDisplay, and returns false if none matches or the list is empty. Since API 26,
     * getRunningServices returns only the caller's own services.
     */
    public boolean isDisplayServiceRunning() {
        ActivityManager manager = (ActivityManager) requireContext().getSystemService(Context.ACTIVITY_SERVICE);


        // Integer.MAX_VALUE lifts the cap on how many entries come back.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (HPDisplay.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }


        return false;
    }

    /**
     * Reads the secure setting that lists enabled notification listeners as flattened component
     * names joined by colons. Matching is by package only: for a value pkgA/ClassA:pkgB/ClassB it
     * returns true when this app's package equals pkgA or pkgB, whatever the class. A null or
     * empty setting yields false.
     */
    public boolean isNotificationListenerEnabled() {
        String pkgName = requireContext().getPackageName();
        final String flat = Settings.Secure.getString(requireContext().getContentResolver(), "enabled_notification_listeners");
        if (!TextUtils.isEmpty(flat)) {
            final String[] names = flat.split(":");
            for (String name : names) {
                // unflattenFromString returns null for an entry without a slash, and such entries
                // are skipped.
                final ComponentName cn = ComponentName.unflattenFromString(name);
                if (cn != null && TextUtils.equals(pkgName, cn.getPackageName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds the store details URL from this app's package name and opens it with a view intent,
     * so the store app or a browser can handle it.
     */
    public void openStorePage() {
        final String appPackageName = requireContext().getPackageName();
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+appPackageName)));
    }

}
