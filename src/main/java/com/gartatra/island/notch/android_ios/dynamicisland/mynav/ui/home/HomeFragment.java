/*
 * Runs the home screen that starts and stops the island and guides the user through two
 * requirements: notification-listener access for this package, and a running HPDisplay service.
 * The start/stop state is kept in the package-named SharedPreferences. Positive width and width2
 * mean started, and the button handler writes either a default geometry or zeroed sizes. onResume
 * reads the same keys to choose the labels and animation, and reloads the interstitial and banner
 * ads. The stop branch shows the interstitial if one has loaded. When a requirement is missing,
 * the button opens showPermissionDialog, which sends the user to the matching system settings
 * screen.
 */
package com.gartatra.island.notch.android_ios.dynamicisland.mynav.ui.home;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gartatra.island.notch.android_ios.dynamicisland.HPDisplay;
import com.gartatra.island.notch.android_ios.dynamicisland.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.List;

import databinding.FragmentHomeBinding;
import homescreen.HomeViewModel;
import homescreen.PermissionClickListener;

public class HomeFragment extends Fragment {
	
	/**
	 * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
	 * exists.
	 */
	public FragmentHomeBinding binding;
	/**
	 * Opened on the file named after the package. It holds the island geometry and the running
	 * flags that both the click handler and onResume use.
	 */
	public SharedPreferences prefs;
	public SharedPreferences.Editor prefsEditor;
	public LottieAnimationView animationView;
	/**
	 * Replaced on every onResume load. It is null until a load succeeds or after a load fails, and
	 * the stop branch shows the ad only when it is non-null.
	 */
	public InterstitialAd interstitialAd;
	public DisplayMetrics displayMetrics;
	
	/**
	 * Returned when a size key is absent, so a fresh install reads as not started.
	 */
	public final static int DEFAULT_VALUE = 0;
	
	public HomeFragment() { }
	
	/**
	 * Inflates the layout and wires the button handlers. It returns the root only if every
	 * required child view is found; otherwise it falls through to the exception at the end.
	 */
	@Override
	public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
		new ViewModelProvider(this).get(HomeViewModel.class);
		View root = layoutInflater.inflate (R.layout.fragment_home, viewGroup, false);
		
