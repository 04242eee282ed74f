/*
 * Closes the dialog it is attached to when its button is pressed, and does nothing else.
 */
package com.gartatra.island.notch.android_ios.dynamicisland.mynav.ui.home;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
	}
}
