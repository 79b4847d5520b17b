/*
 * Click handler that asks the given row view to move its unit up; the clicked view itself is
 * ignored.
 */
package unnamed;

import android.view.View;

import com.ralmetix.budget.base.ui.widget.home.HomeUnitItemView_;

public class HomeUnitViewSecondClickListener implements View.OnClickListener {

    final HomeUnitItemView_ view;

    public HomeUnitViewSecondClickListener(HomeUnitItemView_ view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.moveUp();
    }
}
