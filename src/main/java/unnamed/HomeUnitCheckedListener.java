/*
 * Copies a row's checkbox state into the enabled flag of the ConfigItem that the row currently
 * shows, writing straight onto that shared item object.
 */
package unnamed;

import android.widget.CompoundButton;

import com.ralmetix.budget.base.ui.widget.home.HomeUnitItemView;

public class HomeUnitCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final HomeUnitItemView view;

    public HomeUnitCheckedListener(HomeUnitItemView view) {
        this.view = view;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ConfigItem item = HomeUnitItemView.getItem(view);
        item.enabled = isChecked;
    }
}
