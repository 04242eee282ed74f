/*
 * Stand-in for the Navigation library's "controller of a view" step of its controller lookup.
 */
package b1;

import android.view.View;

import java.util.function.Function;

public class z {
    public static final Function<View, h_2> i =
            view -> view.getTag() instanceof h_2 ? (h_2) view.getTag() : null;
}
