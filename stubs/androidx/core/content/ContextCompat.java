/*
 * Stand-in for the Core library's context helpers.
 */
package androidx.core.content;

import android.content.Context;

public class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    /**
     * Lacks the library's fallback for releases before API 23.
     */
    public static int getColor(Context context, int colorId) {
        return context.getColor(colorId);
    }
}
