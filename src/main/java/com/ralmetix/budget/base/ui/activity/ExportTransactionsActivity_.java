/*
 * Wires the export screen's views and threads. Setting the content view binds the fields and click
 * listeners, then runs init. reload, startExport and exportTransactions are sent to
 * BackgroundExecutor, while setDate, showError, exportFile and refresh are posted to handler. The
 * queued tasks call back through the static entry points, which reach the superclass bodies
 * through the private super methods.
 */
package com.ralmetix.budget.base.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.actionbarsherlock.view.MenuItem;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.io.File;
import java.util.Date;

import unnamed.ExportButtonClickListener;
import unnamed.ExportDateTask;
import unnamed.ExportEndDateClickListener;
import unnamed.ExportFileTask;
import unnamed.ExportFullTask;
import unnamed.ExportIntentBuilder;
import unnamed.ExportNamedTask;
import unnamed.ExportRefreshTask;
import unnamed.ExportSelectFileClickListener;
import unnamed.ExportSimpleTask;
import unnamed.ExportStartDateClickListener;
import unnamed.ExportTransactionsTask;
import unnamed.LayoutIds;
import unnamed.ViewIds;

/**
 * Binds the views on setContentView. Loading and writing are handed to BackgroundExecutor, their
 * results are posted to handler.
 */
public final class ExportTransactionsActivity_ extends ExportTransactionsActivity {

	/**
	 * Created on the thread that constructs the activity, the UI thread, so runnables posted to it
	 * run there.
	 */
	private final Handler handler = new Handler();

	public static ExportIntentBuilder builder(Context context) {
		return new ExportIntentBuilder(context);
	}

	// Entry points for the posted tasks to run the superclass implementations
	public static void reload(ExportTransactionsActivity_ activity) {
		activity.superReload();
	}

	public static void setDate(ExportTransactionsActivity_ activity, Date date) {
		activity.superSetDate(date);
	}

	public static void showError(ExportTransactionsActivity_ activity, String subtitle, String title) {
		activity.superShowError(subtitle, title);
	}

	public static void startExport(ExportTransactionsActivity_ activity, Date from, Date to, boolean income, boolean expense, boolean transfers) {
		activity.superStartExport(from, to, income, expense, transfers);
	}

	public static void exportFile(ExportTransactionsActivity_ activity, File file) {
		activity.superExportFile(file);
	}

	public static void callExportTransactions(ExportTransactionsActivity_ activity, File file, Date from, Date to, boolean income, boolean expense, boolean transfers) {
		activity.superExportTransactions(file, from, to, income, expense, transfers);
	}

	public static void refresh(ExportTransactionsActivity_ activity) {
		activity.superRefresh();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binding and init happen inside setContentView, so the screen is ready when onCreate
		// returns.
		setContentView(LayoutIds.activity_export_transactions);
	}

	private void bindViews() {
		// The fields are assigned first because init, called last, formats both dates into
		// startDateView and endDateView.
		startDateView = (TextView) findViewById(ViewIds.from_date);
		endDateView = (TextView) findViewById(ViewIds.to_date);
		expenseCheckBox = (CheckBox) findViewById(ViewIds.expense_chk);
		incomeCheckBox = (CheckBox) findViewById(ViewIds.income_chk);
		transfersCheckBox = (CheckBox) findViewById(ViewIds.transfer_chk);
		// The two date rows, Save and Send each get a listener that holds this activity.
		findViewById(ViewIds.from_date_group).setOnClickListener(new ExportStartDateClickListener(this));
		findViewById(ViewIds.to_date_group).setOnClickListener(new ExportEndDateClickListener(this));
		findViewById(ViewIds.save).setOnClickListener(new ExportSelectFileClickListener(this));
		findViewById(ViewIds.send).setOnClickListener(new ExportButtonClickListener(this));
		init();
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// findViewById works only once the layout is set, so each overload binds afterwards.
		bindViews();
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		bindViews();
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		bindViews();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The superclass gets the first chance; otherwise the Up button closes the screen.
		if (super.onOptionsItemSelected(item)) {
			return true;
		}
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return false;
	}

	@Override
	public void reload() {
		// The base reload runs off the UI thread; its setDate and showError calls land on the
		// overrides below and return to the UI thread through handler.
		BackgroundExecutor.execute(new ExportSimpleTask(this));
	}

	@Override
	public void setDate(Date date) {
		// Posted because the base setDate updates the date labels.
		handler.post(new ExportDateTask(this, date));
	}

	@Override
	public void showError(String subtitle, String title) {
		// Posted because writeCsv and reload can call it from a background thread, and the base
		// version hides the progress dialog and opens an error dialog.
		handler.post(new ExportNamedTask(this, subtitle, title));
	}

	@Override
	public void startExport(Date from, Date to, boolean income, boolean expense, boolean transfers) {
		// exportClicked calls this on the UI thread after showing progress; the CSV is written in
		// the background, and exportFile brings the result back.
		BackgroundExecutor.execute(new ExportTransactionsTask(this, from, to, income, expense, transfers));
	}

	@Override
	public void exportFile(File file) {
		// The chooser is started from the UI thread.
		handler.post(new ExportFileTask(this, file));
	}

	@Override
	public void exportTransactions(File file, Date from, Date to, boolean income, boolean expense, boolean transfers) {
		// The Save path's write also runs in the background; success comes back through refresh.
		BackgroundExecutor.execute(new ExportFullTask(this, file, from, to, income, expense, transfers));
	}

	@Override
	public void refresh() {
		// The toast is shown from the UI thread.
		handler.post(new ExportRefreshTask(this));
	}

	/**
	 * These let a static entry point run the superclass body; calling the public method instead
	 * would reach the override above and queue the task again.
	 */
	private void superReload() {
		super.reload();
	}

	private void superSetDate(Date date) {
		super.setDate(date);
	}

	private void superShowError(String subtitle, String title) {
		super.showError(subtitle, title);
	}

	private void superStartExport(Date from, Date to, boolean income, boolean expense, boolean transfers) {
		super.startExport(from, to, income, expense, transfers);
	}

	private void superExportFile(File file) {
		super.exportFile(file);
	}

	private void superExportTransactions(File file, Date from, Date to, boolean income, boolean expense, boolean transfers) {
		super.exportTransactions(file, from, to, income, expense, transfers);
	}

	private void superRefresh() {
		super.refresh();
	}
}
