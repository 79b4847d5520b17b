/*
 * Click handler for the navigation card's transactions button; each click calls openTransactions
 * on the host fragment, ignoring the clicked view.
 */
package unnamed;

import android.view.View;

class NavTransactionsClickListener implements View.OnClickListener {

    final NavigationButtonsCard outer;
    final HomeFragment host;

    NavTransactionsClickListener(NavigationButtonsCard outer, HomeFragment host) {
        this.outer = outer;
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.openTransactions();
    }
}
