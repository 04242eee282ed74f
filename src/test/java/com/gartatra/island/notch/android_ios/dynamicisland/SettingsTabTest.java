/*
 * Checks the Settings tab: its version label, the three permission status rows, the links and
 * share or email choosers it starts, the auto-start row shown only for some manufacturers, and the
 * access dialog. Each check clicks a view on the opened tab, runs the looper and inspects the next
 * activity the shadow recorded; a pause and resume refreshes the rows after system state changes.
 */
package com.gartatra.island.notch.android_ios.dynamicisland;

import static android.content.DialogInterface.*;
import static android.content.Intent.*;
import static android.provider.Settings.*;
import static com.gartatra.island.notch.android_ios.dynamicisland.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.*;
import android.widget.*;
import com.gartatra.island.notch.android_ios.dynamicisland.mynav.NewMainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest {
	ActivityController<NewMainActivity> main;
	NewMainActivity a;
	/**
	 * store is the store details address for this package, reused by the version, rate and share
	 * checks.
	 */
	String pkg = context().getPackageName(), store = "https://play.google.com/store/apps/details?id=" + pkg;

	void open() {
		tab(main = mainScreen(), R.id.navigation_notifications);
		a = main.get();
	}

	String text(int id) {
		return "" + ((TextView) a.findViewById(id)).getText();
	}

	Intent click(int id) {
		a.findViewById(id).performClick();
		idle();
		// Returns null when the click started no activity.
		return shadowOf(a).getNextStartedActivity();
	}

	String view(Intent i) {
		return i.getAction() + " " + i.getDataString();
	}

	Intent chooser(int id, String title) {
		Intent i = click(id);
		// Action and chooser title are joined so one assert covers both; the returned intent is
		// the one wrapped inside the chooser.
		assertEquals(ACTION_CHOOSER + title, i.getAction() + i.getCharSequenceExtra(EXTRA_TITLE));
		return i.getParcelableExtra(EXTRA_INTENT);
	}

	String row(int img, int txt) {
		// The resource the drawable was made from tells the state: + for circle_ok, - for any
		// other image.
		int res = shadowOf(((ImageView) a.findViewById(img)).getDrawable()).getCreatedFromResId();
		return text(txt) + (res == R.drawable.circle_ok ? "+" : "-");
	}

	String rows() {
		return row(R.id.imgnotiservice, R.id.txtnotiservice) + row(R.id.imgaccess, R.id.txtaccess)
				+ row(R.id.imgbattery, R.id.txtbattery);
	}

	@Test
	public void versionOpensStorePage() {
		open();
		assertEquals(" 1.0", text(R.id.versionn));
		assertEquals(ACTION_VIEW + " " + store, view(click(R.id.versionn)));
	}

	@Test
	public void statusRowsFollowSettings() {
		open();
		// Rows read in order notification service, accessibility, battery, and all three start
		// off.
		assertEquals("Not runing-Not enabled-Not Enabled (click to enable)-", rows());
		notificationAccess(true);
		shadowOf(a.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(pkg, true);
		main.pause().resume();
		assertEquals("Enabled+Not enabled-Enabled+", rows());
		notificationAccess(false);
		serviceRunning(true);
		main.pause().resume();
		// Turning access off while the service runs flips the first two rows, showing each row
		// follows its own setting.
		assertEquals("Not runing-Runing+Enabled+", rows());
	}

	@Test
	public void linksStartTheirIntents() {
		open();
		assertEquals(ACTION_VIEW + " https://play.google.com/store/apps/developer?id=Sample Studio&hl=en",
				view(click(R.id.about_us_more)));
		assertEquals(ACTION_VIEW + " " + store, view(click(R.id.about_us_rate)));
		assertEquals(ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS + " package:" + pkg, view(click(R.id.txtbattery)));
		Intent s = chooser(R.id.about_us_share, "Share with friends");
		assertEquals(ACTION_SEND + " text/plain Try Dynamic Island on your phone: " + store,
				s.getAction() + " " + s.getType() + " " + s.getStringExtra(EXTRA_TEXT));
		s = chooser(R.id.about_us_email, "Send email");
		assertEquals(ACTION_SENDTO + " mailto:", view(s));
		assertArrayEquals(new String[] {"support@example.com"}, s.getStringArrayExtra(EXTRA_EMAIL));
		assertEquals("Dynamic Island|Write here\n\n\nDynamic Island version 1.0",
				s.getStringExtra(EXTRA_SUBJECT) + "|" + s.getStringExtra(EXTRA_TEXT));
	}

	void maker(String m) {
		// MANUFACTURER is a static final field, so it is changed by reflection; the test puts the
		// original back in its finally block.
		ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", m);
	}

	@Test
	public void autostartRowOnlyForListedVendors() {
		String m = Build.MANUFACTURER;
		try {
			maker("Xiaomi");
			open();
			assertTrue(a.findViewById(R.id.autostartlinear).isShown());
			// For the first manufacturer on the list the row is shown and its click starts an
			// explicit component.
			assertEquals("com.miui.securitycenter/com.miui.permcenter.autostart.AutoStartManagementActivity",
					click(R.id.txtautostart).getComponent().flattenToString());
			shadowOf(a.getApplication()).checkActivities(true); // that screen is not installed
			assertNull(click(R.id.txtautostart));
			maker("samsung");
			main.pause().resume();
			// A manufacturer outside the list hides the row once the screen is resumed.
			assertFalse(a.findViewById(R.id.autostartlinear).isShown());
		} finally {
			maker(m);
		}
	}

	Intent answer(boolean yes) {
		click(R.id.txtaccess);
		ShadowAlertDialog.getLatestAlertDialog().getButton(yes ? BUTTON_POSITIVE : BUTTON_NEGATIVE).performClick();
		idle();
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void accessDialogYesOpensMissingStep() {
		open();
		// No starts nothing; yes opens whichever permission step is still missing, and once both
		// are done it only shows a toast.
		assertNull(answer(false));
		assertEquals(ACTION_NOTIFICATION_LISTENER_SETTINGS, answer(true).getAction());
		notificationAccess(true);
		assertEquals(ACTION_ACCESSIBILITY_SETTINGS, answer(true).getAction());
		serviceRunning(true);
		assertNull(answer(true));
		assertEquals("You've already given this app permissions!", ShadowToast.getTextOfLatestToast());
	}
}
