package com.gartatra.island.notch.android_ios.dynamicisland.wall;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Logs each downloaded wallpaper once the media scanner has scanned it.
 */
public final class ScreenSlidePageFragmentScanListener implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * uri is null when the scan failed, and is then logged as "null".
     */
    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("ExternalStorage", "Scanned " + path + ": " + uri);
    }
}
