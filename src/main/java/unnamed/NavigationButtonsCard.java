/*
 * Home card showing four navigation buttons. It needs no data, so load always succeeds.
 */
package unnamed;

import com.ralmetix.budget.android.R;
import android.view.View;

public class NavigationButtonsCard implements HomeCard {

    private View navView;

    @Override
    public boolean load(HomeFragment fragment) {
        return true;
    }

    @Override
    public void render(final HomeFragment fragment) {
        // The buttons are inflated, added to the fragment's container and wired only on the first
        // render; later renders leave the existing view as it is, so the card never appears twice.
        if (navView == null) {
            navView = View.inflate(fragment.getContext(), R.layout.view_navigation_buttons, null);
            fragment.container.addView(navView);

            navView.findViewById(R.id.accounts_btn).setOnClickListener(new NavAccountsClickListener(this, fragment));

            navView.findViewById(R.id.transactions_btn).setOnClickListener(new NavTransactionsClickListener(this, fragment));

            navView.findViewById(R.id.reports_btn).setOnClickListener(new NavReportsClickListener(this, fragment));

            navView.findViewById(R.id.categories_btn).setOnClickListener(new NavCategoriesClickListener(this, fragment));
        }
    }
}
