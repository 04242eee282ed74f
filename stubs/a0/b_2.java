/*
 * Stand-in for the Core library's activity helpers.
 */
package a0;

import android.app.Activity;
import android.view.View;

public class b_2 {
    public static void b(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static class c_2 {
        /** The view with that id in the activity; throws when there is none. */
        public static View a(Activity activity, int id) {
            View view = activity.findViewById(id);
            if (view == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
            return view;
        }
    }
}
