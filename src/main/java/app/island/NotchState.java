/*
 * Holds what the island shows and pushes it into two shared views, the closed pill and the open
 * panel. update() takes one of two paths: mode 2 starts a one-shot scale-up of the panel and posts
 * the display setup, while every other mode copies the texts and drawables into the views. The
 * pill gets only the title and icon, and the panel gets the title, subtitle, description and
 * artwork.
 */
package app.island;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartatra.island.notch.android_ios.dynamicisland.R;

/**
 * What the island shows, drawn into its closed pill and its open panel. Mode 0 shows the texts
 * and pictures; mode 2 opens the panel.
 */
public final class NotchState {
    public final View pill;
    public final View panel;
    public int mode;
    public CharSequence title;
    public CharSequence subtitle;
    public CharSequence description;
    public Drawable icon;
    public Drawable artwork;
    public boolean animating;
    public boolean pendingShow;

    public NotchState(View pill, View panel) {
        this.pill = pill;
        this.panel = panel;
    }

    public final void update() {
        if (mode == 2) {
            // Both flags are set together below, and while either is true a mode-2 call returns at
            // once, so repeated calls don't restart the animation.
            if (pendingShow || animating) {
                return;
            }
            pendingShow = true;
            animating = true;
            panel.setScaleX(0.5f);
            panel.setScaleY(0.5f);
            panel.animate().scaleX(1f).scaleY(1f).setDuration(300).withEndAction(new ResetAnimatingFlagTask(this));
            // new Handler() binds to the calling thread's Looper, so update() must run on a thread
            // that has one, such as the main thread.
            new Handler().post(new SetupDisplayTask(this, panel, pill));
            return;
        }
        ((TextView) pill.findViewById(R.id.title)).setText(title);
        ((ImageView) pill.findViewById(R.id.icon)).setImageDrawable(icon);
        ((TextView) panel.findViewById(R.id.title)).setText(title);
        ((TextView) panel.findViewById(R.id.subtitle)).setText(subtitle);
        ((TextView) panel.findViewById(R.id.description)).setText(description);
        ((ImageView) panel.findViewById(R.id.artwork)).setImageDrawable(artwork);
    }
}
