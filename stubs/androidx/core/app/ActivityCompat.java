/*
 * Stand-in for the Core library's activity helpers.
 */
package androidx.core.app;

import android.app.Activity;
import android.view.View;

public class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    /** The view with that id in the activity; throws when there is none. */
    public static View requireViewById(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("ID does not reference a View inside this Activity");
        }
        return view;
    }
}