		// initializing views
		int i = R.id.btnStartStop;
		// Each lookup first stores its ID in i, so when one comes back null, i still names that
		// view for the error message. For example, a missing grant button leaves i equal to
		// R.id.grant.
		RelativeLayout btnStartStop = ViewBindings.findChildViewById(root, i);
		if (btnStartStop != null) {
			i = R.id.btnStartStopanimation;
			LottieAnimationView btnStartStopAnim = ViewBindings.findChildViewById(root, i);
			if (btnStartStopAnim != null) {
				i = R.id.grant;
				Button grant = ViewBindings.findChildViewById(root, i);
				if (grant != null) {
					i = R.id.homeAnimation;
					LottieAnimationView homeAnimation = ViewBindings.findChildViewById(root, i);
					if (homeAnimation != null) {
						i = R.id.mediumRectangle;
						AdView adView = ViewBindings.findChildViewById(root, i);
						if (adView != null) {
							i = R.id.permissionMessage;
							TextView permissionMessage = ViewBindings.findChildViewById(root, i);
							if (permissionMessage != null) {
								i = R.id.permissionTitle;
								TextView permissionTitle = ViewBindings.findChildViewById(root, i);
								if (permissionTitle != null) {
									i = R.id.stoptext;
									TextView stoptext = ViewBindings.findChildViewById(root, i);
									if (stoptext != null) {
										i = R.id.topsideeee;
										LinearLayout topsideeee = ViewBindings.findChildViewById(root, i);
										if (topsideeee != null) {
											binding = new FragmentHomeBinding((ConstraintLayout) root, btnStartStop, btnStartStopAnim, grant, homeAnimation, adView, permissionMessage, permissionTitle, stoptext);
											
											// --------- // initializing parameters // --------- //
											
											Window window = requireActivity().getWindow();
											// Drops the translucent status bar and draws an opaque
											// white one behind the fragment.
											window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
											window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
											window.setStatusBarColor(ContextCompat.getColor(requireActivity(), R.color.white));
											// Runs on API 29 and later. The configured flag
											// ensures applyDayNight(false) is called only once per
											// delegate.
											if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
												AppCompatDelegate delegate = ((AppCompatActivity) requireActivity()).getDelegate();
												if (!delegate.configured) {
													delegate.configured = true;
													delegate.applyDayNight(false);
												}
											}
											
											animationView = binding.homeAnimation;
											animationView.setAnimation("permission.json");
											animationView.playAnimation();
											
											// Holds one editor for the fragment's lifetime. Each
											// branch below batches its puts and commits them with
											// a single apply().
											prefs = requireContext().getSharedPreferences(requireContext().getPackageName(), Context.MODE_PRIVATE);
											prefsEditor = prefs.edit();
											
											// --------- // initializing views. // --------- //
											
											binding.grant.setOnClickListener(new PermissionClickListener(this)); // initializing permission listener
											
											binding.btnStartStop.setOnClickListener(new View.OnClickListener() {
												@Override
												public final void onClick(View view) {
													// The island can only be started or stopped when
													// both requirements are met. Otherwise the dialog
													// explains which one is missing.
													if (!isServiceRunning() || !hasNotificationAccess()) {
														showPermissionDialog();
														return;
													}
													
													int width = prefs.getInt("width", DEFAULT_VALUE);
													int width2 = prefs.getInt("width2", DEFAULT_VALUE);

													// A zero or negative value in either width means not
													// started, so this press starts the island by
													// writing fixed starting values for position, both
													// widths and both heights.
													if (width <= 0 || width2 <= 0) { // island not set up yet: start it with the default geometry
														binding.stoptext.setText("STOP");
														// The guard above already returned if the service
														// was not running, so this toast appears only if the
														// service stopped in between.
														if (!isServiceRunning()) Toast.makeText(requireContext(), "Enable or restart accessibility service", Toast.LENGTH_SHORT).show();
														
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
														
														prefsEditor.apply();
														
														animationView.setAnimation("robot.json");
														animationView.playAnimation();
														
														binding.permissionTitle.setText("Running...");
														binding.permissionMessage.setText("Your Dynamic Island Running perfectly. You can change size and edit settings from settings tab.");
														
													} else { // island displayed: stop it and reset its geometry
														binding.stoptext.setText("START");
														
														if (interstitialAd != null) interstitialAd.show(requireActivity());
														
														if (!isServiceRunning())
															Toast.makeText(requireContext(), "Enable or restart accessibility service", Toast.LENGTH_SHORT).show();
														
														// Finding the height of the device
														displayMetrics = new DisplayMetrics();
														requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
														
														// Places y a quarter of the screen height above the
														// origin, using integer division. For example,
														// heightPixels 2400 gives 2400/2 = 1200, then 1200/2
														// = 600, so y is -600.
														final int height = (((displayMetrics.heightPixels / 2) / 2) * -1);
														
														prefsEditor.putBoolean("deletefrombar", false);
														prefsEditor.putBoolean("running", false);
														
														prefsEditor.putInt("x", 0);
														prefsEditor.putInt("x2", 0);
														prefsEditor.putInt("y", height);
														prefsEditor.putInt("y2", height);
														
														// Zeroing both widths is what onResume and the next
														// press read as stopped.
														prefsEditor.putInt("width", 0);
														prefsEditor.putInt("width2", 0);
														
														prefsEditor.putInt("heightclosed", 0);
														prefsEditor.putInt("heightopen", 0);
														
														prefsEditor.apply();
														
														// The animation and texts are those onResume shows
														// for the stopped state, so the screen matches after
														// a restart.
														animationView.setAnimation("runingrobot.json");
														animationView.playAnimation();
														
														binding.permissionTitle.setText("Ready...");
														binding.permissionMessage.setText("Ready to start. Press start and enjoy it :)");
													}
												}
											});
											
											return root;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when one of the lookups above returned null. The resource name of the last
		// ID tried goes into the message.
		String missingId = root.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
	
	
	// ---------- // methods // ---------- //
	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		// Releases the view references. Code that runs after this point must not touch binding.
		binding = null;
	}
	
	@Override
	public final void onResume() {
		super.onResume();
		
		// The checks run in order: notification access first, then the service. Only when both
		// pass is the grant button hidden and the saved widths used to show started or stopped.
		if (!hasNotificationAccess()) {
			binding.permissionTitle.setText("We need permission...");
			binding.permissionMessage.setText("To want permission to read notifications, so we can show them on your Dinamic Island display and control music battery status and more...");
		} else if (!isServiceRunning()) {
			binding.permissionTitle.setText("Permission One last step...");
			binding.permissionMessage.setText("Now enable the accessibility service, so we can show them in the display. On the next screen, find this app, and allow the permission.");
		} else {
			binding.grant.setVisibility(View.GONE);

			int width = prefs.getInt("width", DEFAULT_VALUE);
			int width2 = prefs.getInt("width2", DEFAULT_VALUE);

			// This uses the same positive-width test as the button handler, so a restored screen
			// agrees with the last press.
			if (width <= 0 || width2 <= 0) {
				binding.stoptext.setText("START");

				animationView.setAnimation("runingrobot.json");
				animationView.playAnimation();

				binding.permissionTitle.setText("Ready...");
				binding.permissionMessage.setText("Ready to start. Press start and enjoy it :)");
			} else {
				binding.stoptext.setText("STOP");

				animationView.setAnimation("robot.json");
				animationView.playAnimation();

				binding.permissionTitle.setText("Running...");
				binding.permissionMessage.setText("Your Dynamic Island Running perfectly. You can change size and edit settings from settings tab.");
			}
		}
		
		// Initialization is not awaited, because the listener ignores the result. Loading starts
		// right away on every resume.
		MobileAds.initialize(requireActivity(), new InterstitialLoadCallback());
		AdRequest request = new AdRequest.Builder().build();
		// The result arrives asynchronously. Until onAdLoaded runs, interstitialAd keeps whatever
		// value it had before.
		InterstitialAd.load(requireActivity(), getResources().getString(R.string.admob_interstitial_id), request, new InterstitialAdLoadCallback() {
			@Override
			public final void onAdLoaded(InterstitialAd ad) {
				interstitialAd = ad;
			}
			
			@Override
			public final void onAdFailedToLoad(LoadAdError errorCode) {
				interstitialAd = null;
			}
		});
		
		// loading medium rectangle
		binding.mediumRectangle.loadAd(request);
	}
	
	/**
	 * Returns true if any running service's class name equals HPDisplay's.
	 */
	public final boolean isServiceRunning() {
		boolean serviceRunning = false;
		
		final ActivityManager am = (ActivityManager) requireContext().getSystemService(Context.ACTIVITY_SERVICE);
		
		// Integer.MAX_VALUE asks for every running service, so the scan does not stop early
		// because of a result limit.
		List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
		for (int i = 0; i < services.size(); i++) {
			if (HPDisplay.class.getName().equals(services.get(i).service.getClassName())) {
				serviceRunning = true;
				break;
			}
		}
		
		return serviceRunning;
	}
	
	/**
	 * Returns true if any component in the system's enabled-notification-listener list belongs to
	 * this package.
	 */
	public final boolean hasNotificationAccess() {
		String pkgName = requireContext().getPackageName();
		final String flat = Settings.Secure.getString(requireContext().getContentResolver(), "enabled_notification_listeners");
		// The setting is a colon-separated list of flattened component names. A null or empty
		// value means no listeners are enabled, so the method returns false.
		if (!TextUtils.isEmpty(flat)) {
			final String[] names = flat.split(":");
			for (int i = 0; i < names.length; i++) {
				// Entries that cannot be parsed come back null and are skipped, not treated as a
				// match.
				final ComponentName cn = ComponentName.unflattenFromString(names[i]);
				if (cn != null) {
					if (TextUtils.equals(pkgName, cn.getPackageName())) {
						return true;
					}
				}
			}
		}
		return false;
	}
	
	public final void showPermissionDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
		// The dialog cannot be dismissed by tapping outside it, only with one of its buttons.
		builder.setCancelable(false);
		
		// The title and message follow the same order as onResume. If both requirements pass,
		// neither is set and only the buttons show.
		if (!hasNotificationAccess()) {
			builder.setTitle("We need permission...");
			builder.setMessage("To want permission to read notifications, so we can show them on your Dinamic Island display and control music battery status and more...");
		} else if (!isServiceRunning()) {
			builder.setTitle("Permission One last step...");
			builder.setMessage("Now enable the accessibility service, so we can show them in the display. On the next screen, find this app, and allow the permission.");
		}
		
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			@Override
			public final void onClick(DialogInterface dialogInterface, int i) {
				Intent intent = null;
				// Rechecks both requirements when the button is pressed, since the user may have
				// changed settings while the dialog was open. Missing notification access always
				// takes priority over the service check.
				if (!hasNotificationAccess()) {
					intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
				} else {
					// If both requirements are now met, there is no settings screen to open. The
					// button hides the grant control, shows a toast and returns before
					// startActivity.
					if (isServiceRunning()) {
						binding.grant.setVisibility(View.GONE);
						Toast.makeText(requireContext(), "You've already given this app permissions!", Toast.LENGTH_SHORT).show();
						return;
					} else {
						intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
					}
				}
				startActivity(intent);
			}
		});
		
		// Cancel only closes the dialog and changes no state.
		builder.setNegativeButton("Cancel", new DismissDialogListener());
		
		builder.show();
	}
}
