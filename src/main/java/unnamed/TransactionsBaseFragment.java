/*
 * Shows transactions in expandable groups, with an optional filter bar and total. setupList
 * attaches a TransactionsExpandableAdapter and starts a load. Each of the three load methods
 * builds a different SessionActionTask over the shared filterState pager and injects it through
 * BudgetRepository. It then passes filterState's items, more-available flag and total to
 * showTransactions, or passes the task's subtitle and title to onUpdate for an error dialog.
 * Adding, editing and filtering start other activities with request codes 1008 and 1013, and
 * returning from them reloads.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralmetix.budget.base.ui.activity.AddExpenseActivity;
import com.ralmetix.budget.base.ui.activity.AddIncomeActivity;
import com.ralmetix.budget.base.ui.activity.AddTransactionActivity;
import com.ralmetix.budget.base.ui.activity.AddTransferActivity;
import com.ralmetix.budget.base.ui.activity.ExportTransactionsActivity;
import com.ralmetix.budget.base.ui.activity.TransactionsFilterActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Transactions fragment.
 */
public class TransactionsBaseFragment extends DialogBaseFragment
		implements TaskListener, TitleProvider {

	ListView list;
	TextView totalValue;
	LinearLayout filterLayout;
	TextView noDataLabel;
	/**
	 * Holds the active argument of the latest showTransactions call and is read by isLastItem; the
	 * load methods fill it from filterState.isMoreAvailable().
	 */
	private boolean filterActive;

	/**
	 * Shared by all three load methods: each task is built over this pager, and the items, flag
	 * and total are read back from it after the task has been injected.
	 */
	private final OperationPager filterState = new OperationPager();

	public static TransactionsBaseFragment create() {
		return TransactionsFragment.factory().createFragment();
	}

	protected void setupList() {
		TransactionsExpandableAdapter adapter = new TransactionsExpandableAdapter(this);
		list.setAdapter(adapter);
		adapter.attachTo(list);

		loadTransactions();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The listener registered here is removed in onDestroyView before super.onDestroyView, so each add is paired with
		// one remove.
		BudgetRepository.getInstance().addListener(this);
	}

	@Override
	public void onDestroyView() {
		BudgetRepository.getInstance().removeListener(this);
		super.onDestroyView();
	}

	protected void clearFilter() {
		// Clearing the FilterManager flag before reloading makes the next showTransactions keep
		// the filter bar hidden.
		FilterManager.getInstance().setFilterSet(false);
		filterLayout.setVisibility(View.GONE);

		reloadTransactions();
	}

	@Override
	public String getTitle(Context ctx) {
		return ctx.getString(StringIds.transactions_title);
	}

	public void loadTransactions() {
		SessionActionTask task = SessionActionTask.createSessionTask(filterState);
		BudgetRepository.injectInto(task);
		if (task.isValid()) {
			// The items are copied into a new ArrayList, so the list passed to showTransactions,
			// which a subclass may display later, is separate from the list filterState holds.
			showTransactions(new ArrayList(filterState.getItems()),
					filterState.isMoreAvailable(),
					filterState.getTotal());
		} else {
			// For an invalid task, the subtitle goes in as obj and the title as cause, so the
			// error dialog receives them in that order.
			onUpdate(task.getSubtitle(), task.getTitle());
		}
	}

	protected void reloadTransactions() {
		// Same steps as loadTransactions, with the task built by createSecondTask.
		SessionActionTask task = SessionActionTask.createSecondTask(filterState);
		BudgetRepository.injectInto(task);
		if (task.isValid()) {
			showTransactions(new ArrayList(filterState.getItems()),
					filterState.isMoreAvailable(),
					filterState.getTotal());
		} else {
			onUpdate(task.getSubtitle(), task.getTitle());
		}
	}

	public void refreshTransactions() {
		// Same steps as loadTransactions, with the task built by createFirstTask.
		SessionActionTask task = SessionActionTask.createFirstTask(filterState);
		BudgetRepository.injectInto(task);
		if (task.isValid()) {
			showTransactions(new ArrayList(filterState.getItems()),
					filterState.isMoreAvailable(),
					filterState.getTotal());
		} else {
			onUpdate(task.getSubtitle(), task.getTitle());
		}
	}

	protected void showTransactions(List transactions, boolean active, double total) {
		// While the inherited stopped flag is set, the adapter, the view visibility and
		// filterActive all stay as they were.
		if (!stopped) {
			filterActive = active;
			TransactionsExpandableAdapter adapter = (TransactionsExpandableAdapter) list.getAdapter();
			// The adapter is cleared in both branches, so an empty result leaves no old groups
			// behind the no-data label.
			adapter.clear();
			if (transactions.isEmpty()) {
				list.setVisibility(View.GONE);
				noDataLabel.setVisibility(View.VISIBLE);
			} else {
				list.setVisibility(View.VISIBLE);
				noDataLabel.setVisibility(View.GONE);

				for (OperationGroup aGroup : (List<OperationGroup>) transactions) {
					adapter.add(aGroup);
				}

				// The first group is expanded if it is collapsed, so its rows are visible after
				// every refill.
				if (!adapter.isExpanded(0)) {
					adapter.expand(0);
				}

				insertSpecialRow(adapter);
			}

			// Filter bar visibility follows FilterManager, not the active argument. With a filter
			// set, the total is formatted into totalValue in the main currency; otherwise the bar
			// is hidden.
			if (FilterManager.getInstance().isFilterSet()) {
				filterLayout.setVisibility(View.VISIBLE);

				MoneyFormatter.format(
						totalValue,
						total,
						CurrencyRepository.getInstance().getMainCurrencyCode());
			} else {
				filterLayout.setVisibility(View.GONE);
			}

		}
	}

	/**
	 * Inserts at most one marked item into the first group. For example, if the first group has 5
	 * items, the callbacks are ready and none is marked, a new marked item goes in at index 3,
	 * becoming the fourth of 6. With only 3 items, or with a marked item already present, the list
	 * is unchanged.
	 */
	private void insertSpecialRow(TransactionsExpandableAdapter adapter) {
		OperationGroup group = (OperationGroup) adapter.get(0);
		List<OperationItem> items = group.getItems();
		if (items.size() >= 4) {
			if (BudgetApp.getInstance().getCallbacks().isReady()) {
				boolean found = false;
				for (OperationItem item : items) {
					if (item.marked) {
						found = true;
						break;
					}
				}
				if (!found) {
					OperationItem operationItem = new OperationItem();
					operationItem.marked = true;
					items.add(3, operationItem);
				}
			}
		}
	}

	public void openTransaction(OperationItem item) {
		// Serialization happens before the switch, so the item is serialized even when its type is
		// not 0, 1 or 2 and no activity starts.
		final String serialized = EntityRegistry.serializer.toJson(item);

		// Types 0, 1 and 2 open the expense, income and transfer screens, all with request code
		// 1008, whose result leads to reloadTransactions through onTransactionAdded.
		switch (item.type) {
			case 0:
				AddExpenseActivity.startAddExpenseFromFragment(this, serialized, 1008);
				break;
			case 1:
				AddIncomeActivity.startAddIncomeFromFragment(this, serialized, 1008);
				break;
			case 2:
				AddTransferActivity.startFromFragment(this, serialized, 1008);
				break;
		}

	}

	protected void exportTransactions() {
		ExportTransactionsActivity.start(getActivity());
	}

	protected void addTransaction() {
		startAddTransaction();
	}

	protected void showFilterDialog() {
		ChooseFilterFragmentBase dialogFragment =
				ChooseFilterFragmentBase.newInstance(new FilterSelectionCallback(this));
		dialogFragment.show(getFragmentManager(), "dialog");
	}

	void openFilter(int index) {
		TransactionsFilterActivity.startFilter(this, index, 1013);
	}

	private void startAddTransaction() {
		AddTransactionActivity.startTransactionFromFragment(this, 1008);
	}

	protected void onTransactionAdded() {
		reloadTransactions();
	}

	protected void onFilterChanged() {
		reloadTransactions();
	}

	protected void onUpdate(String obj, String cause) {
		// Error dialogs are skipped while the fragment is stopped.
		if (!stopped) {
			showErrorDialog(obj, cause);
		}
	}

	@Override
	public void onFinished() {
		loadTransactions();
	}

	@Override
	public void onCancelled() {
		loadTransactions();
	}

	public boolean isLastItem(int position) {
		// True only for the last adapter position while filterActive is set. For example, with 10
		// rows, position 9 gives true and position 8 gives false.
		return filterActive && list.getAdapter().getCount() - 1 == position;
	}
}
