/*
 * Wraps the platform android.app.ActionBar and passes each call straight through to it. Each Tab
 * builds its platform tab at construction and acts as that tab's listener. On every tab callback
 * it begins a support FragmentTransaction from the activity, hands it to the app's listener, and
 * commits it only when the listener added something.
 */
package com.actionbarsherlock.app;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.SpinnerAdapter;

/**
 * Stand-in for ActionBarSherlock's ActionBar: forwards to the platform's android.app.ActionBar.
 * Tab callbacks get a support FragmentTransaction, committed after the callback when not empty.
 */
public class ActionBar {

    public static final int NAVIGATION_MODE_LIST = android.app.ActionBar.NAVIGATION_MODE_LIST;
    public static final int NAVIGATION_MODE_TABS = android.app.ActionBar.NAVIGATION_MODE_TABS;

    public interface TabListener {
        void onTabSelected(Tab tab, FragmentTransaction ft);

        void onTabUnselected(Tab tab, FragmentTransaction ft);

        void onTabReselected(Tab tab, FragmentTransaction ft);
    }

    public interface OnNavigationListener {
        boolean onNavigationItemSelected(int itemPosition, long itemId);
    }

    public static class LayoutParams extends android.app.ActionBar.LayoutParams {
        public LayoutParams(int gravity) {
            super(gravity);
        }
    }

    public class Tab implements android.app.ActionBar.TabListener {
        final android.app.ActionBar.Tab tab = bar.newTab().setTabListener(this);
        private TabListener listener;

        public Tab setText(int resId) {
            tab.setText(resId);
            return this;
        }

        public Tab setTabListener(TabListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onTabSelected(android.app.ActionBar.Tab t, android.app.FragmentTransaction unused) {
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            listener.onTabSelected(this, ft);
            if (!ft.isEmpty()) {
                ft.commit();
            }
        }

        @Override
        public void onTabUnselected(android.app.ActionBar.Tab t, android.app.FragmentTransaction unused) {
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            listener.onTabUnselected(this, ft);
            if (!ft.isEmpty()) {
                ft.commit();
            }
        }

        @Override
        public void onTabReselected(android.app.ActionBar.Tab t, android.app.FragmentTransaction unused) {
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            listener.onTabReselected(this, ft);
            if (!ft.isEmpty()) {
                ft.commit();
            }
        }
    }

    final FragmentActivity activity;
    final android.app.ActionBar bar;

    public ActionBar(FragmentActivity activity, android.app.ActionBar bar) {
        this.activity = activity;
        this.bar = bar;
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void setDisplayShowTitleEnabled(boolean showTitle) {
        bar.setDisplayShowTitleEnabled(showTitle);
    }

    public void setDisplayShowCustomEnabled(boolean showCustom) {
        bar.setDisplayShowCustomEnabled(showCustom);
    }

    public void setCustomView(View view, LayoutParams layoutParams) {
        bar.setCustomView(view, layoutParams);
    }

    public void setNavigationMode(int mode) {
        bar.setNavigationMode(mode);
    }

    public void setListNavigationCallbacks(SpinnerAdapter adapter, final OnNavigationListener callback) {
        bar.setListNavigationCallbacks(adapter, new android.app.ActionBar.OnNavigationListener() {
            @Override
            public boolean onNavigationItemSelected(int itemPosition, long itemId) {
                return callback.onNavigationItemSelected(itemPosition, itemId);
            }
        });
    }

    public void setSelectedNavigationItem(int position) {
        bar.setSelectedNavigationItem(position);
    }

    public Tab newTab() {
        return new Tab();
    }

    public void addTab(Tab tab) {
        bar.addTab(tab.tab);
    }
}
