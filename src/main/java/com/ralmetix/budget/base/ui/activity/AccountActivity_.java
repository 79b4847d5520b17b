/*
 * Ties AccountActivity to the activity lifecycle and its threads. onCreate reads the accountId
 * extra before calling super and then sets the pager layout. Every setContentView overload follows
 * with bindViews, which finds the pager and tab strip and calls setupPager. Loading then runs off
 * the main thread, and its tab or dialog updates come back through the handler. onActivityResult
 * sends create and edit results to the matching handler in the base class.
 */
package com.ralmetix.budget.base.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.astuetz.PagerSlidingTabStrip;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.SdkVersionHelper;

import java.util.List;

import unnamed.AccountActivityIntentBuilder;
import unnamed.AltLayoutIds;
import unnamed.LayoutIds;
import unnamed.LoadAccountsRunnable;
import unnamed.ShowAccountsRunnable;
import unnamed.ShowMessageRunnable;
import unnamed.ViewIds;

/**
 * Routes showAccounts and showMessage through the handler and hands loadAccounts to BackgroundExecutor.execute. The
 * posted runnables reach the base versions through the static callSuper methods.
 */
public final class AccountActivity_ extends AccountActivity
{
    /**
     * A Handler built without arguments binds to the looper of the thread that constructs the
     * activity. Posted runnables therefore run there, not on the executor's thread.
     */
    private Handler handler = new Handler();

    // Entry points for the posted runnables to reach the base implementations.
    public static void callSuperLoadAccounts(AccountActivity_ activity) {
        activity.superLoadAccounts();
    }

    public static void callSuperShowMessage(AccountActivity_ activity, String subtitle, String title) {
        activity.superShowMessage(subtitle, title);
    }

    public static void callSuperShowAccounts(AccountActivity_ activity, List accounts) {
        activity.superShowAccounts(accounts);
    }

    public void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate so selectedAccountId is set before the layout
        // triggers setupPager and loading.
        restoreIntentExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_view_pager);
    }

    /**
     * savedInstanceState is not used. After recreation selectedAccountId comes from the intent
     * again, not from a later edit.
     */
    private void restoreIntentExtras(Bundle savedInstanceState) {
        readIntentExtras();
    }

    /**
     * Both views must be assigned before setupPager, because showAccounts writes to the pager and
     * the tab strip.
     */
    private void bindViews() {
        viewPager = (ViewPager) findViewById(ViewIds.view_pager);
        tabStrip = (PagerSlidingTabStrip) findViewById(ViewIds.tabs);
        setupPager();
    }

    /**
     * Each setContentView overload binds views and calls setupPager, so a second call builds a new
     * adapter and loads again.
     */
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bindViews();
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindViews();
    }

    public void setContentView(View view) {
        super.setContentView(view);
        bindViews();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the back key (code 4) is not routed to onBackPressed, so its first,
        // non-repeated press calls it here. The event is still passed to super.
        if ((SdkVersionHelper.getSdkInt() < 5) && (4 == keyCode) && (0 == event.getRepeatCount())) {
            onBackPressed();
        }

        return super.onKeyDown(keyCode, event);
    }

    public static AccountActivityIntentBuilder createIntent(Context context) {
        return new AccountActivityIntentBuilder(context);
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        // Without the key, the field keeps its value. A value of another type is logged and also
        // leaves the field unchanged.
        if (extras != null && extras.containsKey("com.ralmetix.budget.android.accountId")) {
            try {
                selectedAccountId = (Long) extras.get("com.ralmetix.budget.android.accountId");
            } catch (ClassCastException e) {
                Log.e("AccountActivity_", "Could not cast extra to expected type, the field is left to its default value", e);
            }
        }
    }

    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-read so that selectedAccountId follows the new intent.
        readIntentExtras();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(AltLayoutIds.activity_account, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // If super handled the item, this returns true. Home and edit are handled here and return
        // true; any other id returns false.
        if (!super.onOptionsItemSelected(item)) {
            int itemId = item.getItemId();
            if (itemId == android.R.id.home) {
                navigateUp();
            } else if (itemId == ViewIds.menu_edit) {
                editSelectedAccount();
            } else {
                return false;
            }
            return true;
        }
        return true;
    }

    public void showAccounts(List accounts) {
        handler.post(new ShowAccountsRunnable(this, accounts));
    }

    public void showMessage(String subtitle, String title) {
        handler.post(new ShowMessageRunnable(this, subtitle, title));
    }

    public void loadAccounts() {
        // The base loadAccounts runs here on a background thread. Its calls to showAccounts or
        // showMessage reach the overrides above and are posted back to the handler.
        BackgroundExecutor.execute(new LoadAccountsRunnable(this));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1008 goes to handleCreateResult, and 1012, the code editSelectedAccount uses, goes to
        // handleEditResult. Other codes are ignored.
        switch(requestCode) {
            case 1008:
                handleCreateResult(resultCode, data);
                break;
            case 1012:
                handleEditResult(resultCode, data);
                break;
            default: break;
        }
    }

    /**
     * These call the base methods directly. Calling the public overrides instead would only post
     * or schedule again and never reach the base code.
     */
    private void superLoadAccounts() {
        super.loadAccounts();
    }

    private void superShowMessage(String subtitle, String title) {
        super.showMessage(subtitle, title);
    }

    private void superShowAccounts(List accounts) {
        super.showAccounts(accounts);
    }
}
