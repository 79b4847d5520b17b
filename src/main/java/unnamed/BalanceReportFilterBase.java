/*
 * A filter panel for the balance report that edits the report activity's CashFlowFilter in place:
 * the date range shown in two labels and the set of account names ticked in a list of checkboxes.
 * reload refreshes the labels and rebuilds the checkbox list from the accounts the loader returns,
 * or reports the loader's error. The date pickers write start and end times into the same filter,
 * and generate and cancel hand control back to the activity. Checkbox and error updates are
 * skipped once stopped is set.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.text.format.DateFormat;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmetix.budget.base.data.model.DbAccount;
import com.ralmetix.budget.base.ui.activity.BalanceReportActivity;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

public class BalanceReportFilterBase extends DialogBaseFragment {

	/**
	 * One Calendar shared by both date pickers; each picker reloads it from the filter before
	 * showing.
	 */
	final Calendar calendar = Calendar.getInstance();

	LinearLayout accountsContainer;

	TextView fromDateView;

	TextView toDateView;

	public static BalanceReportFilterBase createFragment() {
		return BalanceReportFilterFragment.newFactory().create();
	}

	protected void reload() {
		updateDateLabels();
		loadAccounts();
	}

	protected void loadAccounts() {
		AccountsLoader loader = new AccountsLoader(true, false, true);
		BudgetRepository.injectInto(loader);

		if (!loader.isValid()) {
			// The subtitle becomes the dialog text and the title becomes the error-tracking tag in
			// showErrorDialog.
			showError(loader.getSubtitle(), loader.getTitle());
			return;
		}

		final List<String> accounts = new LinkedList<String>();
		for (DbAccount account : loader.getResult()) {
			accounts.add(account.getName());
		}
		showAccounts(accounts);
	}

	protected void showAccounts(List<String> accounts) {
		if (stopped) {
			return;
		}

		accountsContainer.removeAllViews();
		final CashFlowFilter filter = getFilterState();
		for (final String accountName : accounts) {
			CheckBox v = new CheckBox(getActivity());
			v.setText(accountName);
			// The listener adds a name only if it is absent and removes it only if it is present,
			// so accountNames never gets duplicates from repeated toggles.
			v.setChecked(filter.accountNames.contains(accountName));
			v.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {

					if (isChecked && !filter.accountNames.contains(accountName)) {
						filter.accountNames.add(accountName);
					} else if (!isChecked
							&& filter.accountNames.contains(accountName)) {
						filter.accountNames.remove(accountName);
					}
				}

			});
			accountsContainer.addView(v);
		}
	}

	protected void showError(String subtitle, String title) {
		if (stopped) {
			return;
		}
		showErrorDialog(subtitle, title);
	}

	private void updateDateLabels() {
		CashFlowFilter fl = getReportActivity().filter;
		if (fl == null) {
			return;
		}

		// Keeps start no later than end; for example, a start on day 10 and an end on day 5 are
		// swapped before the labels are drawn.
		if (fl.getStartDate().getTime() > fl.getEndDate().getTime())
			fl.swapDates();

		String toDate = DateFormat.getDateFormat(getActivity()).format(
				fl.getEndDate());
		toDateView.setText(toDate);

		String fromDate = DateFormat.getDateFormat(getActivity()).format(
				fl.getStartDate());
		fromDateView.setText(fromDate);
	}

	public BalanceReportActivity getReportActivity() {
		return (BalanceReportActivity) getActivity();
	}

	protected void pickFromDate() {
		BalanceReportActivity a = getReportActivity();
		// No picker opens while the activity is loading a report.
		if (a.isLoading())
			return;

		final CashFlowFilter fl = a.filter;
		calendar.setTime(fl.getStartDate());
		DatePickerDialog dlg = new DatePickerDialog(getActivity(),
				new DatePickerDialog.OnDateSetListener() {

					@Override
					public void onDateSet(DatePicker view, int year,
							int monthOfYear, int dayOfMonth) {
						// Hour and minute become 00:00 on the picked day. Seconds and milliseconds
						// become zero as well.
						calendar.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
						calendar.set(Calendar.MILLISECOND, 0);
						fl.setStartDate(calendar.getTime());
						updateDateLabels();
					}
				}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH));
		dlg.show();
	}

	protected void pickToDate() {
		BalanceReportActivity a = getReportActivity();
		if (a.isLoading())
			return;

		final CashFlowFilter fl = a.filter;
		calendar.setTime(fl.getEndDate());
		DatePickerDialog dlg = new DatePickerDialog(getActivity(),
				new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year,
							int monthOfYear, int dayOfMonth) {
						// Sets the end of the picked day, 23:59:59, so a range ending that day
						// includes it.
						calendar.set(year, monthOfYear, dayOfMonth, 23, 59, 59);
						fl.setEndDate(calendar.getTime());
						updateDateLabels();
					}
				}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH));
		dlg.show();
	}

	protected void generate() {
		getReportActivity().applyFilter();
	}

	protected void cancel() {
		getReportActivity().hideFilter();
	}

	private CashFlowFilter getFilterState() {
		return getReportActivity().filter;
	}

}
