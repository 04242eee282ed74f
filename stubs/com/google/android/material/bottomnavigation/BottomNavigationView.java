/*
 * Stand-in for the Material library's bottom navigation bar.
 */
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;

import m5.g_2;

public class BottomNavigationView extends g_2 {
    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
