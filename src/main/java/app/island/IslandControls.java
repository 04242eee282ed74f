/*
 * Holds the context, views and media provider that touch handling shares; DisplayTouchListener
 * casts the context to HPDisplay and calls the media provider.
 */
package app.island;

import android.content.Context;
import android.view.View;

public final class IslandControls {
    public final MediaInfoProvider mediaInfo;
    public final View notchView;
    public final View islandView;
    public final Context context;
    public float scale;

    public IslandControls(Context context, View islandView, View notchView, MediaInfoProvider mediaInfo) {
        this.context = context;
        this.islandView = islandView;
        this.notchView = notchView;
        this.mediaInfo = mediaInfo;
    }
}
