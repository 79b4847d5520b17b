/*
 * Lists the operations of one day, identified by dateMillis, together with that day's balance.
 * initList sets the title and adapter, then reload shows the progress view and loads the day.
 * loadTransactions either fills the list through showTransactions or reports through showError,
 * and both bring the data view back. Opening or adding an operation starts an editor with request
 * code 1008, and onAddResult reloads when that editor returns RESULT_OK.
 */
package com.ralmetix.budget.base.ui.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Date;
import java.util.List;

import unnamed.BudgetRepository;
import unnamed.DayOperations;
import unnamed.EntityRegistry;
import unnamed.MoneyFormatter;
import unnamed.OperationItem;
import unnamed.OperationItemAdapter;

public class TransactionsActivity extends BaseActivity {

	/**
	 * Stays -1 until a date is supplied; both the title and every load use this value.
	 */
	long dateMillis = -1;

	ListView listView;

	TextView totalView;

	View progressBar;

	View dataLayout;

	public static void startTransactions(Fragment target, long date, int RequestCode) {
		Intent intent = TransactionsActivity_.builder(target.getActivity()).setDate(date).build();
		target.startActivityForResult(intent, RequestCode);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	protected void redirectIfNeeded() {
		MainActivity.start(this);
	}

	/**
	 * The adapter must be set before reload, because showTransactions casts listView.getAdapter()
	 * to OperationItemAdapter.
	 */
	protected void initList() {
		setTitle(DateFormat.getDateFormat(this).format(new Date(dateMillis)));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		listView.setAdapter(new OperationItemAdapter(this));
		reload();
	}

	private void reload() {
		showProgress();
		loadTransactions(dateMillis);
	}

	protected void loadTransactions(final long date) {
		// An invalid result goes to showError with the subtitle as the error text and the title as
		// its details.
		DayOperations dayOperations = new DayOperations(date);
		BudgetRepository.injectInto(dayOperations);
		if (dayOperations.isValid()) {
			showTransactions(dayOperations.getOperations(), dayOperations.getDailyBalance(), dayOperations.getCurrencyCode());
		} else {
			showError(dayOperations.getSubtitle(), dayOperations.getTitle());
		}
	}

	protected void showTransactions(List<OperationItem> operations, double balance, String currencyCode) {
		if (!destroyed) {
			OperationItemAdapter adapter = (OperationItemAdapter) listView.getAdapter();
			// Notification is off while items are added, so the list refreshes once at
			// notifyDataSetChanged rather than once per item.
			adapter.setNotifyOnChange(false);
			adapter.clear();
			for (OperationItem operationItem : operations) {
				adapter.add(operationItem);
			}
			adapter.notifyDataSetChanged();
			MoneyFormatter.format(totalView, balance, currencyCode);
			hideProgress();
		}
	}

	public void openTransaction(OperationItem item) {
		// The item is passed to the editor as JSON; a type other than 0, 1 or 2 opens nothing.
		String source = EntityRegistry.serializer.toJson(item);
		switch (item.type) {
			case 0:
				AddExpenseActivity.startAddExpenseForResult(this, source, 1008);
				break;
			case 1:
				AddIncomeActivity.startAddIncomeForResult(this, source, 1008);
				break;
			case 2:
				AddTransferActivity.startFromActivity(this, source, 1008);
				break;
		}
	}

	public void openAddTransaction() {
		AddTransactionActivity.startTransactionAtDateForResult(this, dateMillis, 1008);
	}

	protected void onAddResult(int resultCode) {
		// Only RESULT_OK passes the result on to the caller and reloads; any other code changes
		// nothing.
		if (resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			reload();
		}
	}

	protected void showError(String error, String details) {
		if (!destroyed) {
			showErrorDialog(error, details);
			hideProgress();
		}
	}

	private void showProgress() {
		progressBar.setVisibility(View.VISIBLE);
		dataLayout.setVisibility(View.GONE);
	}

	private void hideProgress() {
		progressBar.setVisibility(View.GONE);
		dataLayout.setVisibility(View.VISIBLE);
	}

}
