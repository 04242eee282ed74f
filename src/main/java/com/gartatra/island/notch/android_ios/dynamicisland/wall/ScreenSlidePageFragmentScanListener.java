package z2;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Logs each downloaded wallpaper once the media scanner has scanned it.
 */
public final class a_2 implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("ExternalStorage", "Scanned " + path + ": " + uri);
    }
}
