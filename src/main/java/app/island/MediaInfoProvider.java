/*
 * Reads the first active media session and copies its title, album/artist text and artwork into
 * the display's notch state, then redraws the notch. This happens only while the display has no
 * current notification, so a notification takes priority over media. findActiveController must run
 * before the metadata getters because it sets the controller field they read. The context must be
 * an HPDisplay or the casts throw ClassCastException.
 */
package app.island;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;

import com.gartatra.island.notch.android_ios.dynamicisland.HPDisplay;
import com.gartatra.island.notch.android_ios.dynamicisland.NotiService;
import com.gartatra.island.notch.android_ios.dynamicisland.R;

public final class MediaInfoProvider {
    public AudioManager audioManager;
    public final Context context;
    public final MediaSessionManager sessionManager;
    public final ComponentName notificationComponent;

    public MediaController controller;

    /**
     * Returns "album - artist" when both are present, otherwise whichever one is present,
     * otherwise an empty string; e.g. album "X" with no artist gives "X". Null metadata throws
     * NullPointerException.
     */
    public final String getAlbumArtist() {
        String album = controller.getMetadata().getString(MediaMetadata.METADATA_KEY_ALBUM);
        String artist = controller.getMetadata().getString(MediaMetadata.METADATA_KEY_ARTIST);

        if (album != null && artist != null) {
            return album + " - " + artist;
        }
        if (album != null) {
            return album;
        }
        if (artist != null) {
            return artist;
        }
        return "";
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void updateNotification() {
        NotchState notch = ((HPDisplay) context).notchState;
        // findActiveController is evaluated first, so the controller field is refreshed even when
        // a current notification blocks the update; with no active session nothing changes.
        if (findActiveController() && ((HPDisplay) context).notifications.current == null) {

            try {
                notch.title = controller.getMetadata().getString(MediaMetadata.METADATA_KEY_TITLE) + " ";
                notch.subtitle =  " ";
                notch.description = getAlbumArtist() + " ";
                // While music is playing the icon is the artwork; otherwise it is the play-button
                // drawable.
                notch.icon = audioManager.isMusicActive() ? getArtwork() : context.getDrawable(R.drawable.playbutton);
                notch.artwork = getArtwork();

            } catch (NullPointerException npe) {
                npe.printStackTrace();
                // On missing metadata, falls back to the current notification; that is null per
                // the check above, so setting its mode then throws and is swallowed below.
                notch = ((HPDisplay) context).notifications.current;
            }

            try {
                // Reached after either branch above; mode is set before update so the redraw uses
                // it.
                notch.mode = 0;
                notch.update();
            } catch (NullPointerException npe) {
            }

        }
    }

    /**
     * Looks up the audio and media-session services once; notificationComponent names NotiService,
     * which getActiveSessions takes as the caller's notification listener.
     */
    public MediaInfoProvider(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        sessionManager = (MediaSessionManager) context.getSystemService(Context.MEDIA_SESSION_SERVICE);
        notificationComponent = new ComponentName(context, NotiService.class);
        this.context = context;
    }

    /**
     * Stores the first active session in controller and returns true; returns false, leaving
     * controller unchanged, when no session is active or when getActiveSessions throws
     * SecurityException, as it does when the listener is not enabled.
     */
    public final boolean findActiveController() {
        try {
            if (sessionManager.getActiveSessions(notificationComponent).size() > 0) {
                controller = sessionManager.getActiveSessions(notificationComponent).get(0);
                return true;
            }
        } catch (SecurityException e) {
            return false;
        }

        return false;
    }

    /**
     * Wraps the description's icon bitmap in a drawable; null metadata throws
     * NullPointerException, which updateNotification catches.
     */
    public final Drawable getArtwork() {
        return new BitmapDrawable(context.getResources(),
                controller.getMetadata().getDescription().getIconBitmap());
    }
}
