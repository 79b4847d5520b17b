/*
 * Edits an operation filter and then either applies it or cancels. redirectIfNeeded sets the
 * default date range from the first of the current month to now, attaches the spinner listeners
 * and calls loadFilterData. loadFilterData loads accounts and two category lists and hands them to
 * showFilterOptions, which builds one checked box per item. When presetIndex is set, the stored
 * filter at that index is restored onto the controls. apply turns spinner positions and box states
 * into a new OperationFilter through saveFilter, and the static accessors let the listener classes
 * reach the calendar, the dates and subcategory toggling.
 */
package com.ralmetix.budget.base.ui.activity;

import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralmetix.budget.base.data.model.DbAccount;
import com.ralmetix.budget.base.data.model.DbCategory;
import com.ralmetix.budget.base.data.model.DbSubcategory;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import unnamed.AccountVisibilityListener;
import unnamed.AccountsLoader;
import unnamed.BudgetRepository;
import unnamed.CategoriesLoader;
import unnamed.CategoryCheckBoxHolder;
import unnamed.CategoryCheckedListener;
import unnamed.CategoryToggleListener;
import unnamed.DateFilterType;
import unnamed.DimenIds;
import unnamed.EndDateSetListener;
import unnamed.ExpenseCategoryVisibilityListener;
import unnamed.FilterManager;
import unnamed.IncomeCategoryVisibilityListener;
import unnamed.OperationFilter;
import unnamed.PeriodVisibilityListener;
import unnamed.StartDateSetListener;
import org.apache.commons.lang3.StringUtils;
import unnamed.TypeVisibilityListener;

public class TransactionsFilterActivity extends BaseActivity {

	EditText searchEdit;

	Spinner periodSpinner;
	public LinearLayout periodLayout;

	Spinner typeSpinner;
	public LinearLayout typeLayout;

	Spinner accountSpinner;
	public LinearLayout accountLayout;

	Spinner expenseCategorySpinner;
	public LinearLayout expenseCategoryLayout;

	Spinner incomeCategorySpinner;
	public LinearLayout incomeCategoryLayout;

	/**
	 * -1 means there is no stored filter to restore; a value of 0 or more indexes FilterManager's
	 * filter list in showFilterOptions.
	 */
	int presetIndex = -1;

	/**
	 * Shared scratch calendar: redirectIfNeeded and both pickers reset it before use, and the
	 * listeners reach it through getCalendar.
	 */
	private final Calendar calendar = Calendar.getInstance();
	/**
	 * Null until redirectIfNeeded sets the default range, so updateDateLabels, which reads both
	 * dates, must not run before that.
	 */
	private Date fromDate;
	private Date toDate;

	CheckBox expenseCheck;
	CheckBox incomeCheck;
	CheckBox transferCheck;
	TextView fromDateView;
	TextView toDateView;

	/**
	 * Each holder pairs an id with its checkbox. Subcategory holders also carry parentId, and
	 * subcategoryItems keeps the subcategories of both expense and income categories in one list.
	 */
	private final List<CategoryCheckBoxHolder> accountItems = new LinkedList<CategoryCheckBoxHolder>();
	private final List<CategoryCheckBoxHolder> expenseCategoryItems = new LinkedList<CategoryCheckBoxHolder>();
	private final List<CategoryCheckBoxHolder> incomeCategoryItems = new LinkedList<CategoryCheckBoxHolder>();
	private final List<CategoryCheckBoxHolder> subcategoryItems = new LinkedList<CategoryCheckBoxHolder>();

	// Entry points for the listener classes to reach the private state
	public static Calendar getCalendar(TransactionsFilterActivity activity) {
		return activity.calendar;
	}

	/**
	 * Stores the date and returns it unchanged; the labels change only when refreshDateLabels is
	 * called.
	 */
	public static Date setFromDate(TransactionsFilterActivity activity, Date date) {
		activity.fromDate = date;
		return date;
	}

	public static void enableSubcategories(TransactionsFilterActivity activity, long id, boolean enabled) {
		activity.setSubcategoriesEnabled(id, enabled);
	}

	public static Date setToDate(TransactionsFilterActivity activity, Date date) {
		activity.toDate = date;
		return date;
	}

	public static void refreshDateLabels(TransactionsFilterActivity activity) {
		activity.updateDateLabels();
	}

