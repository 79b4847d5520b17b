/*
 * Click handler for the navigation card's categories button; each click calls openCategories on
 * the host fragment, ignoring the clicked view.
 */
package unnamed;

import android.view.View;

class NavCategoriesClickListener implements View.OnClickListener {

    final NavigationButtonsCard outer;
    final HomeFragment host;

    NavCategoriesClickListener(NavigationButtonsCard outer, HomeFragment host) {
        this.outer = outer;
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.openCategories();
    }
}
