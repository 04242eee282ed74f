/*
 * Stand-in for the ads library's interstitial ad: no network. A load answers on the main thread
 * after the call returns (an ad for a non-empty unit id, else an error); a shown ad closes at
 * once and reports that it was dismissed.
 */
package app.ads.fullscreen;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.s_2;

import app.ads.AdLoadError;
import request.RequestConfig;

public class FullScreenAd {
    public static class Callback {
        public void onDismissed() {
        }
    }

    private Callback callback;

    public static void load(Activity activity, String unitId, RequestConfig request, s_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unitId != null && !unitId.isEmpty()) {
                loadCallback.f(new FullScreenAd());
            } else {
                loadCallback.e(new AdLoadError("No ad for an empty unit id"));
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (callback != null) {
            callback.onDismissed();
        }
    }
}