	/**
	 * Launches filter editor
	 */
	public static void startFilter(Fragment fragment, int presetIndex, int requestCode) {
		// Started from the fragment, so the result goes to that fragment under requestCode.
		Intent intent = TransactionsFilterActivity_.create(fragment.getActivity()).setItemPosition(presetIndex).getIntent();
		fragment.startActivityForResult(intent, requestCode);
	}

	protected void redirectIfNeeded() {
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Setting the day to 1 keeps the current time of day, so the default start is the first of
		// this month at the present time and the end is now.
		calendar.setTime(new Date());
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		fromDate = calendar.getTime();
		toDate = new Date();
		// Must follow both assignments, since updateDateLabels reads both dates.
		updateDateLabels();
		typeSpinner.setOnItemSelectedListener(new TypeVisibilityListener(this));
		periodSpinner.setOnItemSelectedListener(new PeriodVisibilityListener(this));
		accountSpinner.setOnItemSelectedListener(new AccountVisibilityListener(this));
		expenseCategorySpinner.setOnItemSelectedListener(new ExpenseCategoryVisibilityListener(this));
		incomeCategorySpinner.setOnItemSelectedListener(new IncomeCategoryVisibilityListener(this));
		loadFilterData();
	}

	/**
	 * Each loader is injected and checked in turn. The first invalid one reports its subtitle as
	 * the error and its title as details and stops, so options appear only when all three loads
	 * succeed.
	 */
	protected void loadFilterData() {
		AccountsLoader accountsLoader = new AccountsLoader(true, false, true);
		BudgetRepository.injectInto(accountsLoader);
		if (!accountsLoader.isValid()) {
			showError(accountsLoader.getSubtitle(), accountsLoader.getTitle());
			return;
		}
		final List<DbAccount> dbAccounts = accountsLoader.getResult();
		CategoriesLoader expenseCategoriesLoader = new CategoriesLoader(false, true);
		BudgetRepository.injectInto(expenseCategoriesLoader);
		if (!expenseCategoriesLoader.isValid()) {
			showError(expenseCategoriesLoader.getSubtitle(), expenseCategoriesLoader.getTitle());
			return;
		}
		final List<DbCategory> expenseCategories = expenseCategoriesLoader.getCategories();
		CategoriesLoader incomeCategoriesLoader = new CategoriesLoader(false, false);
		BudgetRepository.injectInto(incomeCategoriesLoader);
		if (!incomeCategoriesLoader.isValid()) {
			showError(incomeCategoriesLoader.getSubtitle(), incomeCategoriesLoader.getTitle());
			return;
		}
		final List<DbCategory> incomeCategories = incomeCategoriesLoader.getCategories();
		showFilterOptions(dbAccounts, expenseCategories, incomeCategories);
	}

