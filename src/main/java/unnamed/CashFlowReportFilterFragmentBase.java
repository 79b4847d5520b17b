/*
 * Filter dialog for the cash-flow report that reads and writes the CashFlowFilter held by the
 * hosting CashFlowReportActivity, so every change lands directly in that shared object. initViews
 * must run after the four view fields are assigned. It syncs the group-by check box, shows the
 * normalised date range and loads the account names, which become one check box each. The date
 * pickers set the start to the first second of the chosen day and the end to 23:59:59 of its day.
 * Generate and cancel hand control back to the activity.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmetix.budget.base.data.model.DbAccount;
import com.ralmetix.budget.base.ui.activity.CashFlowReportActivity;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CashFlowReportFilterFragmentBase extends DialogBaseFragment
{
	public static CashFlowReportFilterFragmentBase newInstance()
	{
		return CashFlowReportFilterFragment.builder().build();
	}

	private CashFlowFilter getReport()
	{
		// Casts the host, so a host of any other activity type throws ClassCastException; the
		// returned field is the activity's own filter object.
		return ((CashFlowReportActivity) getActivity()).filter;
	}

	/*
	 * ########## INJECTED CONTROLS ##########
	 */

	TextView fromDateText;
	TextView toDateText;
	CheckBox groupByAccountCheck;
	LinearLayout accountsContainer;

	protected void initViews()
	{
		// The state is set before the listener is attached, so this initial setChecked does not
		// write back into the filter.
		groupByAccountCheck.setChecked(getReport().groupByAccount);
		groupByAccountCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton button, boolean checked)
			{
				getReport().groupByAccount = checked;
			}
		});

		updateDates();
		loadAccounts();
	}

	protected void loadAccounts()
	{
		AccountsLoader loader = new AccountsLoader(true, false, true);
		BudgetRepository.injectInto(loader);
		// The loader's validity decides between listing account names and showing the loader's
		// subtitle and title as an error.
		if (loader.isValid())
		{
			List<String> names = new ArrayList<String>();
			// The loader result is cast unchecked and assumed to be a list of DbAccount.
			for (DbAccount account : (List<DbAccount>) loader.getResult())
			{
				names.add(account.getName());
			}
			showAccounts(names);
		}
		else
		{
			showError(loader.getSubtitle(), loader.getTitle());
		}
	}

	protected void showAccounts(List accounts)
	{
		// Once stopped is set, the list is left untouched.
		if (!stopped)
		{
			// Clearing first keeps repeated loads from stacking duplicate check boxes.
			accountsContainer.removeAllViews();

			final CashFlowFilter filter = getReport();
			for (final String accountName : (List<String>) accounts)
			{
				CheckBox checkBox = new CheckBox(getActivity());
				checkBox.setText(accountName);
				// A box starts checked when its name is already in the filter, for example a saved
				// "Cash" entry checks the "Cash" box; this happens before the listener is
				// attached, so it adds nothing.
				checkBox.setChecked(filter.accountNames.contains(accountName));
				checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
				{
					@Override
					public void onCheckedChanged(CompoundButton button, boolean checked)
					{
						// The contains checks keep each account name in accountNames at most
						// once. Accounts are matched by name, not by identity.
						if (checked && !filter.accountNames.contains(accountName))
						{
							filter.accountNames.add(accountName);
						}
						else if (!checked && filter.accountNames.contains(accountName))
						{
							filter.accountNames.remove(accountName);
						}
					}
				});
				accountsContainer.addView(checkBox);
			}
		}
	}

	/*
	 * ########## DATE SELECTORS ##########
	 */

	final Calendar calendar = Calendar.getInstance();

	private void updateDates()
	{
		CashFlowFilter filter = getReport();
		// Nothing is shown when the activity has no filter.
		if (filter != null)
		{
			// Reversed bounds are swapped, so a start on day 10 and an end on day 1 display as day
			// 1 to day 10.
			if (filter.getStartDate().getTime() > filter.getEndDate().getTime())
			{
				filter.swapDates();
			}
			// Formats with the device's date format setting.
			DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(getActivity());
			String toDate = dateFormat.format(filter.getEndDate());
			toDateText.setText(toDate);
			String fromDate = dateFormat.format(filter.getStartDate());
			fromDateText.setText(fromDate);
		}
	}

	protected void showFromDatePicker()
	{
		// Picker taps are ignored while the activity reports loading.
		if (!getReportActivity().isLoading())
		{
			final CashFlowFilter filter = getReport();
			// The shared calendar is seeded with the current start so the dialog opens on it.
			calendar.setTime(filter.getStartDate());
			DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener()
			{
				@Override
				public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth)
				{
					// The from date starts at 00:00:00.000 of the chosen day; monthOfYear is
					// zero-based, as Calendar expects.
					calendar.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
					calendar.set(Calendar.MILLISECOND, 0);
					filter.setStartDate(calendar.getTime());
					updateDates();
				}
			};
			DatePickerDialog dialog = new DatePickerDialog(getActivity(), listener, calendar.get(Calendar.YEAR), calendar
					.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
			dialog.show();
		}
	}

	protected void showToDatePicker()
	{
		if (!getReportActivity().isLoading())
		{
			final CashFlowFilter filter = getReport();
			calendar.setTime(filter.getEndDate());
			DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener()
			{
				@Override
				public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth)
				{
					// The end is pushed to 23:59:59 so that entries made during the chosen day
					// fall inside the range.
					calendar.set(year, monthOfYear, dayOfMonth, 23, 59, 59);
					filter.setEndDate(calendar.getTime());
					updateDates();
				}
			};

			DatePickerDialog dialog = new DatePickerDialog(getActivity(), listener, calendar.get(Calendar.YEAR), calendar
					.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
			dialog.show();
		}
	}

	protected void generateReport()
	{
		getReportActivity().applyFilter();
	}

	protected void cancelReport()
	{
		getReportActivity().hideFilter();
	}

	/*
	 * ########## TOOLS ##########
	 */

	public CashFlowReportActivity getReportActivity()
	{
		// Same cast as getReport, so it needs the same host type.
		return (CashFlowReportActivity) super.getActivity();
	}

	protected void showError(final String subtitle, final String title)
	{
		// After the fragment is stopped, errors are dropped instead of shown.
		if (!stopped)
		{
			showErrorDialog(subtitle, title);
		}
	}
}
