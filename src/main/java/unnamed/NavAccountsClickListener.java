/*
 * Click handler for the navigation card's accounts button; each click calls openAccounts on the
 * host fragment, ignoring the clicked view.
 */
package unnamed;

import android.view.View;

class NavAccountsClickListener implements View.OnClickListener {

    final NavigationButtonsCard outer;
    final HomeFragment host;

    NavAccountsClickListener(NavigationButtonsCard outer, HomeFragment host) {
        this.outer = outer;
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.openAccounts();
    }
}