	protected void showFilterOptions(List<DbAccount> dbAccounts, List<DbCategory> expenseCategories, List<DbCategory> incomeCategories) {
		// Skips building views for an activity that is already destroyed.
		if (!destroyed) {
			for (DbAccount dbAccount : dbAccounts) {
				CheckBox checkBox = new CheckBox(this);
				checkBox.setText(dbAccount.getName());
				// Every box starts checked, so an untouched section selects everything.
				checkBox.setChecked(true);
				accountItems.add(new CategoryCheckBoxHolder(dbAccount.getId(), checkBox));
				accountLayout.addView(checkBox);
			}
			for (DbCategory dbExpenseCategory : expenseCategories) {
				CheckBox checkBox = new CheckBox(this);
				checkBox.setText(dbExpenseCategory.getName());
				checkBox.setChecked(true);
				checkBox.setOnCheckedChangeListener(new CategoryCheckedListener(this, dbExpenseCategory));
				expenseCategoryItems.add(new CategoryCheckBoxHolder(dbExpenseCategory.getId(), checkBox));
				expenseCategoryLayout.addView(checkBox);
				// Subcategory boxes sit in an indented vertical layout added just after their
				// parent's box. Each holder records the parent id so setSubcategoriesEnabled and
				// saveSubcategories can find them.
				LinearLayout linearLayout = new LinearLayout(this);
				linearLayout.setPadding(getResources().getDimensionPixelOffset(DimenIds.level_padding), 0, 0, 0);
				linearLayout.setOrientation(LinearLayout.VERTICAL);
				for (DbSubcategory dbSubcategory : dbExpenseCategory.getSubcategories()) {
					CheckBox sub = new CheckBox(this);
					sub.setText(dbSubcategory.getName());
					sub.setChecked(true);
					final CategoryCheckBoxHolder holder = new CategoryCheckBoxHolder(dbSubcategory.getId(), sub);
					holder.parentId = dbExpenseCategory.getId();
					subcategoryItems.add(holder);
					linearLayout.addView(sub);
				}
				expenseCategoryLayout.addView(linearLayout);
			}
			for (DbCategory dbIncomeCategory : incomeCategories) {
				CheckBox checkBox = new CheckBox(this);
				checkBox.setText(dbIncomeCategory.getName());
				checkBox.setChecked(true);
				checkBox.setOnCheckedChangeListener(new CategoryToggleListener(this, dbIncomeCategory));
				incomeCategoryItems.add(new CategoryCheckBoxHolder(dbIncomeCategory.getId(), checkBox));
				incomeCategoryLayout.addView(checkBox);
				LinearLayout linearLayout = new LinearLayout(this);
				linearLayout.setPadding(getResources().getDimensionPixelOffset(DimenIds.level_padding), 0, 0, 0);
				linearLayout.setOrientation(LinearLayout.VERTICAL);
				for (DbSubcategory dbSubcategory : dbIncomeCategory.getSubcategories()) {
					CheckBox sub = new CheckBox(this);
					sub.setText(dbSubcategory.getName());
					sub.setChecked(true);
					final CategoryCheckBoxHolder holder = new CategoryCheckBoxHolder(dbSubcategory.getId(), sub);
					holder.parentId = dbIncomeCategory.getId();
					subcategoryItems.add(holder);
					linearLayout.addView(sub);
				}
				incomeCategoryLayout.addView(linearLayout);
			}
			FilterManager filterManager = FilterManager.getInstance();
			// Restoring runs only after all boxes exist, because restoreFilter sets their checked
			// state by id.
			if (presetIndex >= 0) {
				restoreFilter(filterManager.getFilters().get(presetIndex));
			}
		}
	}

	/**
	 * Matches by parentId alone across the shared subcategory list, so every subcategory under the
	 * given category id is enabled or disabled together.
	 */
	private void setSubcategoriesEnabled(long id, boolean enabled) {
		for (CategoryCheckBoxHolder subcategoryItem : subcategoryItems) {
			if (subcategoryItem.parentId == id) {
				subcategoryItem.checkBox.setEnabled(enabled);
			}
		}
	}

	/**
	 * The spinner positions here must match the ones saveFilter reads; for example, CUSTOM is
	 * position 4, and only that case restores the dates.
	 */
	private void restoreFilter(OperationFilter operationFilter) {
		searchEdit.setText(StringUtils.defaultString(operationFilter.name));
		switch (operationFilter.period) {
			case ALL:
				periodSpinner.setSelection(0);
				break;
			case TODAY:
				periodSpinner.setSelection(1);
				break;
			case CURRENT_WEEK:
				periodSpinner.setSelection(2);
				break;
			case CURRENT_PERIOD:
				periodSpinner.setSelection(3);
				break;
			case CUSTOM:
				periodSpinner.setSelection(4);
				fromDate = operationFilter.startDate;
				toDate = operationFilter.endDate;
				updateDateLabels();
				break;
			default:
				break;
		}
		// A section whose flag is off keeps its current spinner position and boxes. When the flag
		// is on, position 1 is selected and each box is checked only if its id is in the stored
		// set.
		if (operationFilter.typeFilterEnabled) {
			typeSpinner.setSelection(1);
			expenseCheck.setChecked(operationFilter.types.contains(0));
			incomeCheck.setChecked(operationFilter.types.contains(1));
			transferCheck.setChecked(operationFilter.types.contains(2));
		}
		if (operationFilter.accountFilterEnabled) {
			accountSpinner.setSelection(1);
			for (CategoryCheckBoxHolder accountItem : accountItems) {
				accountItem.checkBox.setChecked(operationFilter.accountIds.contains(accountItem.id));
			}
		}
		if (operationFilter.categoryFilterForType0) {
			expenseCategorySpinner.setSelection(1);
			for (CategoryCheckBoxHolder expenseCategoryItem : expenseCategoryItems) {
				expenseCategoryItem.checkBox.setChecked(operationFilter.categoryIdsForType0.contains(expenseCategoryItem.id));
			}
		}
		if (operationFilter.categoryFilterForType1) {
			incomeCategorySpinner.setSelection(1);
			for (CategoryCheckBoxHolder incomeCategoryItem : incomeCategoryItems) {
				incomeCategoryItem.checkBox.setChecked(operationFilter.categoryIdsForType1.contains(incomeCategoryItem.id));
			}
		}
		// Only subcategories whose parent has an entry in subcategoryIds are changed; the others
		// stay checked as built.
		for (CategoryCheckBoxHolder subcategoryItem : subcategoryItems) {
			if (operationFilter.subcategoryIds.containsKey(subcategoryItem.parentId)) {
				subcategoryItem.checkBox.setChecked(operationFilter.subcategoryIds.get(subcategoryItem.parentId).contains(subcategoryItem.id));
			}
		}
	}

