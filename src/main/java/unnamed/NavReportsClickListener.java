/*
 * Click handler for the navigation card's reports button; each click calls openReports on the host
 * fragment, ignoring the clicked view.
 */
package unnamed;

import android.view.View;

class NavReportsClickListener implements View.OnClickListener {

    final NavigationButtonsCard outer;
    final HomeFragment host;

    NavReportsClickListener(NavigationButtonsCard outer, HomeFragment host) {
        this.outer = outer;
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.openReports();
    }
}
