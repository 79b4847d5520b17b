/*
 * Creates a new expense, income or transfer. setupActionBar adds a list navigation and preselects
 * navigationIndex. The show methods then swap the matching editor fragment into the content
 * container, carrying account, date and amount over from the previous editor. The intent fields
 * preset the account, target account, category, date, amount and starting mode. select sets
 * RESULT_OK with the given account id, and then either finishes or, when the create-more box is
 * checked, stays open with the amount reset.
 */
package com.ralmetix.budget.base.ui.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;

import java.util.Calendar;

import unnamed.ActionSelectionListener;
import unnamed.AddTransferFragment;
import unnamed.AnimResIds;
import unnamed.ArrayIds;
import unnamed.ItemSelectionCallback;
import unnamed.LayoutIds;
import unnamed.OperationEditFragment;
import unnamed.OperationEditorBase;
import unnamed.StringIds;
import unnamed.TransactionEditorFragment;
import unnamed.ViewIds;

public class AddTransactionActivity extends BaseActivity implements ItemSelectionCallback {

    /**
     * -1 marks an unset account, target account or category.
     */
    long accountId = -1;
    long targetAccountId = -1;
    long categoryId = -1;
    /**
     * The starters pair 0 with expense, 1 with income and 2 with transfer; setupActionBar
     * preselects this entry.
     */
    int navigationIndex = 0; // default is expense
    /**
     * -1 means no target date, in which case applyInitialValues uses the current time.
     */
    long timestamp = -1;
    /**
     * Starts at 0.0 unless set by a starter. It is copied only into the first editor shown.
     */
    double amount;
    private OperationEditFragment expenseFragment;
    private TransactionEditorFragment incomeFragment;
    private AddTransferFragment transferFragment;
    /**
     * Null until the first editor is shown. applyInitialValues treats null as the first display;
     * otherwise it copies values from this editor.
     */
    private OperationEditorBase currentFragment;
    /**
     * Inflated in setupActionBar. select reads it, so the action bar must be set up before select
     * is called.
     */
    private CheckBox createMoreCheckBox;

    /**
     * Public entry points to the private show methods, for code outside this class.
     */
    public static void invokeShowExpenseFragment(AddTransactionActivity activity) {
        activity.showExpenseFragment();
    }

    public static void invokeShowIncomeFragment(AddTransactionActivity activity) {
        activity.showIncomeFragment();
    }

    public static void invokeShowTransferFragment(AddTransactionActivity activity) {
        activity.showTransferFragment();
    }

    /**
     * An intent without extras opens on the expense editor, dated now and with amount 0.0.
     */
    public static Intent createIntent(Context context) {
        return AddTransactionActivity_.intentBuilder(context).get();
    }

    public static void startExpenseForResult(Activity activity, long accountId, int requestCode) {
        activity.startActivityForResult(AddTransactionActivity_.intentBuilder(activity)
                .accountId(accountId).get(),
                requestCode);
    }

    public static void startTransactionFromFragment(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(AddTransactionActivity_.intentBuilder(fragment.getActivity()).get(),
                requestCode);
    }

    public static void startTransactionAtDateForResult(Activity activity, long timestamp, int requestCode) {
        activity.startActivityForResult(AddTransactionActivity_.intentBuilder(activity)
                .timestamp(timestamp).get(),
                requestCode);
    }

    public static void startTransactionAtDateFromFragment(Fragment fragment, long timestamp, int requestCode) {
        fragment.startActivityForResult(AddTransactionActivity_.intentBuilder(fragment.getActivity())
                .timestamp(timestamp).get(),
                requestCode);
    }

    public static void startExpenseInCategoryFromFragment(Fragment fragment, long categoryId, int requestCode) {
        fragment.startActivityForResult(AddTransactionActivity_.intentBuilder(fragment.getActivity())
                    .categoryId(categoryId).navigationIndex(0).get(),
                requestCode);
    }

    /**
     * navigationIndex 0 opens the expense editor with the account and amount preset.
     */
    public static void startExpenseWithAmountForResult(Activity activity, long accountId,
                                                       double amount, int requestCode) {
        activity.startActivityForResult(AddTransactionActivity_.intentBuilder(activity)
                .accountId(accountId).amount(amount).navigationIndex(0).get(),
                requestCode);
    }

    public static void startIncomeInCategoryFromFragment(Fragment fragment, long categoryId, int requestCode) {
        fragment.startActivityForResult(AddTransactionActivity_.intentBuilder(fragment.getActivity())
                    .categoryId(categoryId).navigationIndex(1).get(),
                requestCode);
    }

    /**
     * Presets both accounts and opens on the transfer editor.
     */
    public static void startTransferForResult(Activity activity, long fromAccountId, long toAccountId, int requestCode) {
        activity.startActivityForResult(AddTransactionActivity_.intentBuilder(activity)
                .accountId(fromAccountId).targetAccountId(toAccountId).navigationIndex(2).get(),
                requestCode);
    }

