package com.gartatra.island.notch.android_ios.dynamicisland.mynav;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import b1.h_2;
import b1.y_2;
import b1.z;

import com.gartatra.island.notch.android_ios.dynamicisland.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import e1.a_2;
import e1.b_2;
import e1.c_2;
import e1.d_2;

import j3.g0;

import java.lang.ref.WeakReference;
import java.util.HashSet;

import m5.g_2;

import m6.c_2$a;
import m6.f_2;
import m6.k_2;

public class NewMainActivity extends AppCompatActivity {

    public BottomNavigationView navView;
    public boolean backPressedOnce = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_main);

        navView = findViewById(R.id.nav_view);

        // These four destinations are treated as top level, so switching between them shows no up
        // arrow; the set drops duplicates.
        int[] topLevelDestinationIds = new int[]{R.id.navigation_dashboard, R.id.navigation_home, R.id.navigation_wall, R.id.navigation_notifications};

        HashSet<Integer> topLevelDestinationIdSet = new HashSet<>();

        for (int id : topLevelDestinationIds) {
            topLevelDestinationIdSet.add(id);
        }
        final b_2 appBarConfiguration = new b_2(topLevelDestinationIdSet);

        final View navView_Container;
        // From API 28 a library lookup finds the container; older versions use findViewById and
        // must throw on null themselves.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            navView_Container = ActivityCompat.requireViewById(this, R.id.nav_host_fragment_activity_new_main);
        } else {
            navView_Container = findViewById(R.id.nav_host_fragment_activity_new_main);
            if (navView_Container == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }

        // Walk up the view hierarchy and take the first NavController found
        m6.e_2 viewSequence = f_2.r(navView_Container, y_2.i);
        k_2 navControllerSequence = new k_2<>(viewSequence, z.i);
        m6.c_2 nonNullNavControllers = new m6.c_2<>(navControllerSequence);
        c_2$a navControllerIterator = new c_2$a(nonNullNavControllers);
        h_2 navController = navControllerIterator.hasNext() ? (h_2) navControllerIterator.next() : null;

        if (navController != null) {
            // The NavigationUI library handles most of the navigation needs
            g_2 navigationBarView = navView;
            g0.f(navigationBarView, "navigationBarView");
            navigationBarView.setOnItemSelectedListener(new c_2(navController));
            // The listener holds the bar through a WeakReference so the controller does not keep
            // the view alive after the activity goes.
            navController.b(new d_2(new WeakReference<>(navigationBarView), navController));

            // Additional customization can be done by adding a NavigationUI listener.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                navController.b(new a_2(this, appBarConfiguration));
            }
        } else {
            // A missing NavController means the layout lacks the nav host, so startup fails loudly
            // instead of leaving the bar unwired.
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on " + 2131362144);
        }
    }

    @Override
    public final void onBackPressed() {
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }
        // Unlike the splash screen, nothing resets this flag, so after one warning any later BACK
        // press exits.
        backPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
    }
}
