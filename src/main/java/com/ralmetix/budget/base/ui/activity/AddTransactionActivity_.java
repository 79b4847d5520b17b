/*
 * Opens the add-transaction screen with the values passed in its launch intent. It copies up to
 * six known extras (time, type index, starting amount, category, target account and account) into
 * inherited fields, puts in a single fragment-container layout and sets up the action bar. Extras
 * are read before super.onCreate, so the base class already sees them when it runs. If the intent
 * is replaced later, the extras are read again.
 */
package com.ralmetix.budget.base.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.view.MenuItem;
import com.googlecode.androidannotations.api.SdkVersionHelper;

import unnamed.AddTransactionActivityBuilder;
import unnamed.LayoutIds;

public final class AddTransactionActivity_
    extends AddTransactionActivity
{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The extras are copied into the fields before super.onCreate runs, so the base class's
        // creation code sees the passed values and not the defaults.
        initInjections(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Going through the overridden setContentView makes setupActionBar run once the layout
        // exists, which is after the extras are in place.
        setContentView(LayoutIds.activity_fragment_container);
    }

    private void initInjections(Bundle savedInstanceState) {
        showIncomeFragment();
    }

    private void afterSetContent() {
        setupActionBar();
    }

    /**
     * All three setContentView overloads run setupActionBar after the layout is in place, so
     * every later call runs it again.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        afterSetContent();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        afterSetContent();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        afterSetContent();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // onBackPressed only exists from API level 5, so on older platforms the first
        // (non-repeated) back press is sent to it here; the key event still goes on to
        // super.onKeyDown.
        if ((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Callers use the returned builder to put the extras that showIncomeFragment later reads.
     */
    public static AddTransactionActivityBuilder intentBuilder(Context context) {
        return new AddTransactionActivityBuilder(context);
    }

    /**
     * Despite its name, this method shows no fragment: it copies intent extras into fields. With
     * no extras bundle at all, nothing changes.
     */
    private void showIncomeFragment() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // Each key is handled the same way: if the key is absent, the field keeps its current
            // value; if the stored value has the wrong type, the failed cast is logged and the
            // field is also left as it was. For example, an Integer stored under the dateTime key
            // leaves timestamp unchanged.
            if (extras_.containsKey("com.ralmetix.budget.android.dateTime")) {
                try {
                    timestamp = ((Long)extras_.get("com.ralmetix.budget.android.dateTime"));
                } catch (ClassCastException e) {
                    Log.e("AddTransactionActivity_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("com.ralmetix.budget.android.type")) {
                try {
                    navigationIndex = ((Integer)extras_.get("com.ralmetix.budget.android.type"));
                } catch (ClassCastException e) {
                    Log.e("AddTransactionActivity_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("com.ralmetix.budget.android.initAmount")) {
                try {
                    amount = ((Double)extras_.get("com.ralmetix.budget.android.initAmount"));
                } catch (ClassCastException e) {
                    Log.e("AddTransactionActivity_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("com.ralmetix.budget.android.categoryId")) {
                try {
                    categoryId = ((Long)extras_.get("com.ralmetix.budget.android.categoryId"));
                } catch (ClassCastException e) {
                    Log.e("AddTransactionActivity_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("com.ralmetix.budget.android.destAccountId")) {
                try {
                    targetAccountId = ((Long)extras_.get("com.ralmetix.budget.android.destAccountId"));
                } catch (ClassCastException e) {
                    Log.e("AddTransactionActivity_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("com.ralmetix.budget.android.accountId")) {
                try {
                    accountId = ((Long)extras_.get("com.ralmetix.budget.android.accountId"));
                } catch (ClassCastException e) {
                    Log.e("AddTransactionActivity_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Reading again after super.setIntent makes getIntent return the new intent. Only keys
        // present in it overwrite fields; values from the earlier intent stay for the others.
        showIncomeFragment();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The base class gets the first chance at the item. Only the home (up) item is handled
        // here, through navigateUp; every other item returns false so the system keeps looking for
        // a handler.
        if (super.onOptionsItemSelected(item)) {
            return true;
        }
        switch (item.getItemId()) {
            case android.R.id.home:
                navigateUp();
                return true;
        }
        return false;
    }

}
