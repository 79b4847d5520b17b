/*
 * Adds Android wiring to EditAccountActivity and divides its work between the executor and
 * handler_. onCreate loads the shake animation and reads the extras before the superclass runs. It
 * then sets the layout, which binds the views and listeners and calls loadAccount. The database
 * methods run on the executor. Each of them reports its result by calling one of showAccount,
 * showError, showDuplicateError, showTransferError, showLastAccountError, finishOk or
 * finishWithAccountId. Every one of those is overridden here to post to handler_, so their results
 * reach the views on handler_'s thread.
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
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.actionbarsherlock.view.MenuItem;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.SdkVersionHelper;

import unnamed.AnimResIds;
import unnamed.EditAccountAmountTask;
import unnamed.EditAccountBackListener;
import unnamed.EditAccountClickListener;
import unnamed.EditAccountConfirmListener;
import unnamed.EditAccountCurrencyTask;
import unnamed.EditAccountFlagTask;
import unnamed.EditAccountIdOnlyTask;
import unnamed.EditAccountIdTask;
import unnamed.EditAccountIntentBuilder;
import unnamed.EditAccountNameTask;
import unnamed.EditAccountPairTask;
import unnamed.EditAccountRemoveListener;
import unnamed.EditAccountSaveTask;
import unnamed.EditAccountSecondaryListener;
import unnamed.EditAccountStringTask;
import unnamed.EditAccountTask;
import unnamed.EditAccountFinishOkTask;
import unnamed.ViewIds;
import unnamed.LayoutIds;

/**
 * Reads title and accountId from the intent and binds views and click listeners. It posts view
 * updates to handler_ and hands account loading, saving and deletion to BackgroundExecutor.execute.
 */
