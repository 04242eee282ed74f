/*
 * Stand-in for the Navigation UI library's app bar configuration: the top-level destinations.
 */
package e1;

import java.util.Set;

public class b_2 {
    public final Set<Integer> topLevelDestinations;

    public b_2(Set<Integer> topLevelDestinations) {
        this.topLevelDestinations = topLevelDestinations;
    }
}
