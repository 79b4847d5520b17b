/*
 * Ties AddIncomeActivity to the activity lifecycle and its threads. onCreate reads the
 * operationText extra before super.onCreate and then sets the fragment container layout. Every
 * setContentView overload calls loadOperationFragment, which decodes that text. Choosing delete
 * opens confirmDelete. The delete itself runs on BackgroundExecutor, and its result or error is
 * handled on the handler's thread.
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

import unnamed.AddIncomeActivityIntentBuilder;
import unnamed.AltLayoutIds;
import unnamed.IncomeDeleteOperationTask;
import unnamed.IncomeDeleteResultRunnable;
import unnamed.IncomeShowMessageRunnable;
import unnamed.LayoutIds;
import unnamed.ViewIds;

/**
 * Posts showMessage and onDeleteResult to the handler and hands deleteOperation to BackgroundExecutor.execute. Base
 * versions are reached through the static callSuper methods.
 */
public final class AddIncomeActivity_ extends AddIncomeActivity
{
    /**
     * Bound to the looper of the thread that constructs the activity, so posted runnables run
     * there rather than on the executor's thread.
     */
    private Handler handler = new Handler();

    // Entry points for the posted runnables to reach the base implementations.
    public static void callSuperDeleteOperation(AddIncomeActivity_ activity) {
        activity.superDeleteOperation();
    }

    public static void callSuperShowMessage(AddIncomeActivity_ activity, String subtitle, String title) {
        activity.superShowMessage(subtitle, title);
    }

    public static void callSuperOnDeleteResult(AddIncomeActivity_ activity, boolean invalid) {
        activity.superOnDeleteResult(invalid);
    }

    public void onCreate(Bundle savedInstanceState) {
        // Reading extras first is required, because setContentView below decodes operationText.
        restoreIntentExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_fragment_container);
    }

    /**
     * savedInstanceState is not used; after recreation operationText comes from the intent again.
     */
    private void restoreIntentExtras(Bundle savedInstanceState) {
        readIntentExtras();
    }

    private void setupFragment() {
        loadOperationFragment();
    }

    /**
     * Each overload decodes the operation and adds a fragment, so calling setContentView again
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
        // Below API level 5 the back key (code 4) does not reach onBackPressed, so its first,
        // non-repeated press calls it here. super still receives the event.
        if ((SdkVersionHelper.getSdkInt() < 5) && (4 == keyCode) && (0 == event.getRepeatCount())) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    public static AddIncomeActivityIntentBuilder createIntent(Context context) {
        return new AddIncomeActivityIntentBuilder(context);
    }

    /**
     * Returns its argument unchanged. The String cast on its result throws ClassCastException for
     * an extra of another type.
     */
    private Object identity(Object value) {
        return value;
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        // A missing key or a value that is not a String leaves operationText as it was; the second
        // case is also logged.
        if (extras != null && extras.containsKey("com.ralmetix.budget.android.operationText")) {
                try {
                    operationText = (String) identity(extras.get("com.ralmetix.budget.android.operationText"));
                    return;
                } catch (ClassCastException e) {
                    Log.e("AddIncomeActivity_", "Could not cast extra to expected type, the field is left to its default value", e);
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
        getSupportMenuInflater().inflate(AltLayoutIds.activity_add_income, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // If super handled the item, this returns true. Delete and home are handled here and
        // return true; any other id returns false.
        if (!super.onOptionsItemSelected(item)) {
            int itemId = item.getItemId();
            if (itemId == ViewIds.menu_delete) {
                confirmDelete();
            } else if (itemId == android.R.id.home) {
                navigateUp();
            } else {
                return false;
            }
            return true;
        }
        return true;
    }

    public void showMessage(String subtitle, String title) {
        handler.post(new IncomeShowMessageRunnable(this, subtitle, title));
    }

    public void onDeleteResult(boolean invalid) {
        handler.post(new IncomeDeleteResultRunnable(this, invalid));
    }

    public void deleteOperation() {
        // The base deleteOperation runs on a background thread. Its showMessage or onDeleteResult
        // calls hit the overrides above and are posted to the handler.
        BackgroundExecutor.execute(new IncomeDeleteOperationTask(this));
    }

    /**
     * Direct calls to the base methods. Going through the public overrides would only post or
     * schedule again.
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
