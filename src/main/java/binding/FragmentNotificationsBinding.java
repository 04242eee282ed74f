/*
 * Holds the views of the notifications screen's layout, passed in already found. The constructor
 * stores each argument in the field of the same name without checking it. Nothing here inflates or
 * searches the layout, so whoever builds it decides which view lands in which field, and a null
 * argument stays null.
 */
package binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

/**
 * The views of fragment_notifications, named after their ids.
 */
public final class FragmentNotificationsBinding {
    public final RelativeLayout rootView;
    /**
     * Four about-us rows: email, more, rate and share.
     */
    public final LinearLayout aboutUsEmail;
    public final LinearLayout aboutUsMore;
    public final LinearLayout aboutUsRate;
    public final LinearLayout aboutUsShare;
    public final LinearLayout autostartlinear;
    public final LinearLayout batteryLinear;
    /**
     * There are three images but four txt fields: txtautostart has no image field beside it, while
     * access, battery and notiservice each have one.
     */
    public final ImageView imgaccess;
    public final ImageView imgbattery;
    public final ImageView imgnotiservice;
    public final AdView mediumRectanglenoti;
    public final TextView txtaccess;
    public final TextView txtautostart;
    public final TextView txtbattery;
    public final TextView txtnotiservice;
    public final TextView versionn;

    /**
     * Sixteen positional arguments in field order. The six LinearLayouts, the three ImageViews and
     * the five TextViews each share a type, so a swap compiles but wires the wrong view.
     */
    public FragmentNotificationsBinding(RelativeLayout rootView, LinearLayout aboutUsEmail,
            LinearLayout aboutUsMore, LinearLayout aboutUsRate, LinearLayout aboutUsShare,
            LinearLayout autostartlinear, LinearLayout batteryLinear, ImageView imgaccess,
            ImageView imgbattery, ImageView imgnotiservice, AdView mediumRectanglenoti,
            TextView txtaccess, TextView txtautostart, TextView txtbattery, TextView txtnotiservice,
            TextView versionn) {
        this.rootView = rootView;
        this.aboutUsEmail = aboutUsEmail;
        this.aboutUsMore = aboutUsMore;
        this.aboutUsRate = aboutUsRate;
        this.aboutUsShare = aboutUsShare;
        this.autostartlinear = autostartlinear;
        this.batteryLinear = batteryLinear;
        this.imgaccess = imgaccess;
        this.imgbattery = imgbattery;
        this.imgnotiservice = imgnotiservice;
        this.mediumRectanglenoti = mediumRectanglenoti;
        this.txtaccess = txtaccess;
        this.txtautostart = txtautostart;
        this.txtbattery = txtbattery;
        this.txtnotiservice = txtnotiservice;
        this.versionn = versionn;
    }
}
