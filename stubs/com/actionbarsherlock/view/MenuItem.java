package com.actionbarsherlock.view;

/**
 * Stand-in for ActionBarSherlock's MenuItem: a thin wrapper over the platform's
 * android.view.MenuItem, with only the members the app calls.
 */
public class MenuItem {

    final android.view.MenuItem item;

    public MenuItem(android.view.MenuItem item) {
        this.item = item;
    }

    public int getItemId() {
        return item.getItemId();
    }
}
