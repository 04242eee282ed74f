/*
 * Stand-in for the Navigation UI library's bar listener: a selected item navigates to its id.
 */
package e1;

import android.view.MenuItem;

import b1.h_2;
import m5.g_2;

public class c_2 implements g_2.OnItemSelectedListener {
    private final h_2 controller;

    public c_2(h_2 controller) {
        this.controller = controller;
    }

    @Override
    public boolean onItemSelected(MenuItem item) {
        controller.navigate(item.getItemId());
        return true;
    }
}
