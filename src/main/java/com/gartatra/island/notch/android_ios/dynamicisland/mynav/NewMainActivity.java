/*
 * Hosts a bottom navigation bar and wires it to the NavController found from the nav host view, so
 * that selecting an item navigates and each destination change updates the selected item. Four
 * destinations are passed to an AppBarConfiguration as top-level, and that configuration is only
 * used above Android P to keep the action bar in step with destinations. onCreate throws if the
 * host view or its NavController cannot be found. A first back press shows a warning instead of
 * leaving.
 */
package com.gartatra.island.notch.android_ios.dynamicisland.mynav;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.ActionBarOnDestinationChangedListener;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationBarOnDestinationChangedListener;
import androidx.navigation.ui.NavigationBarOnItemSelectedListener;

import com.gartatra.island.notch.android_ios.dynamicisland.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public class NewMainActivity extends AppCompatActivity {

    /**
     * Bound in onCreate and used as the NavigationBarView that both navigation listeners work
     * with.
     */
    public BottomNavigationView navView;
    public boolean backPressedOnce = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_main);

        navView = findViewById(R.id.nav_view);

        // These IDs form the top-level set; the HashSet drops duplicates, so listing an ID twice
        // changes nothing.
        int[] topLevelDestinationIds = new int[]{R.id.navigation_dashboard, R.id.navigation_home, R.id.navigation_wall, R.id.navigation_notifications};

        HashSet<Integer> topLevelDestinationIdSet = new HashSet<>();

        for (int id : topLevelDestinationIds) {
            topLevelDestinationIdSet.add(id);
        }
        final AppBarConfiguration appBarConfiguration = new AppBarConfiguration(topLevelDestinationIdSet);

        // On API 28 and later, requireViewById throws on its own when the ID is absent; below
        // that, the null check raises the same kind of exception by hand.
        final View navView_Container;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            navView_Container = ActivityCompat.requireViewById(this, R.id.nav_host_fragment_activity_new_main);
        } else {
            navView_Container = findViewById(R.id.nav_host_fragment_activity_new_main);
            if (navView_Container == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }

        // Walk up the view hierarchy and take the first NavController found
        Sequence<View> viewSequence = SequencesKt.generateSequence(navView_Container, Navigation::getParentView);
        // The sequence starts at the host view itself and ends at the first view whose
        // getParentView returns null; views with no controller map to null and are filtered out.
        Sequence<NavController> navControllerSequence = SequencesKt.map(viewSequence, Navigation::getViewNavController);
        Sequence<NavController> nonNullNavControllers = SequencesKt.filterNotNull(navControllerSequence);
        Iterator<NavController> navControllerIterator = nonNullNavControllers.iterator();
        // Sequences are lazy, so views are only visited up to the first one that has a controller;
        // null here means no view in the chain had one.
        NavController navController = navControllerIterator.hasNext() ? navControllerIterator.next() : null;

        if (navController != null) {
            // The NavigationUI library handles most of the navigation needs
            NavigationBarView navigationBarView = navView;
            Intrinsics.checkNotNullParameter(navigationBarView, "navigationBarView");
            navigationBarView.setOnItemSelectedListener(new NavigationBarOnItemSelectedListener(navController));
            // The bar is held through a WeakReference, so this listener on the controller does not
            // keep the view alive.
            navController.addOnDestinationChangedListener(new NavigationBarOnDestinationChangedListener(new WeakReference<>(navigationBarView), navController));

            // Additional customization can be done by adding a NavigationUI listener.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                // Updates the action bar on each destination change, treating the four IDs above
                // as top-level.
                navController.addOnDestinationChangedListener(new ActionBarOnDestinationChangedListener(this, appBarConfiguration));
            }
        } else {
            // The message contains the numeric resource ID, not its name.
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on " + R.id.nav_host_fragment_activity_new_main);
        }
    }

    @Override
    public final void onBackPressed() {
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }
        // Nothing ever clears this flag, so once it is set, every later back press goes straight
        // to the default handling.
        backPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
    }
}
