/*
 * Dialog button listener that just dismisses its dialog; the wallpaper fragment uses it for
 * Cancel.
 */
package com.gartatra.island.notch.android_ios.dynamicisland.wall;

import android.content.DialogInterface;

public final class ScreenSlidePageFragmentSetAsDismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
