package com.actionbarsherlock.view;

/**
 * Stand-in for ActionBarSherlock's MenuInflater: inflates a menu resource into the platform menu
 * that a stand-in Menu wraps.
 */
public class MenuInflater {

    final android.view.MenuInflater inflater;

    public MenuInflater(android.view.MenuInflater inflater) {
        this.inflater = inflater;
    }

    public void inflate(int menuRes, Menu menu) {
        inflater.inflate(menuRes, menu.menu);
    }
}
