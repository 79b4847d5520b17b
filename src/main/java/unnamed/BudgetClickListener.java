/*
 * Click handler for the budget card: it switches the hosting activity to the budget section, so
 * the fragment must be attached to a MainActivity or the cast throws.
 */
package unnamed;

import android.view.View;

import com.ralmetix.budget.base.ui.activity.MainActivity;

class BudgetClickListener implements android.view.View.OnClickListener {

    final BudgetSection section;
    final HomeFragment fragment;

    @Override
    public void onClick(View v) {    
        ((MainActivity)fragment.getContext()).showSection(NavigationSection.BUDGET);
    }

    BudgetClickListener(BudgetSection budgetsection, HomeFragment homefragment) {
        super();
        section = budgetsection;
        fragment = homefragment;
    }
}
