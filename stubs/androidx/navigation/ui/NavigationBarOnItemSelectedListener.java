/*
 * Stand-in for the Navigation UI library's bar listener: a selected item navigates to its id.
 */
package androidx.navigation.ui;

import android.view.MenuItem;

import androidx.navigation.NavController;

import com.google.android.material.navigation.NavigationBarView;

public class NavigationBarOnItemSelectedListener implements NavigationBarView.OnItemSelectedListener {
    private final NavController controller;

    public NavigationBarOnItemSelectedListener(NavController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Unknown ids throw here; the library returns false.
        controller.navigate(item.getItemId());
        return true;
    }
}
