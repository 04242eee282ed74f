/*
 * Stand-in for the ads library's logger.
 */
package h4;

import android.util.Log;

public class b90 {
    public static void b(String message) {
        Log.d("Ads", message);
    }
}
