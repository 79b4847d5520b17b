/*
 * Extends TransactionsActivity with view binding, intent extras and threading. onCreate reads the
 * date extra, runs the superclass onCreate and sets the layout. Each setContentView overload then
 * binds the views and listeners and calls initList, which starts the first load. loadTransactions
 * is queued on BackgroundExecutor, while showError and showTransactions are posted to the handler.
 * Each runnable returns through a static callSuper* method to the private super* method that runs
 * the superclass code.
 */
package com.ralmetix.budget.base.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.view.MenuItem;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.SdkVersionHelper;

import java.util.List;

import unnamed.LayoutIds;
import unnamed.OperationItem;
import unnamed.TransactionsAddClickListener;
import unnamed.TransactionsIdRunnable;
import unnamed.TransactionsIntentBuilder;
import unnamed.TransactionsItemClickListener;
import unnamed.TransactionsListRunnable;
import unnamed.TransactionsStringRunnable;
import unnamed.ViewIds;

/**
 * Day-transactions screen. Display calls are posted to the handler and loading is wrapped in a
 * runnable passed to BackgroundExecutor.execute.
 */
public final class TransactionsActivity_ extends TransactionsActivity {

	/**
	 * Bound to the Looper of the thread that constructs the activity, so posted display calls run
	 * there rather than on the BackgroundExecutor thread.
	 */
	private Handler handler = new Handler();

	// Entry points for the posted runnables to reach the superclass implementations
	public static void callSuperLoadTransactions(TransactionsActivity_ activity, long date) {
		activity.superLoadTransactions(date);
	}

	public static void callSuperShowError(TransactionsActivity_ activity, String error, String details) {
		activity.superShowError(error, details);
	}

	public static void callSuperShowTransactions(TransactionsActivity_ activity, List<OperationItem> operations, double balance, String currencyCode) {
		activity.superShowTransactions(operations, balance, currencyCode);
	}

	/**
	 * Extras come first, so dateMillis is already set when initList formats it into the title and
	 * starts the load.
	 */
	public void onCreate(Bundle savedInstanceState) {
		injectExtras_(savedInstanceState);
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_transactions);
	}

	private void injectExtras_(Bundle savedInstanceState) {
		showProgress();
	}

	/**
	 * This private method is separate from the superclass's private reload, which initList calls
	 * to start loading. The fields must be bound here first, because initList sets the adapter on
	 * listView.
	 */
	private void reload() {
	progressBar = findViewById(ViewIds.progress_bar);
	dataLayout = findViewById(ViewIds.data_layout);
	listView = (ListView) findViewById(ViewIds.list);
	totalView = (TextView) findViewById(ViewIds.total);
	{
	  View view = findViewById(ViewIds.add_transaction_btn);
	  if (view!= null) {
	    view.setOnClickListener(new TransactionsAddClickListener(this));
	  }
	}
	{
	  AdapterView adapterView = (AdapterView) findViewById(ViewIds.list);
	  if (adapterView!= null) {
	    adapterView.setOnItemClickListener(new TransactionsItemClickListener(this));
	  }
	}
		initList();
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		reload();
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		reload();
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		reload();
	}


	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// Only when SdkVersionHelper.getSdkInt() is below ECLAIR does a first back press call onBackPressed;
		// super.onKeyDown always runs.
		if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

	public static TransactionsIntentBuilder builder(Context context) {
		return new TransactionsIntentBuilder(context);
	}

	/**
	 * Reads only the date extra into dateMillis. Without it the field keeps -1, and a value of the
	 * wrong type is logged and also leaves it unchanged.
	 */
	private void showProgress() {
		Bundle extras_ = getIntent().getExtras();
		if (extras_!= null) {
			if (extras_.containsKey("com.ralmetix.budget.android.date")) {
				try {
        dateMillis = (Long) extras_.get("com.ralmetix.budget.android.date");
					} catch (ClassCastException e) {
						Log.e("TransactionsActivity_", "Could not cast extra to expected type, the field is left to its default value", e);
					}
				}
		}
	}

	@Override
	public void setIntent(Intent newIntent) {
		// A new intent updates dateMillis but does not reload the list.
		super.setIntent(newIntent);
		showProgress();
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		// Only items the superclass leaves unhandled reach the switch, where home returns true and
		// anything else returns false.
		boolean result = super.onOptionsItemSelected(item);
		if (!result) {
			result = true;
			switch (item.getItemId()) {
				case android.R.id.home:
					redirectIfNeeded();
					break;
				default:
					result = false;
					break;
			}
		}
		return result;
	}

	@Override
	public void showError(final String error, final String details) {
		handler.post(new TransactionsStringRunnable(this, error, details));
	}

	@Override
	public void showTransactions(final List<OperationItem> operations, final double balance, final String currencyCode) {
		handler.post(new TransactionsListRunnable(this, operations, balance, currencyCode));
	}

	@Override
	public void loadTransactions(final long date) {
		// The load runs outside this call; its result comes back through the overridden
		// showTransactions or showError, which post to the handler.
		BackgroundExecutor.execute(new TransactionsIdRunnable(this, date));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 1008:
				onAddResult(resultCode);
				break;
			default:
				break;
		}
	}

	/**
	 * Direct superclass calls, because invoking the overrides from the runnables would queue or
	 * post again instead of doing the work.
	 */
	private void superLoadTransactions(long date) {
		super.loadTransactions(date);
	}

	private void superShowError(String error, String details) {
		super.showError(error, details);
	}

	private void superShowTransactions(List<OperationItem> operations, double balance, String currencyCode) {
		super.showTransactions(operations, balance, currencyCode);
	}
}
