package screens;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.widget.Toast;

import com.gartatra.island.notch.android_ios.dynamicisland.mynav.ui.notifications.NotificationsFragment;

/**
 * The permission dialog's "Yes": opens the settings screen of the step still needed.
 */
public final class PermissionYesListener implements DialogInterface.OnClickListener {
    public final NotificationsFragment fragment;

    public PermissionYesListener(NotificationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intent intent;
        // Checked again on click, since access may have changed while the dialog was open.
        if (!fragment.isNotificationListenerEnabled()) {
            // Notification access is asked for first. Accessibility comes only once that access is
            // on.
            intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
        } else if (fragment.isDisplayServiceRunning()) {
            // Both granted, so there is nothing to open. Yes only tells the user.
            Toast.makeText(fragment.requireContext(), "You've already given this app permissions!", Toast.LENGTH_SHORT).show();
            return;
        } else {
            intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        }
        // Needs the fragment attached, as startActivity on a detached fragment throws.
        fragment.startActivity(intent);
    }
}