    @TargetApi(11)
    protected void navigateUp() {
        MainActivity.start(this);
        // Unlike the other activities here, navigating up also finishes this one.
        finish();
    }

    protected void setupActionBar() {
        ActionBar bar = getSupportActionBar();
        bar.setDisplayHomeAsUpEnabled(true);
        bar.setDisplayShowTitleEnabled(false);
        bar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
        bar.setDisplayShowCustomEnabled(true);
        // The create-more check box is placed at the right end of the action bar as its custom
        // view.
        createMoreCheckBox = (CheckBox) View.inflate(this,
                LayoutIds.activity_add_transaction_create_more, null);
        bar.setCustomView(createMoreCheckBox, new ActionBar.LayoutParams(Gravity.RIGHT));
        bar.setListNavigationCallbacks(ArrayAdapter.createFromResource(this,
                ArrayIds.new_transaction_action_list,
                android.R.layout.simple_list_item_1),
                new ActionSelectionListener(this));
        bar.setSelectedNavigationItem(navigationIndex);
    }

    private void showExpenseFragment() {
        // Each editor is created once and reused, so switching back returns to the same instance.
        if (null == expenseFragment) {
            expenseFragment = OperationEditFragment.newInstance(accountId, categoryId);
        }

        // Values are applied before currentFragment changes, so they are copied from the editor
        // being replaced.
        applyInitialValues(expenseFragment);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(AnimResIds.fragment_enter, AnimResIds.fragment_exit);
        ft.replace(ViewIds.content, expenseFragment, "expense").commit();
        currentFragment = expenseFragment;
    }

    /**
     * On the first display, the date comes from timestamp (or now when it is -1) and the amount
     * from the amount field. The account comes from the fragment's constructor arguments. Later
     * displays copy account, date and amount from the current editor: switching from an expense of
     * 25.0 to income keeps 25.0.
     */
    private void applyInitialValues(OperationEditorBase fragment) {
        if (currentFragment == null) {
            Calendar instance = Calendar.getInstance();
            if (timestamp >= 0) { // Got target date
                instance.setTimeInMillis(timestamp);
            }
            fragment.setDate(instance);
            fragment.setAmount(amount);
        } else {
            fragment.setAccount(currentFragment.getAccount());
            fragment.setDate(currentFragment.getDate());
            fragment.setAmount(currentFragment.getAmount());
        }
    }

    private void showIncomeFragment() {
        if (null == incomeFragment) {
            incomeFragment = TransactionEditorFragment.newInstance(accountId, categoryId);
        }

        applyInitialValues(incomeFragment);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(AnimResIds.fragment_enter, AnimResIds.fragment_exit);
        ft.replace(ViewIds.content, incomeFragment, "income").commit();
        currentFragment = incomeFragment;
    }

    private void showTransferFragment() {
        // The transfer editor is shown only while no fragment tagged "transfer" is in the manager,
        // so selecting transfer again does nothing. Expense and income have no such check and are
        // replaced again.
        if (null == getSupportFragmentManager().findFragmentByTag("transfer")) {
            if (null == transferFragment) {
                transferFragment = AddTransferFragment.newInstance(accountId, targetAccountId);
            }

            applyInitialValues(transferFragment);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(AnimResIds.fragment_enter, AnimResIds.fragment_exit);
            ft.replace(ViewIds.content, transferFragment, "transfer").commit();
            currentFragment = transferFragment;
        }
    }

    /**
     * Both branches return the new account id under "accountId". With the box checked, the result
     * is set again on each call, a toast with operation_was_created is shown, and the visible
     * editor's amount is reset instead of finishing.
     */
    @Override
    public void select(long newAccId) {
        if (createMoreCheckBox.isChecked()) {
            setResult(RESULT_OK, new Intent().putExtra("accountId", newAccId));
            Toast.makeText(this, StringIds.operation_was_created, Toast.LENGTH_LONG).show();
            refreshActiveFragment();
        } else {
            setResult(RESULT_OK, new Intent().putExtra("accountId", newAccId));
            finish();
        }
    }

    @Override
    public void refresh() {
        finish();
    }

    /**
     * Tags are checked in the order expense, income, transfer, and only the first match has its
     * amount reset. Each tag is set only by the matching show method, which also fills the field
     * used here.
     */
    private void refreshActiveFragment() {
        FragmentManager fm = getSupportFragmentManager();
        if (null != fm.findFragmentByTag("expense")) {
            expenseFragment.resetAmount();
        } else if (null != fm.findFragmentByTag("income")) {
            incomeFragment.resetAmount();
        } else if (null != fm.findFragmentByTag("transfer")) {
            transferFragment.resetAmount();
        }
    }
}