public final class EditAccountActivity_
    extends EditAccountActivity
{

    /**
     * Created together with the activity, so it is tied to the Looper of the constructing thread,
     * which is the main thread when Android creates the activity. Tasks posted here run one at a
     * time, in posting order.
     */
    private Handler handler_ = new Handler();

    // Let the posted tasks reach the superclass implementations.
    public static void callSuperFinishOk(EditAccountActivity_ activity) {
        activity.superFinishOk();
    }

    public static void callSuperFinishWithAccountId(EditAccountActivity_ activity, long accountId) {
        activity.superFinishWithAccountId(accountId);
    }

    public static void callSuperShowLastAccountError(EditAccountActivity_ activity, String title) {
        activity.superShowLastAccountError(title);
    }

    public static void callSuperCreateAccount(EditAccountActivity_ activity, String name, double initialBalance, String currencyCode, boolean hidden) {
        activity.superCreateAccount(name, initialBalance, currencyCode, hidden);
    }

    public static void callSuperUpdateAccount(EditAccountActivity_ activity, String name, long accountId, String currencyCode, boolean hidden) {
        activity.superUpdateAccount(name, accountId, currencyCode, hidden);
    }

    public static void callSuperShowError(EditAccountActivity_ activity, String subtitle, String title) {
        activity.superShowError(subtitle, title);
    }

    public static void callSuperShowAccount(EditAccountActivity_ activity, String name, String currencyCode, boolean hidden) {
        activity.superShowAccount(name, currencyCode, hidden);
    }

    public static void callSuperDeleteAccount(EditAccountActivity_ activity) {
        activity.superDeleteAccount();
    }

    public static void callSuperShowDuplicateError(EditAccountActivity_ activity, String name) {
        activity.superShowDuplicateError(name);
    }

    public static void callSuperLoadAccountFromDb(EditAccountActivity_ activity) {
        activity.superLoadAccountFromDb();
    }

    public static void callSuperShowTransferError(EditAccountActivity_ activity, String title) {
        activity.superShowTransferError(title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so that shakeAnimation, title and accountId are set before
        // any superclass setup can read them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Setting the layout binds the views and then calls loadAccount, so loading starts as soon
        // as this line runs.
        setContentView(LayoutIds.activity_edit_account);
    }

    private void init_(Bundle savedInstanceState) {
        // Loaded once here. saveAccount and showDuplicateError play it on nameView.
        this.shakeAnimation = AnimationUtils.loadAnimation(this, AnimResIds.shake);
        readIntentExtras();
    }

    private void bindViews() {
        // The fields are assigned without null checks, so an ID missing from the layout leaves its
        // field null. The listeners below are attached only to views that were found.
        this.currencyView = ((TextView) findViewById(ViewIds.currency));
        this.deleteButton = ((Button) findViewById(ViewIds.delete_btn));
        this.amountView = ((TextView) findViewById(ViewIds.amount));
        this.amountGroup = ((View) findViewById(ViewIds.amount_group));
        this.nameView = ((TextView) findViewById(ViewIds.name));
        this.hiddenCheckBox = ((CheckBox) findViewById(ViewIds.hidden_account));
        View view_;
        view_ = ((View) findViewById(ViewIds.currency_group));
        if (view_!= null) {
            // Each of the five clickable views gets its own listener object built on this
            // activity. amount_group and delete_btn are both fields and click targets, so they are
            // looked up twice.
            view_.setOnClickListener(new EditAccountClickListener(this));
        }
        view_ = ((View) findViewById(ViewIds.cancel));
        if (view_!= null) {
            view_.setOnClickListener(new EditAccountRemoveListener(this));
        }
        view_ = ((View) findViewById(ViewIds.amount_group));
        if (view_!= null) {
            view_.setOnClickListener(new EditAccountSecondaryListener(this));
        }
        view_ = ((View) findViewById(ViewIds.delete_btn));
        if (view_!= null) {
            view_.setOnClickListener(new EditAccountBackListener(this));
        }
        view_ = ((View) findViewById(ViewIds.ok));
        if (view_!= null) {
            view_.setOnClickListener(new EditAccountConfirmListener(this));
        }
        // Comes last because loadAccount calls updateViews, which needs currencyView, amountGroup,
        // deleteButton and amountView to be bound already.
        loadAccount();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the platform does not dispatch onBackPressed, so it is called here for
        // the first back key event only.
        if ((SdkVersionHelper.getSdkInt() <5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    public static EditAccountIntentBuilder intentBuilder(Context context) {
        return new EditAccountIntentBuilder(context);
    }

    /**
     * Returns its argument unchanged; the String cast is applied to the result.
     */
    private Object identity(Object obj) {
        return obj;
    }

    private void readIntentExtras() {
        // An absent key keeps the field's current value, so without an accountId extra the field
        // stays -1 and the activity opens in create mode. A value of the wrong type is logged and
        // ignored the same way.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("com.ralmetix.budget.android.title")) {
                try {
                    title = ((String) identity(extras_.get("com.ralmetix.budget.android.title")));
                } catch (ClassCastException e) {
                    Log.e("EditAccountActivity_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("com.ralmetix.budget.android.accountId")) {
                try {
                    accountId = ((Long) extras_.get("com.ralmetix.budget.android.accountId"));
                } catch (ClassCastException e) {
                    Log.e("EditAccountActivity_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Keeps title and accountId in step with a replacement intent. Views that are already
        // shown are not refreshed by this.
        readIntentExtras();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result_;
        if (super.onOptionsItemSelected(item)) {
            result_ = true;
        } else {
            if (item.getItemId() == android.R.id.home) {
                // Home goes to redirectIfNeeded, which starts MainActivity, rather than finishing
                // with a result.
                redirectIfNeeded();
                result_ = true;
            } else {
                result_ = false;
            }
        }
        return result_;
    }

    @Override
    public void showLastAccountError(final String title) {
        // Posted because the superclass's deleteAccount calls this from the executor thread.
        handler_.post(new EditAccountNameTask(this, title));
    }

    @Override
    public void showError(final String subtitle, final String title) {
        // Reached from all four background calls when their action is invalid. Posting moves the
        // error dialog onto handler_'s thread.
        handler_.post(new EditAccountPairTask(this, subtitle, title));
    }

    @Override
    public void finishWithAccountId(final long accountId) {
        // Reached after a successful create or update on the executor thread. The finish happens
        // only when the task runs, and the superclass's destroyed check skips it if the activity
        // is gone by then.
        handler_.post(new EditAccountIdOnlyTask(this, accountId));
    }

    @Override
    public void finishOk() {
        handler_.post(new EditAccountFinishOkTask(this));
    }

    @Override
    public void showDuplicateError(final String name) {
        handler_.post(new EditAccountStringTask(this, name));
    }

    @Override
    public void showTransferError(final String title) {
        handler_.post(new EditAccountCurrencyTask(this, title));
    }

    @Override
    public void showAccount(final String name, final String currencyCode, final boolean hidden) {
        // Carries the result of loadAccountFromDb. Setting nameView and hiddenCheckBox has to
        // happen on the view thread, so the work is posted.
        handler_.post(new EditAccountFlagTask(this, name, currencyCode, hidden));
    }

    @Override
    public void deleteAccount() {
        // These only wrap the call in a task for BackgroundExecutor.execute; the arguments are passed
        // along unchanged.
        BackgroundExecutor.execute(new EditAccountTask(this));
    }

    @Override
    public void loadAccountFromDb() {
        // The database read runs off the calling thread, and its result comes back through the
        // posted showAccount or showError.
        BackgroundExecutor.execute(new EditAccountSaveTask(this));
    }

    @Override
    public void createAccount(final String name, final double initialBalance, final String currencyCode, final boolean hidden) {
        BackgroundExecutor.execute(new EditAccountAmountTask(this, name, initialBalance, currencyCode, hidden));
    }

    @Override
    public void updateAccount(final String name, final long accountId, final String currencyCode, final boolean hidden) {
        // The update runs in the background. Its outcome comes back through the posted showError,
        // showDuplicateError or finishWithAccountId.
        BackgroundExecutor.execute(new EditAccountIdTask(this, name, accountId, currencyCode, hidden));
    }

    /**
     * Each forwarder calls the superclass body directly. Calling the unprefixed method here would
     * reach this class's override and post the call or hand it to the executor again.
     */
    private void superFinishOk() {
        super.finishOk();
    }

    private void superFinishWithAccountId(long accountId) {
        super.finishWithAccountId(accountId);
    }

    private void superShowLastAccountError(String title) {
        super.showLastAccountError(title);
    }

    private void superCreateAccount(String name, double initialBalance, String currencyCode, boolean hidden) {
        super.createAccount(name, initialBalance, currencyCode, hidden);
    }

    private void superUpdateAccount(String name, long accountId, String currencyCode, boolean hidden) {
        super.updateAccount(name, accountId, currencyCode, hidden);
    }

    private void superShowError(String subtitle, String title) {
        super.showError(subtitle, title);
    }

    private void superShowAccount(String name, String currencyCode, boolean hidden) {
        super.showAccount(name, currencyCode, hidden);
    }

    private void superDeleteAccount() {
        super.deleteAccount();
    }

    private void superShowDuplicateError(String name) {
        super.showDuplicateError(name);
    }

    private void superLoadAccountFromDb() {
        super.loadAccountFromDb();
    }

    private void superShowTransferError(String title) {
        super.showTransferError(title);
    }
}
