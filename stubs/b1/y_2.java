/*
 * Stand-in for the Navigation library's "parent view" step of its controller lookup.
 */
package b1;

import android.view.View;

import java.util.function.Function;

public class y_2 {
    public static final Function<View, View> i =
            view -> view.getParent() instanceof View ? (View) view.getParent() : null;
}