	protected void showError(String error, String details) {
		if (!destroyed) {
			showErrorDialog(error, details);
		}
	}

	private void updateDateLabels() {
		// Keeps fromDate no later than toDate by swapping them. A start of 5000 ms and an end of
		// 3000 ms become a start of 3000 and an end of 5000, so a reversed pick still gives a
		// valid range.
		if (fromDate.getTime() > toDate.getTime()) {
			Date temp = fromDate;
			fromDate = toDate;
			toDate = temp;
		}
		toDateView.setText(DateFormat.getDateFormat(this).format(toDate));
		fromDateView.setText(DateFormat.getDateFormat(this).format(fromDate));
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	protected void navigateUp() {
		MainActivity.start(this);
	}

	public void showFromDatePicker() {
		// The shared calendar is reset to the current start so the dialog opens on that day;
		// Calendar.MONTH is zero-based, which is what DatePickerDialog expects.
		calendar.setTime(fromDate);
		new DatePickerDialog(this, new StartDateSetListener(this),
				calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH)).show();
	}

	public void showToDatePicker() {
		// Same as the start picker, but seeded from toDate and answered by the end-date listener.
		calendar.setTime(toDate);
		new DatePickerDialog(this, new EndDateSetListener(this),
				calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH)).show();
	}

	public void cancel() {
		setResult(RESULT_CANCELED);
		finish();
	}

	/**
	 * saveFilter runs before setResult and finish, so the filter is stored before the activity
	 * ends.
	 */
	public void apply() {
		saveFilter();
		setResult(RESULT_OK);
		finish();
	}

	private void saveFilter() {
		OperationFilter operationFilter = new OperationFilter();
		// Positions 0 to 4 map to period types in the same order restoreFilter uses. Only CUSTOM
		// copies the picked dates, and any other position leaves period at the OperationFilter
		// default.
		switch (periodSpinner.getSelectedItemPosition()) {
			case 0:
				operationFilter.period = DateFilterType.ALL;
				break;
			case 1:
				operationFilter.period = DateFilterType.TODAY;
				break;
			case 2:
				operationFilter.period = DateFilterType.CURRENT_WEEK;
				break;
			case 3:
				operationFilter.period = DateFilterType.CURRENT_PERIOD;
				break;
			case 4:
				operationFilter.period = DateFilterType.CUSTOM;
				operationFilter.startDate = fromDate;
				operationFilter.endDate = toDate;
				break;
			default:
				break;
		}
		// For each of the four optional sections, position 0 turns the section off, and position 1
		// turns it on and collects the checked items.
		switch (typeSpinner.getSelectedItemPosition()) {
			case 0:
				operationFilter.typeFilterEnabled = false;
				break;
			case 1:
				operationFilter.typeFilterEnabled = true;
				saveTypes(operationFilter);
				break;
			default:
				break;
		}
		switch (accountSpinner.getSelectedItemPosition()) {
			case 0:
				operationFilter.accountFilterEnabled = false;
				break;
			case 1:
				operationFilter.accountFilterEnabled = true;
				saveAccounts(operationFilter);
				break;
			default:
				break;
		}
		switch (expenseCategorySpinner.getSelectedItemPosition()) {
			case 0:
				operationFilter.categoryFilterForType0 = false;
				break;
			case 1:
				operationFilter.categoryFilterForType0 = true;
				saveExpenseCategories(operationFilter);
				break;
			default:
				break;
		}
		switch (incomeCategorySpinner.getSelectedItemPosition()) {
			case 0:
				operationFilter.categoryFilterForType1 = false;
				break;
			case 1:
				operationFilter.categoryFilterForType1 = true;
				saveIncomeCategories(operationFilter);
				break;
			default:
				break;
		}
		// The filter becomes the current one whatever the search text says. It is also saved under
		// a name only when that text is non-empty, and the name is set on the same object after
		// setCurrentFilter.
		FilterManager filterManager = FilterManager.getInstance();
		filterManager.setCurrentFilter(operationFilter);
		Editable editable = searchEdit.getText();
		if (!TextUtils.isEmpty(editable)) {
			assert editable != null;
			operationFilter.name = editable.toString();
			filterManager.saveFilter(operationFilter);
		}
	}

	/**
	 * A checked category with subcategories counts only if at least one of its subcategories is
	 * checked. For category 7 with subcategories 70 and 71 both unchecked, saveSubcategories adds
	 * no entry for 7, so 7 is left out of categoryIdsForType1.
	 */
	private void saveIncomeCategories(OperationFilter operationFilter) {
		for (CategoryCheckBoxHolder incomeCategoryItem : incomeCategoryItems) {
			if (incomeCategoryItem.checkBox.isChecked()) {
				final long id = incomeCategoryItem.id;
				if (hasSubcategories(id)) {
					saveSubcategories(operationFilter, id);
					if (operationFilter.subcategoryIds.containsKey(id)) {
						operationFilter.categoryIdsForType1.add(id);
					}
				} else {
					operationFilter.categoryIdsForType1.add(id);
				}
			}
		}
	}

	/**
	 * Collects the checked subcategories of one parent and records them only when the list is
	 * non-empty, which callers then test with containsKey.
	 */
	private void saveSubcategories(OperationFilter operationFilter, long id) {
		List<Long> subcategories = new LinkedList<Long>();
		for (CategoryCheckBoxHolder subcategoryItem : subcategoryItems) {
			if (subcategoryItem.parentId == id && subcategoryItem.checkBox.isChecked()) {
				subcategories.add(subcategoryItem.id);
			}
		}
		if (!subcategories.isEmpty()) {
			operationFilter.subcategoryIds.put(id, subcategories);
		}
	}

	/**
	 * Linear scan that stops at the first subcategory holder with this parent id.
	 */
	private boolean hasSubcategories(long id) {
		for (CategoryCheckBoxHolder subcategoryItem : subcategoryItems) {
			if (subcategoryItem.parentId == id) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Same rule as saveIncomeCategories, writing to categoryIdsForType0.
	 */
	private void saveExpenseCategories(OperationFilter operationFilter) {
		for (CategoryCheckBoxHolder expenseCategoryItem : expenseCategoryItems) {
			if (expenseCategoryItem.checkBox.isChecked()) {
				final long id = expenseCategoryItem.id;
				if (hasSubcategories(id)) {
					saveSubcategories(operationFilter, id);
					if (operationFilter.subcategoryIds.containsKey(id)) {
						operationFilter.categoryIdsForType0.add(id);
					}
				} else {
					operationFilter.categoryIdsForType0.add(id);
				}
			}
		}
	}

	/**
	 * Adds the id of every checked account box; unchecked boxes are left out.
	 */
	private void saveAccounts(OperationFilter operationFilter) {
		for (CategoryCheckBoxHolder holder : accountItems) {
			if (holder.checkBox.isChecked()) {
				operationFilter.accountIds.add(holder.id);
			}
		}
	}

	/**
	 * The expense, income and transfer boxes map to codes 0, 1 and 2, the same codes restoreFilter
	 * tests.
	 */
	private void saveTypes(OperationFilter operationFilter) {
		if (expenseCheck.isChecked()) {
			operationFilter.types.add(0);
		}
		if (incomeCheck.isChecked()) {
			operationFilter.types.add(1);
		}
		if (transferCheck.isChecked()) {
			operationFilter.types.add(2);
		}
	}

}
