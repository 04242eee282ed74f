/*
 * Click listener that does nothing; attaching it only makes a view clickable.
 */
package com.gartatra.island.notch.android_ios.dynamicisland.wall;

import android.view.View;

public final class ScreenSlidePageFragmentNoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
