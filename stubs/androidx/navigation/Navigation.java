/*
 * Stand-in for the Navigation library's two steps of its controller lookup from a view.
 */
package androidx.navigation;

import android.view.View;

public class Navigation {
    /** The view's parent view, or null at the top. */
    public static View getParentView(View view) {
        return view.getParent() instanceof View ? (View) view.getParent() : null;
    }

    /** The NavController kept on the view, or null. */
    public static NavController getViewNavController(View view) {
        return view.getTag() instanceof NavController ? (NavController) view.getTag() : null;
    }
}
