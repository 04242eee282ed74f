/*
 * Stand-in for the Material library's navigation bar: one labelled tab per item of its app:menu.
 */
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class NavigationBarView extends LinearLayout {
    public interface OnItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private OnItemSelectedListener listener;

    public NavigationBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Menu menu = new PopupMenu(context, this).getMenu();
        new MenuInflater(context).inflate(
                attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "menu", 0), menu);
        // No item limit is checked here, unlike the library's bar, which throws past its maximum
        // (five for bottom navigation).
        for (int n = 0; n < menu.size(); n++) {
            MenuItem item = menu.getItem(n);
            // Each tab is plain text without the item's icon, unlike the library's bar.
            TextView tab = new TextView(context);
            tab.setId(item.getItemId());
            tab.setText(item.getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(0xFF000000);
            tab.setOnClickListener(v -> {
                if (listener != null && listener.onNavigationItemSelected(item)) {
                    check(item.getItemId());
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Marks the tab of that item and unmarks the others. */
    public void check(int itemId) {
        for (int n = 0; n < getChildCount(); n++) {
            View tab = getChildAt(n);
            tab.setSelected(tab.getId() == itemId);
            tab.setBackgroundColor(tab.isSelected() ? 0xFFBBDEFB : 0);
        }
    }
}
