/*
 * Ties AddExpenseActivity to the activity lifecycle and its threads. onCreate reads the
 * operationText extra before super.onCreate and then sets the fragment container layout. Each
 * setContentView overload then calls loadOperationFragment, which needs that text. The delete menu
 * item leads to confirmDelete. The delete itself runs off the main thread, and its toast, result
 * or error dialog are handled on the handler's thread.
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

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.SdkVersionHelper;

import unnamed.AddExpenseActivityIntentBuilder;
import unnamed.AltLayoutIds;
import unnamed.DeleteOperationTask;
import unnamed.ExpenseShowMessageRunnable;
import unnamed.LayoutIds;
import unnamed.OnDeleteResultRunnable;
import unnamed.ViewIds;

/**
 * Posts onDeleteResult and showMessage to the handler and hands deleteOperation to BackgroundExecutor.execute. The
 * static callSuper methods reach the base versions.
 */
public final class AddExpenseActivity_ extends AddExpenseActivity
{
    /**
     * Bound to the looper of the thread that constructs the activity, so posted runnables run
     * there and not on the executor's thread.
     */
    private Handler handler = new Handler();

    // Entry points for the posted runnables to reach the base implementations.
    public static void callSuperDeleteOperation(AddExpenseActivity_ activity) {
        activity.superDeleteOperation();
    }

    public static void callSuperShowMessage(AddExpenseActivity_ activity, String subtitle, String title) {
        activity.superShowMessage(subtitle, title);
    }

    public static void callSuperOnDeleteResult(AddExpenseActivity_ activity, boolean invalid) {
        activity.superOnDeleteResult(invalid);
    }

    public void onCreate(Bundle savedInstanceState) {
        // operationText must be read before setContentView triggers the decoding of the operation.
        restoreIntentExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_fragment_container);
    }

    /**
     * savedInstanceState is ignored; operationText always comes from the current intent.
     */
    private void restoreIntentExtras(Bundle savedInstanceState) {
        readIntentExtras();
    }

    private void setupFragment() {
        loadOperationFragment();
    }

    /**
     * Every overload decodes the operation and adds a fragment, so a second call decodes again and
     * adds another fragment.
     */
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        setupFragment();
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        setupFragment();
    }

    public void setContentView(View view) {
        super.setContentView(view);
        setupFragment();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the back key (code 4) is not routed to onBackPressed, so its first,
        // non-repeated press calls it here before super handles the event.
        if ((SdkVersionHelper.getSdkInt() < 5) && (4 == keyCode) && (0 == event.getRepeatCount())) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    public static AddExpenseActivityIntentBuilder createIntent(Context context) {
        return new AddExpenseActivityIntentBuilder(context);
    }

    /**
     * Returns its argument unchanged. The String cast applied to its result is where an extra of
     * the wrong type throws ClassCastException.
     */
    private Object identity(Object value) {
        return value;
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        // A missing key leaves operationText unchanged. A non-String value is logged and also
        // leaves it unchanged.
        if (extras != null && extras.containsKey("com.ralmetix.budget.android.operationText")) {
                try {
                    operationText = (String) identity(extras.get("com.ralmetix.budget.android.operationText"));
                    return;
                } catch (ClassCastException e) {
                    Log.e("AddExpenseActivity_", "Could not cast extra to expected type, the field is left to its default value", e);
                    return;
                }
        }
    }

    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-read so that operationText follows the new intent.
        readIntentExtras();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(AltLayoutIds.activity_add_expense, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // If super handled the item, this returns true. Home and delete are handled here; any
        // other id returns false.
        if (!super.onOptionsItemSelected(item)) {
            int itemId = item.getItemId();
            if (itemId == android.R.id.home) {
                navigateUp();
            } else if (itemId == ViewIds.menu_delete) {
                confirmDelete();
            } else {
                return false;
            }
            return true;
        }
        return true;
    }

    public void onDeleteResult(boolean invalid) {
        handler.post(new OnDeleteResultRunnable(this, invalid));
    }

    public void showMessage(String subtitle, String title) {
        handler.post(new ExpenseShowMessageRunnable(this, subtitle, title));
    }

    public void deleteOperation() {
        // The base deleteOperation runs on a background thread. Its calls to onDeleteResult or
        // showMessage reach the overrides above and are posted to the handler.
        BackgroundExecutor.execute(new DeleteOperationTask(this));
    }

    /**
     * These call the base methods directly. The public overrides would only post or schedule
     * again.
     */
    private void superDeleteOperation() {
        super.deleteOperation();
    }

    private void superShowMessage(String subtitle, String title) {
        super.showMessage(subtitle, title);
    }

    private void superOnDeleteResult(boolean invalid) {
        super.onDeleteResult(invalid);
    }
}
