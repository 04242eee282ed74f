/*
 * Stand-in for the Navigation UI library's app bar configuration: the top-level destinations.
 */
package androidx.navigation.ui;

import java.util.Set;

public class AppBarConfiguration {
    public final Set<Integer> topLevelDestinations;

    public AppBarConfiguration(Set<Integer> topLevelDestinations) {
        this.topLevelDestinations = topLevelDestinations;
    }
}
