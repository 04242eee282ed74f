/*
 * Holds the views of the home screen's layout, passed in already found. These are a start/stop
 * control with its Lottie animation, a grant button, a second Lottie animation, a medium-rectangle
 * ad and three text views. The constructor only stores what it is given and checks nothing.
 */
package databinding;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;

/**
 * The views of fragment_home, named after their ids.
 */
public final class FragmentHomeBinding {
    public final ConstraintLayout rootView;
    public final RelativeLayout btnStartStop;
    public final LottieAnimationView btnStartStopanimation;
    public final Button grant;
    public final LottieAnimationView homeAnimation;
    public final AdView mediumRectangle;
    public final TextView permissionMessage;
    public final TextView permissionTitle;
    public final TextView stoptext;

    /**
     * The arguments are positional and several share a type, such as the two LottieAnimationViews
     * and the three TextViews. Swapping two of them compiles but wires the wrong views.
     */
    public FragmentHomeBinding(ConstraintLayout rootView, RelativeLayout btnStartStop,
            LottieAnimationView btnStartStopanimation, Button grant, LottieAnimationView homeAnimation,
            AdView mediumRectangle, TextView permissionMessage, TextView permissionTitle, TextView stoptext) {
        this.rootView = rootView;
        this.btnStartStop = btnStartStop;
        this.btnStartStopanimation = btnStartStopanimation;
        this.grant = grant;
        this.homeAnimation = homeAnimation;
        this.mediumRectangle = mediumRectangle;
        this.permissionMessage = permissionMessage;
        this.permissionTitle = permissionTitle;
        this.stoptext = stoptext;
    }
}
