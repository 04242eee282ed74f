/*
 * Stand-in for the view-binding library's child lookup.
 */
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

public class ViewBindings {
    /** The view with that id among root's descendants (not root itself), else null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int n = 0; n < group.getChildCount(); n++) {
            View found = group.getChildAt(n).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }
}
