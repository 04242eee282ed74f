/*
 * Stand-in for the ads library's set-up: nothing to set up, it reports completion on the main
 * thread.
 */
package loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import listener.ResetListener;

public class AdLoader {
    public static void initialize(Context context, ResetListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onComplete);
    }
}
