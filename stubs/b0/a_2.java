/*
 * Stand-in for the Core library's context helpers.
 */
package b0;

import android.content.Context;

public class a_2 {
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static class c_2 {
        public static int a(Context context, int colorId) {
            return context.getColor(colorId);
        }
    }
}
