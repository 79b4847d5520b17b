/*
 * Lets the user choose a period and the transaction types, then exports them as CSV. init sets the
 * period and asks reload for the first operation's date, and both date pickers share one Calendar
 * with their listeners. Send runs exportClicked, startExport, writeCsv and then exportFile. Save
 * runs selectFile, exportTransactions, writeCsv and then refresh. Failures go to showError.
 * ExportTransactionsActivity_ overrides reload, setDate, showError, startExport, exportFile,
 * exportTransactions and refresh, so calls to them from here go through those overrides.
 */
package com.ralmetix.budget.base.ui.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

import unnamed.BudgetRepository;
import unnamed.ChooseFileFragmentBase;
import unnamed.CsvExporter;
import unnamed.ExportEndDateListener;
import unnamed.ExportFileCallback;
import unnamed.ExportStartDateListener;
import unnamed.FirstOperationDate;
import unnamed.StringIds;

/**
 * CSV export of the transactions of a period and of the chosen types: saved to a chosen file, or
 * written to a file in the storage folder and handed to another app.
 */
public class ExportTransactionsActivity extends BaseActivity {

	/**
	 * The period given to the exporter: init sets both ends to now, and reload can move startDate
	 * back.
	 */
	public Date startDate;
	public Date endDate;
	/**
	 * Read only when Send is clicked; from there the values travel as plain booleans.
	 */
	public CheckBox incomeCheckBox;
	public CheckBox expenseCheckBox;
	public CheckBox transfersCheckBox;
	/**
	 * Bound by the subclass before init runs; updateDateLabels dereferences both.
	 */
	TextView startDateView;
	TextView endDateView;

	/** Shared by both date pickers and their listeners. */
	private final Calendar calendar = Calendar.getInstance();
	/**
	 * Non-null only while a Send export is in progress; showProgress and hideProgress keep it that
	 * way.
	 */
	private ProgressDialog progressDialog;

	public static void start(Context context) {
		ExportTransactionsActivity_.builder(context).launch();
	}

	// Entry points for the listener classes
	public static Calendar getCalendar(ExportTransactionsActivity activity) {
		return activity.calendar;
	}

	public static void updateDateButtons(ExportTransactionsActivity activity) {
		activity.updateDateLabels();
	}

	public static void hideProgress(ExportTransactionsActivity activity) {
		activity.hideProgress();
	}

	/** The period runs from the first operation's day (today until it is loaded) to now. */
	protected void init() {
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		endDate = new Date();
		// Both ends start at now, so the period is today only until reload answers; the labels are
		// set first so they show a date meanwhile.
		startDate = endDate;
		updateDateLabels();
		reload();
	}

	protected void reload() {
		FirstOperationDate task = new FirstOperationDate();
		BudgetRepository.injectInto(task);
		// A failed task shows its error; a null first date leaves the start at today.
		if (!task.isValid()) {
			showError(task.getSubtitle(), task.getTitle());
		} else if (task.getFirstOperationDate() != null) {
			setDate(task.getFirstOperationDate());
		}
	}

	protected void setDate(Date date) {
		// Skips the update once the activity is destroyed, because the result can arrive after the
		// screen has closed.
		if (!destroyed) {
			startDate = date;
			updateDateLabels();
		}
	}

	private void updateDateLabels() {
		// DateFormat.getDateFormat follows the user's date-format setting.
		startDateView.setText(DateFormat.getDateFormat(this).format(startDate));
		endDateView.setText(DateFormat.getDateFormat(this).format(endDate));
	}

	public void pickStartDate() {
		// The dialog opens on the current start date; Calendar.MONTH is zero-based, which is what
		// DatePickerDialog expects.
		calendar.setTime(startDate);
		new DatePickerDialog(this, new ExportStartDateListener(this), calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
	}

	public void pickEndDate() {
		calendar.setTime(endDate);
		new DatePickerDialog(this, new ExportEndDateListener(this), calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
	}

	/** Save: the chosen file comes back through ExportFileCallback. */
	public void selectFile() {
		ChooseFileFragmentBase dialog = ChooseFileFragmentBase.newInstance(getFileName(), null);
		dialog.setCallback(new ExportFileCallback(this));
		dialog.show(getSupportFragmentManager(), "dialog");
	}

	/** Send: writes the file in the storage folder, then hands it on in exportFile. */
	public void exportClicked() {
		// This dialog is closed by exportFile on success or by showError on failure.
		showProgress();
		startExport(startDate, endDate, incomeCheckBox.isChecked(), expenseCheckBox.isChecked(),
				transfersCheckBox.isChecked());
	}

	protected void startExport(Date from, Date to, boolean income, boolean expense, boolean transfers) {
		// The external storage root when it is mounted, otherwise the app's private files
		// directory.
		File folder = TextUtils.equals(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED)
				? Environment.getExternalStorageDirectory() : getFilesDir();
		// getFileName returns a fixed name, so every export targets the same path in that folder.
		File file = new File(folder, getFileName());
		// On failure writeCsv has already reported the error, so nothing is sent.
		if (writeCsv(file, from, to, income, expense, transfers)) {
			exportFile(file);
		}
	}

	protected void exportFile(File file) {
		if (!destroyed) {
			// Closes the dialog opened by exportClicked before the chooser appears.
			hideProgress();
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/csv");
			intent.putExtra(Intent.EXTRA_SUBJECT, getString(StringIds.export_operations_label));
			// Uri.fromFile gives the receiving app a file: URI of the written file.
			intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
			startActivity(Intent.createChooser(intent, getString(StringIds.export_operations_label)));
		}
	}

	public void exportTransactions(File file, Date from, Date to, boolean income, boolean expense, boolean transfers) {
		// The Save path shows no progress dialog; a successful write ends in the refresh toast.
		if (writeCsv(file, from, to, income, expense, transfers)) {
			refresh();
		}
	}

	protected void refresh() {
		if (!destroyed) {
			Toast.makeText(this, StringIds.transactions_exported, Toast.LENGTH_SHORT).show();
		}
	}

	protected void showError(String subtitle, String title) {
		if (!destroyed) {
			hideProgress();
			showErrorDialog(subtitle, title);
		}
	}

	private boolean writeCsv(File file, Date from, Date to, boolean income, boolean expense, boolean transfers) {
		// The task receives the repository through BudgetRepository.injectInto and reports its
		// outcome through isValid.
		CsvExporter task = new CsvExporter(file, from, to, expense, income, transfers);
		BudgetRepository.injectInto(task);
		// A failed task shows its error here and makes this return false, so neither exportFile
		// nor refresh runs.
		if (!task.isValid()) {
			showError(task.getSubtitle(), task.getTitle());
		}
		return task.isValid();
	}

	private String getFileName() {
		return "vizi_budget_transactions.csv";
	}

	private void showProgress() {
		// Prevents a second dialog if Send is clicked again while one is showing.
		if (progressDialog == null) {
			// No title, the export label as the message, indeterminate, and not cancelable by the
			// user.
			progressDialog = ProgressDialog.show(this, null, getString(StringIds.export_operations_label), true, false);
		}
	}

	private void hideProgress() {
		if (progressDialog != null) {
			progressDialog.cancel();
			// Cleared so the next export can open a new dialog.
			progressDialog = null;
		}
	}
}
