package com.actionbarsherlock.view;

/**
 * Stand-in for ActionBarSherlock's Menu: a thin wrapper over the platform's android.view.Menu,
 * with only the members the app calls.
 */
public class Menu {

    final android.view.Menu menu;

    public Menu(android.view.Menu menu) {
        this.menu = menu;
    }
}
