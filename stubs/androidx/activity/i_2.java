/*
 * Stand-in for the view-binding library's child lookup.
 */
package androidx.activity;

import android.view.View;
import android.view.ViewGroup;

public class i_2 {
    /** The view with that id among root's descendants (not root itself), else null. */
    public static View b(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int n = 0; n < group.getChildCount(); n++) {
            View found = group.getChildAt(n).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
