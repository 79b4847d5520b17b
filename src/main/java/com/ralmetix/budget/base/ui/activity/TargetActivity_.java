/*
 * Extends TargetActivity to bind views, read intent extras and move work between threads. onCreate
 * reads the title and targetId extras, runs the superclass onCreate, then sets the layout. Each
 * setContentView overload then binds the view fields, attaches the three click listeners and calls
 * initView. loadTarget and closeGoal are queued on BackgroundExecutor, while the display calls are
 * posted to a Handler created with the activity.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.SdkVersionHelper;

import com.ralmetix.budget.base.data.model.DbTarget;

import java.util.Date;

import com.ralmetix.budget.android.R;

import unnamed.AltLayoutIds;
import unnamed.LayoutIds;
import unnamed.TargetDateRunnable;
import unnamed.TargetFirstClickListener;
import unnamed.TargetIdDeleteRunnable;
import unnamed.TargetIdRunnable;
import unnamed.TargetIntentBuilder;
import unnamed.TargetSecondClickListener;
import unnamed.TargetSimpleRunnable;
import unnamed.TargetStringRunnable;
import unnamed.TargetThirdClickListener;
import unnamed.ViewIds;

/**
 * Shows a goal and its progress. Display calls (showError, showTarget, showClosedAndFinish) are
 * posted to the handler, and loadTarget and closeGoal are wrapped in runnables passed to BackgroundExecutor.execute.
 * The runnables reach the superclass code through the static callSuper* methods below.
 */
public final class TargetActivity_ extends TargetActivity {

	/**
	 * Built with the no-argument constructor, so it is bound to the Looper of the thread that
	 * constructs the activity; every display call posted here runs on that thread.
	 */
	private Handler handler = new Handler();

	// Entry points for the posted runnables to reach the superclass implementations
	public static void callSuperShowClosedAndFinish(TargetActivity_ activity) {
		activity.superShowClosedAndFinish();
	}

	public static void callSuperLoadTarget(TargetActivity_ activity, long targetId) {
		activity.superLoadTarget(targetId);
	}

	public static void callSuperShowTarget(TargetActivity_ activity, DbTarget dbTarget, Date currentDate, int pendingCount) {
		activity.superShowTarget(dbTarget, currentDate, pendingCount);
	}

	public static void callSuperShowError(TargetActivity_ activity, String error, String details) {
		activity.superShowError(error, details);
	}

	public static void callSuperCloseGoal(TargetActivity_ activity, long targetId) {
		activity.superCloseGoal(targetId);
	}

