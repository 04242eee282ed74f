/*
 * Stand-in for the Material library's Snackbar: a short message shown at the bottom of the
 * screen's content, removed again after its time.
 */
package com.google.android.material.snackbar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class Snackbar {
    /** Shown time in milliseconds. */
    public static final int LENGTH_SHORT = 1500;

    private final ViewGroup parent;
    private final FrameLayout view;
    private final int duration;

    private Snackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        Context context = parent.getContext();
        view = new FrameLayout(context);
        view.setBackgroundColor(0xFF323232);
        TextView message = new TextView(context);
        message.setId(context.getResources().getIdentifier("snackbar_text", "id", context.getPackageName()));
        message.setText(text);
        message.setTextColor(0xFFFFFFFF);
        message.setPadding(24, 24, 24, 24);
        view.addView(message);
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        return new Snackbar((ViewGroup) view.getRootView().findViewById(android.R.id.content), text, duration);
    }

    public View getView() {
        return view;
    }

    /**
     * Nothing is queued, so snackbars that overlap in time show together, unlike the library,
     * which shows one at a time.
     */
    public void show() {
        parent.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Duration is used as a delay in milliseconds, while the library's LENGTH_SHORT is the
        // flag -1 and not a time.
        view.postDelayed(() -> parent.removeView(view), duration);
    }
}
