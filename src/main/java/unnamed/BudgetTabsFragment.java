/*
 * Holds a TabHost with two tabs, expenses at index 0 and incomes at index 1, in the order
 * setupTabs adds them. One shared factory makes the tab content views lazily and then reuses them.
 * The add and refresh actions are routed by the current tab index to the matching view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.ralmetix.budget.base.ui.widget.BudgetExpensesView;
import com.ralmetix.budget.base.ui.widget.BudgetIncomeView;

public class BudgetTabsFragment extends DialogBaseFragment implements
		TitleProvider {

	TabHost tabHost;

	BudgetExpensesView expensesView;

	BudgetIncomeView incomeView;

	public static BudgetTabsFragment createFragment() {
		return BudgetFragment.newFactory().create();
	}

	@Override
	public String getTitle(Context ctx) {
		return ctx.getString(StringIds.budget_title);
	}

	protected void addEntry() {

		// Indexes follow the order of the addTab calls in setupTabs; any other index does nothing.
		switch (tabHost.getCurrentTab()) {
		case 0:
			expensesView.addItem();
			break;
		case 1:
			incomeView.addItem();
			break;
		}
	}

	protected void setupTabs() {
		// setup() must come before addTab when the TabHost is found by id rather than hosted in a
		// TabActivity.
		tabHost.setup();

		TabHost.TabContentFactory contentFactory = new TabHost.TabContentFactory() {

			@Override
			public View createTabContent(String tag) {
				// Each view is created at most once and kept in its field, so the same instance
				// serves later requests; an unknown tag yields null.
				View v = null;
				if (TextUtils.equals(tag, "expenses")) {
					if (expensesView == null) {
						expensesView = BudgetExpensesView.create(BudgetTabsFragment.this);
					}
					v = expensesView;
				} else if (TextUtils.equals(tag, "incomes")) {
					if (incomeView == null) {
						incomeView = BudgetIncomeView.create(BudgetTabsFragment.this);
					}
					v = incomeView;
				}
				return v;
			}
		};

		{
			View holoView = LayoutInflater.from(getActivity()).inflate(
					LayoutIds.tab_indicator_holo,
					tabHost.getTabWidget(), false);
			assert holoView != null;
			TextView tv = (TextView) holoView.findViewById(android.R.id.title);
			tv.setText(getString(StringIds.expenses_title));

			TabHost.TabSpec tspec = tabHost.newTabSpec("expenses");
			tspec.setIndicator(holoView);
			tspec.setContent(contentFactory);
			tabHost.addTab(tspec);
		}

		{
			View holoView = LayoutInflater.from(getActivity()).inflate(
					LayoutIds.tab_indicator_holo,
					tabHost.getTabWidget(), false);
			assert holoView != null;
			TextView tv = (TextView) holoView.findViewById(android.R.id.title);
			tv.setText(getString(StringIds.incomes_title));

			TabHost.TabSpec tspec = tabHost.newTabSpec("incomes");
			tspec.setIndicator(holoView);
			tspec.setContent(contentFactory);
			tabHost.addTab(tspec);
		}

		tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			@Override
			public void onTabChanged(String tabId) {
				// The options menu is rebuilt on each tab change, which lets it reflect the
				// selected tab.
				getActivity().invalidateOptionsMenu();
			}
		});
	}

	protected void onEditResult(int resultCode) {
		// Any result other than RESULT_OK, such as a cancelled edit, leaves the lists as they are.
		if (resultCode == Activity.RESULT_OK) {
			refreshCurrentTab();
		}
	}

	private void refreshCurrentTab() {
		switch (tabHost.getCurrentTab()) {
		case 0:
			expensesView.refresh();
			break;
		case 1:
			incomeView.refresh();
			break;
		}
	}

}
