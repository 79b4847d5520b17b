package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.actionbarsherlock.app.ActionBar;

/**
 * Shows one tab's fragment in the activity's content container: added under its tag the first
 * time the tab is selected, attached again on later selections and detached when another tab is.
 */
public class TabListener implements ActionBar.TabListener {

    private final FragmentActivity activity;
    private final Fragment fragment;
    private final String tag;

    public TabListener(FragmentActivity activity, Fragment fragment, String tag) {
        this.activity = activity;
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        if (activity.getSupportFragmentManager().findFragmentByTag(tag) == null) {
            ft.add(ViewIds.content, fragment, tag);
        } else {
            ft.attach(fragment);
        }
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
        ft.detach(fragment);
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }
}
