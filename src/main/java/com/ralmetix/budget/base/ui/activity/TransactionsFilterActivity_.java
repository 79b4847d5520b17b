/*
 * Android activity subclass that reads an item position from its launch extras, binds the filter
 * screen's views and click handlers whenever a content view is set, and moves work between
 * threads. onCreate reads the extras before super.onCreate, and setContentView inflates the filter
 * layout; each setContentView override then rebinds the fields and listeners. loadFilterData is
 * handed to a BackgroundExecutor, while showError and showFilterOptions are posted to a Handler.
 * The static callSuper methods and private super helpers let those runnables reach the superclass
 * bodies, because calling the overrides again would only hand the work off once more.
 */
package com.ralmetix.budget.base.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.actionbarsherlock.view.MenuItem;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.SdkVersionHelper;

import java.util.List;

import unnamed.LayoutIds;
import unnamed.SaveFilterClickListener;
import unnamed.CancelFilterClickListener;
import unnamed.PickStartDateClickListener;
import unnamed.PickEndDateClickListener;
import unnamed.ActivityStringRunnable;
import unnamed.ActivityListsRunnable;
import unnamed.ActivityRunnable;
import unnamed.TransactionsFilterIntentBuilder;
import unnamed.ViewIds;

public final class TransactionsFilterActivity_
    extends TransactionsFilterActivity {

  /**
   * Created along with the activity, so it is tied to the looper of the thread that constructed
   * it; showError and showFilterOptions post onto it.
   */
  private Handler handler_ = new Handler();

  // Entry points for the posted runnables to reach the superclass implementations.
  public static void callSuperLoadFilterData(TransactionsFilterActivity_ activity) {
    activity.superLoadFilterData();
  }

  public static void callSuperShowError(TransactionsFilterActivity_ activity, String error, String details) {
    activity.superShowError(error, details);
  }

  public static void callSuperShowFilterOptions(TransactionsFilterActivity_ activity, List budgets, List expenses, List incomes) {
    activity.superShowFilterOptions(budgets, expenses, incomes);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Runs before super.onCreate so presetIndex is already set before any superclass onCreate
    // logic runs.
    restoreExtras(savedInstanceState);
    super.onCreate(savedInstanceState);
    // Goes through the override below, which binds the view fields right after the layout is
    // inflated.
    this.setContentView(LayoutIds.activity_transactions_filter);
  }

  private void restoreExtras(Bundle authState) {
    saveFilter();
  }

  /**
   * Looks up every view field and attaches the four click listeners, then calls redirectIfNeeded
   * once everything is bound. findViewById returns null for ids missing from the current layout,
   * so the listener blocks check for null, while the field assignments may store null.
   */
  private void updateDateLabels() {
    expenseCategoryLayout = ((LinearLayout) findViewById(ViewIds.expenses_container));
    typeSpinner = ((Spinner) findViewById(ViewIds.operation_type_filter));
    fromDateView = ((TextView) findViewById(ViewIds.from_date));
    accountSpinner = ((Spinner) findViewById(ViewIds.accounts_filter));
    expenseCategorySpinner = ((Spinner) findViewById(ViewIds.expenses_filter));
    periodSpinner = ((Spinner) findViewById(ViewIds.date_filter));
    transferCheck = ((CheckBox) findViewById(ViewIds.transfer_check));
    periodLayout = ((LinearLayout) findViewById(ViewIds.custom_date_group));
    expenseCheck = ((CheckBox) findViewById(ViewIds.expense_check));
    incomeCategoryLayout = ((LinearLayout) findViewById(ViewIds.income_container));
    toDateView = ((TextView) findViewById(ViewIds.to_date));
    typeLayout = ((LinearLayout) findViewById(ViewIds.operation_type_group));
    accountLayout = ((LinearLayout) findViewById(ViewIds.accounts_container));
    incomeCheck = ((CheckBox) findViewById(ViewIds.income_check));
    searchEdit = ((EditText) findViewById(ViewIds.name));
    incomeCategorySpinner = ((Spinner) findViewById(ViewIds.income_filter));
    {
      View view = this.findViewById(ViewIds.ok);
      if (view!= null) {
        view.setOnClickListener(new SaveFilterClickListener(this));
      }
    }
    {
      View view = this.findViewById(ViewIds.to_date_group);
      if (view!= null) {
        view.setOnClickListener(new PickEndDateClickListener(this));
      }
    }
    {
      View view = this.findViewById(ViewIds.cancel);
      if (view!= null) {
        view.setOnClickListener(new CancelFilterClickListener(this));
      }
    }
    {
      View view = this.findViewById(ViewIds.from_date_group);
      if (view!= null) {
        view.setOnClickListener(new PickStartDateClickListener(this));
      }
    }
    redirectIfNeeded();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    updateDateLabels();
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    updateDateLabels();
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    updateDateLabels();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Before SDK level 5 the platform did not route the back key to onBackPressed, so the first
    // back key-down (keyCode 4, repeat count 0) is forwarded here by hand; repeats from a held key
    // are ignored.
    if (SdkVersionHelper.getSdkInt() <5) {
      if (keyCode == 4 && event.getRepeatCount() == 0) {
        onBackPressed();
      }
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * Returns an intent builder bound to the given context, used to launch this activity.
   */
  public static TransactionsFilterIntentBuilder create(Context context) {
    return new TransactionsFilterIntentBuilder(context);
  }

  /**
   * Copies the itemPosition extra into presetIndex when it is present. With no extras or no such
   * key the field keeps its current value, and a value of another type is logged and skipped
   * rather than thrown.
   */
  private void saveFilter() {
    Bundle extras_ = getIntent().getExtras();
    if (extras_!= null) {
      if (extras_.containsKey("com.ralmetix.budget.android.itemPosition")) {
        try {
          presetIndex = ((Integer) extras_.get("com.ralmetix.budget.android.itemPosition"));
        } catch (ClassCastException e) {
          Log.e("TransactionsFilterActivity_", "Could not cast extra to expected type, the field is left to its default value", e);
        }
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    // Re-reads the extra so that a replacement intent updates presetIndex as well.
    super.setIntent(newIntent);
    saveFilter();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The superclass gets the item first. If it declines, only the Up/home item is handled here,
    // through navigateUp, and every other id returns false so the framework can keep dispatching
    // it.
    boolean result_ = true;
    if (super.onOptionsItemSelected(item)) {
    } else {
      switch(item.getItemId()) {
        case (android.R.id.home) :
          navigateUp();
          break;
        default:
          result_ = false;
          break;
      }
    }
    return result_;
  }

  @Override
  public void showError(String error, String details) {
    handler_.post(new ActivityStringRunnable(this, error, details));
  }

  @Override
  public void showFilterOptions(List budgets, List expenses, List incomes) {
    handler_.post(new ActivityListsRunnable(this, budgets, expenses, incomes));
  }

  @Override
  public void loadFilterData() {
    // Runs the load off the calling thread instead of executing the superclass body inline.
    BackgroundExecutor.execute(new ActivityRunnable(this));
  }

  private void superLoadFilterData() {
    super.loadFilterData();
  }

  private void superShowError(String error, String details) {
    super.showError(error, details);
  }

  private void superShowFilterOptions(List budgets, List expenses, List incomes) {
    super.showFilterOptions(budgets, expenses, incomes);
  }

}
