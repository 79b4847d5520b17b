/*
 * Turns a tap in the navigation drawer list into a section change on MainActivity, then closes the
 * drawer.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import com.ralmetix.budget.base.ui.activity.MainActivity;

public class MainDrawerItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    public MainDrawerItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Assumes the list's adapter is a MainMenuAdapter holding NavigationItem entries; any
        // other adapter or item type throws ClassCastException.
        NavigationItem item = (NavigationItem) ((MainMenuAdapter) parent.getAdapter()).getItem(position);
        activity.showSection(item.getSection());
        if (activity.drawerLayout != null) {
            activity.drawerLayout.closeDrawer(Gravity.START);
        }
    }
}
