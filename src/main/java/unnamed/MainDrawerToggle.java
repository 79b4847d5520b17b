/*
 * Keeps the navigation selection and the options menu in step with the drawer: on each open or
 * close it asks MainActivity which item to select, then rebuilds the menu.
 */
package unnamed;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.ralmetix.budget.base.ui.activity.MainActivity;

public class MainDrawerToggle extends ActionBarDrawerToggle {
    final MainActivity activity;

    /**
     * host and drawerLayout go to the base toggle, while activity is kept for the callbacks below.
     */
    public MainDrawerToggle(MainActivity activity, Activity host, DrawerLayout drawerLayout, int openDrawerContentDescRes, int closeDrawerContentDescRes, int toggleId) {
        super(host, drawerLayout, openDrawerContentDescRes, closeDrawerContentDescRes, toggleId);
        this.activity = activity;
    }


    @Override
    public void onDrawerClosed(View drawer) {
        activity.getNavigation().selectItem(MainActivity.getClosedItem(activity));
        // Invalidating makes the system rebuild the options menu so it reflects the new drawer
        // state.
        activity.invalidateOptionsMenu();
    }

    @Override
    public void onDrawerOpened(View drawer) {
        activity.getNavigation().selectItem(MainActivity.getOpenedItem(activity));
        activity.invalidateOptionsMenu();
    }

}
