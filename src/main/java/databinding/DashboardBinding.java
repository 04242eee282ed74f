/*
 * Looks up the dashboard's sliders, switch, labels, button, scroll view and ad by id once, right
 * after inflating fragment_dashboard, and keeps them in final fields. The only way to build one is
 * inflate, which hands the inflated root to the private constructor, and getRoot returns that same
 * root. A view missing from the layout leaves its field null, since findViewById returns null for
 * an unknown id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.gartatra.island.notch.android_ios.dynamicisland.R;
import com.google.android.gms.ads.AdView;

/**
 * The views of fragment_dashboard, named after their ids.
 */
public final class DashboardBinding {
    public final View rootView;
    /**
     * There are eight sliders. DashboardTest expects each one to save under the key of the same
     * name, with heightClosed and heightOpen saving under heightclosed and heightopen.
     */
    public final SeekBar x;
    public final SeekBar x2;
    public final SeekBar y;
    public final SeekBar y2;
    public final SeekBar width;
    public final SeekBar width2;
    public final SeekBar heightClosed;
    public final SeekBar heightOpen;
    public final Switch deleteFromBar;
    /**
     * These label the slider limits. DashboardTest expects them to show the x minimum and maximum,
     * the y2 range, the width maximum and, in overlayTxt, the open-height maximum.
     */
    public final TextView xOffsetMinTxt;
    public final TextView xOffsetMaxTxt;
    public final TextView yOffsetMinTxt;
    public final TextView yOffsetMaxTxt;
    public final TextView widthMaxTxt;
    public final TextView overlayTxt;
    /**
     * DashboardTest expects loadingTv hidden and scrollView shown once the screen is set up with
     * the service running.
     */
    public final TextView loadingTv;
    public final Button resetBtn;
    public final ScrollView scrollView;
    public final AdView adView;

    /**
     * If inflate gets a parent and attachToParent true, LayoutInflater returns the parent, so
     * rootView is the parent and the lookups search all of its children.
     */
    private DashboardBinding(View root) {
        rootView = root;
        x = root.findViewById(R.id.x);
        x2 = root.findViewById(R.id.x2);
        y = root.findViewById(R.id.y);
        y2 = root.findViewById(R.id.y2);
        width = root.findViewById(R.id.width);
        width2 = root.findViewById(R.id.width2);
        heightClosed = root.findViewById(R.id.heightClosed);
        heightOpen = root.findViewById(R.id.heightOpen);
        deleteFromBar = root.findViewById(R.id.deleteFromBar);
        xOffsetMinTxt = root.findViewById(R.id.xOffsetMinTxt);
        xOffsetMaxTxt = root.findViewById(R.id.xOffsetMaxTxt);
        yOffsetMinTxt = root.findViewById(R.id.yOffsetMinTxt);
        yOffsetMaxTxt = root.findViewById(R.id.yOffsetMaxTxt);
        widthMaxTxt = root.findViewById(R.id.widthMaxTxt);
        overlayTxt = root.findViewById(R.id.overlayTxt);
        loadingTv = root.findViewById(R.id.loadingTv);
        resetBtn = root.findViewById(R.id.resetBtn);
        scrollView = root.findViewById(R.id.scrollView);
        adView = root.findViewById(R.id.adView);
    }

    public static DashboardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new DashboardBinding(inflater.inflate(R.layout.fragment_dashboard, parent, attachToParent));
    }

    public View getRoot() {
        return rootView;
    }
}
