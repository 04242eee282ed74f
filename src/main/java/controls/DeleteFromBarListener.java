/*
 * Writes the switch's new state under the deletefrombar key as soon as it changes, through the
 * fragment's preferences editor.
 */
package controls;

import android.widget.CompoundButton;

import com.gartatra.island.notch.android_ios.dynamicisland.mynav.ui.dashboard.DashboardFragment;

/**
 * Saves the "delete from bar" switch.
 */
public final class DeleteFromBarListener implements CompoundButton.OnCheckedChangeListener {
    public final DashboardFragment fragment;

    public DeleteFromBarListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        // apply() commits every pending edit in that editor, not just this boolean, and the new
        // value can be read at once, which DashboardTest relies on.
        fragment.prefsEditor.putBoolean("deletefrombar", checked).apply();
    }
}