	/**
	 * Extras are read before super.onCreate so title and targetId already hold intent values when
	 * the superclass runs; setContentView then triggers reload, which binds the views and calls
	 * initView.
	 */
	public void onCreate(Bundle savedInstanceState) {
		injectExtras_(savedInstanceState);
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_target);
	}

	/**
	 * Only the intent extras are read; savedInstanceState is passed in but not consulted.
	 */
	private void injectExtras_(Bundle savedInstanceState) {
		showLoading();
	}

	/**
	 * Runs after every setContentView overload, so views are re-bound and listeners re-attached
	 * for each new content view. initView runs last, after all fields are bound.
	 */
	private void reload() {
	// A view missing from the current layout leaves its field null, and initView at the end of
	// this method sees that null.
	contentView = findViewById(ViewIds.data_layout);
	loadingView = findViewById(ViewIds.progress_bar);
	progressText = (TextView) findViewById(ViewIds.progress_description);
	doneIcon = findViewById(ViewIds.close_btn);
	dateView = (TextView) findViewById(ViewIds.expected_date);
	priorityView = (TextView) findViewById(ViewIds.rest);
	descriptionView = (TextView) findViewById(ViewIds.description);
	progressBar = (ProgressBar) findViewById(ViewIds.amount_progress_bar);
	{
	  // Each listener is attached only if its view exists in the current layout, so a layout
	  // without one of these buttons is skipped rather than failing.
	  View view = findViewById(ViewIds.close_btn);
	  if (view!= null) {
	    view.setOnClickListener(new TargetFirstClickListener(this));
	  }
	}
	{
	  View view = findViewById(ViewIds.add_btn);
	  if (view!= null) {
	    view.setOnClickListener(new TargetSecondClickListener(this));
	  }
	}
	{
	  View view = findViewById(ViewIds.take_back_btn);
	  if (view!= null) {
	    view.setOnClickListener(new TargetThirdClickListener(this));
	  }
	}
		initView();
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
		// Only when SdkVersionHelper.getSdkInt() is below ECLAIR does a first, non-repeated back press call
		// onBackPressed. super.onKeyDown runs in every case.
		if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

	public static TargetIntentBuilder builder(Context context) {
		return new TargetIntentBuilder(context);
	}

	private Object castExtra(Object value) {
		return value;
	}

	/**
	 * Copies the title and targetId extras into fields. A missing extras Bundle or a missing key
	 * leaves the field unchanged, and a value of the wrong type is logged and also leaves the
	 * field as it was.
	 */
	private void showLoading() {
		Bundle extras_ = getIntent().getExtras();
		if (extras_!= null) {
			if (extras_.containsKey("com.ralmetix.budget.android.title")) {
				try {
        title = (String) castExtra(extras_.get("com.ralmetix.budget.android.title"));
					} catch (ClassCastException e) {
						Log.e("TargetActivity_", "Could not cast extra to expected type, the field is left to its default value", e);
					}
				}
			if (extras_.containsKey("com.ralmetix.budget.android.targetId")) {
				try {
        targetId = (Long) extras_.get("com.ralmetix.budget.android.targetId");
					} catch (ClassCastException e) {
						Log.e("TargetActivity_", "Could not cast extra to expected type, the field is left to its default value", e);
					}
				}
		}
	}

	@Override
	public void setIntent(Intent newIntent) {
		// A replacing intent updates title and targetId here, but nothing is reloaded or redrawn.
		super.setIntent(newIntent);
		showLoading();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The superclass receives the menu already holding the inflated items, and its return
		// value is passed through.
		getSupportMenuInflater().inflate(AltLayoutIds.activity_target, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		// The superclass gets the first chance; only an item it leaves unhandled reaches the
		// switch, where home and menu_edit return true and any other id returns false.
		boolean result = super.onOptionsItemSelected(item);
		if (!result) {
			result = true;
			switch (item.getItemId()) {
				case android.R.id.home:
					redirectIfNeeded();
					break;
				case R.id.menu_edit:
					openEditor();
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
		// Returns at once; the superclass showError runs later, when the handler runs the posted
		// runnable.
		handler.post(new TargetStringRunnable(this, error, details));
	}

	@Override
	public void showTarget(final DbTarget dbTarget, final Date currentDate, final int pendingCount) {
		handler.post(new TargetDateRunnable(this, dbTarget, currentDate, pendingCount));
	}

	@Override
	public void showClosedAndFinish() {
		handler.post(new TargetSimpleRunnable(this));
	}

	@Override
	public void loadTarget(final long targetId) {
		// The superclass loadTarget runs only when BackgroundExecutor.execute runs this runnable, not inside this call.
		BackgroundExecutor.execute(new TargetIdRunnable(this, targetId));
	}

	@Override
	public void closeGoal(final long targetId) {
		// As with loadTarget, the superclass closeGoal runs on the BackgroundExecutor rather than
		// inside this call.
		BackgroundExecutor.execute(new TargetIdDeleteRunnable(this, targetId));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The superclass sees the result first; then the request code picks one handler, and codes
		// other than the three listed are ignored.
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 1008:
				onGoalResult(resultCode);
				break;
			case 1015:
				onEditTargetResult(resultCode, data);
				break;
			case 1017:
				handleAddResult(resultCode, data);
				break;
			default:
				break;
		}
	}

	/**
	 * Calls the superclass directly, because calling the overridden method from a runnable would
	 * post or queue it again instead of doing the work.
	 */
	private void superShowClosedAndFinish() {
		super.showClosedAndFinish();
	}

	private void superLoadTarget(long targetId) {
		super.loadTarget(targetId);
	}

	private void superShowTarget(DbTarget dbTarget, Date currentDate, int pendingCount) {
		super.showTarget(dbTarget, currentDate, pendingCount);
	}

	private void superShowError(String error, String details) {
		super.showError(error, details);
	}

	private void superCloseGoal(long targetId) {
		super.closeGoal(targetId);
	}
}
