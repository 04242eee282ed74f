package homescreen;

import android.view.View;

import com.gartatra.island.notch.android_ios.dynamicisland.mynav.ui.home.HomeFragment;

/**
 * The grant button: shows the permission dialog for the step still needed.
 */
public final class PermissionClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public PermissionClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The fragment decides, at click time, which step the dialog asks for.
        fragment.showPermissionDialog();
    }
}
