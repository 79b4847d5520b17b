/*
 * Edits an existing account or creates a new one, depending on accountId: -1 means create, and any
 * value of zero or more names a stored account. loadAccount runs once the views are bound. For a
 * stored account it reads the name, currency and hidden flag through AccountLoader; otherwise it
 * starts from the main currency. The currency and amount pickers report back through setAccount
 * and onValue, and both call updateViews. saveAccount checks the name and routes to updateAccount
 * or createAccount, and deleteAccount checks whether the account may go. Each path ends either in
 * an error message or in finishing with RESULT_OK.
 */
package com.ralmetix.budget.base.ui.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.ralmetix.budget.base.data.model.DbAccount;

import unnamed.AccountCreateAction;
import unnamed.AccountDeleteTask;
import unnamed.AccountLoader;
import unnamed.AccountUpdateTask;
import unnamed.MoneyFormatter;
import unnamed.AmountInputDialog;
import unnamed.ChooseCurrencyFragmentBase;
import unnamed.CurrencyRepository;
import unnamed.CurrencyEntry;
import unnamed.EditAccountAccountCallback;
import unnamed.EditAccountCancelListener;
import unnamed.BudgetRepository;
import unnamed.StringIds;
import unnamed.ValueCallback;

public class EditAccountActivity extends BaseActivity implements ValueCallback {
    String title;
    /**
     * Stays -1 unless the intent supplies an ID. The accountId >= 0 checks throughout this class
     * choose between edit mode and create mode.
     */
    long accountId = -1L;

    Animation shakeAnimation;

    TextView currencyView;

    TextView nameView;

    TextView amountView;

    CheckBox hiddenCheckBox;

    Button deleteButton;

    View amountGroup;

    /**
     * Currency of the account, taken from the main currency, the loaded account or the currency
     * picker. updateViews reads its name and code.
     */
    private CurrencyEntry account;
    /**
     * Initial balance for a new account. It starts at 0, changes only through onValue, and is not
     * used when an existing account is updated.
     */
    private double amount;

    ////------------------////////
    //// Static section //////
    ////----------------////////

    public static void applyAccount(EditAccountActivity activity, CurrencyEntry account) {
        activity.setAccount(account);
    }

    public static void startForResult(Fragment fragment, String title, int request) {
        // Unlike the two methods below, this adds no account ID.
        fragment.startActivityForResult(EditAccountActivity_.intentBuilder(fragment.getActivity())
                .withTitle(title).getIntent(), request);
    }

    public static void startForResultWithId(Fragment fragment, long accountId, String title, int request) {
        fragment.startActivityForResult(EditAccountActivity_.intentBuilder(fragment.getActivity())
                .withAccountId(accountId).withTitle(title).getIntent(), request);
    }

    public static void startFromActivity(Activity activity, long accountId, String title, int request) {
        activity.startActivityForResult(EditAccountActivity_.intentBuilder(activity)
                .withAccountId(accountId).withTitle(title).getIntent(), request);
    }

    ////------------------/////////
    //// Initialization section //////
    ////----------------/////////

    @TargetApi(11)
    protected void redirectIfNeeded() {
        // Starts MainActivity. The subclass calls this method for the home menu item.
        MainActivity.start(this);
    }

    protected void loadAccount() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(title);

        // A new account has no stored record, so it starts in the main currency and the views are
        // filled at once. An existing account is shown only after the database read reports back.
        if (accountId >= 0) {
            loadAccountFromDb();
        } else {
            CurrencyRepository store = CurrencyRepository.getInstance();
            account = store.findCurrency(store.getMainCurrencyCode());
            updateViews();
        }
    }

    protected void loadAccountFromDb() {
        AccountLoader loader = new AccountLoader(accountId);
        BudgetRepository.injectInto(loader);

        // An invalid loader shows its subtitle and title as the error and leaves the views
        // unfilled.
        if (loader.isValid()) {
            DbAccount account = loader.getAccount();
            showAccount(account.getName(), account.getCurrencyCode(), account.getHidden());
        } else {
            showError(loader.getSubtitle(), loader.getTitle());
        }
    }

    ////-----------------------////////
    //// Loading done section //////
    ////----------------------////////

    protected void showAccount(String name, String currencyCode, boolean hidden) {
        if (!destroyed) {
            this.nameView.setText(name);
            this.hiddenCheckBox.setChecked(hidden);
            this.account = CurrencyRepository.getInstance().findCurrency(currencyCode);
            updateViews();
        }
    }

    private void updateViews() {
        // Requires account to be set. Existing accounts hide the amount group and show the delete
        // button, because the initial balance is used only when creating. New accounts show the
        // amount formatted with the account's currency code.
        this.currencyView.setText(account.name);
        if (accountId >= 0) {
            this.amountGroup.setVisibility(View.GONE);
            this.deleteButton.setVisibility(View.VISIBLE);
        } else {
            this.amountGroup.setVisibility(View.VISIBLE);
            this.deleteButton.setVisibility(View.GONE);
            MoneyFormatter.format(this.amountView, amount, account.code);
        }
    }

    ///-----------------//////
    //// Deletion section //////
    ///---------------//////
    public void confirmDelete() {
        // The account title is formatted into the warning text. The yes button carries an
        // EditAccountCancelListener, and the no button closes the dialog with no action.
        String msg = getString(StringIds.account_will_be_deleted, title);
        new AlertDialog.Builder(this)
                .setTitle(StringIds.continue_question)
                .setMessage(msg).setPositiveButton(android.R.string.yes, new EditAccountCancelListener(this))
                .setNegativeButton(android.R.string.no, null).show();
    }

    public void deleteAccount() {
        // Checks run in this order: an invalid action shows its error, then a non-zero balance
        // blocks the deletion, then being the last account blocks it. Only an action that passes
        // all three ends in finishOk. For example, an account that holds a balance of 5 gets the
        // transfer message even if it is also the last account.
        AccountDeleteTask action = new AccountDeleteTask(accountId);
        BudgetRepository.injectInto(action);
        if (!action.isValid()) {
            showError(action.getSubtitle(), action.getTitle());
        } else if (action.isNonZeroBalance()) {
            showTransferError(title);
        } else if (action.isLastAccount()) {
            showLastAccountError(title);
        } else {
            finishOk();
        }
    }

    protected void showLastAccountError(String title) {
        if (!destroyed) {
            new AlertDialog.Builder(this)
                    .setTitle(title)
                    .setMessage(StringIds.last_account_cannot_be_deleted)
                    .setPositiveButton(android.R.string.ok, null).show();
        }
    }

    /**
     * Returns RESULT_OK with no data, unlike finishWithAccountId.
     */
    protected void finishOk() {
        if (!destroyed) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    protected void showTransferError(String title) {
        if (!destroyed) {
            new AlertDialog.Builder(this)
                    .setTitle(title)
                    .setMessage(StringIds.transfer_money_before_deleting)
                    .setPositiveButton(android.R.string.ok, null).show();
        }

    }

    ////---------------///////
    //// Pick currency section //////
    ////-----------------------///////

    public void pickCurrency() {
        // Does nothing until a currency is known. The dialog is given the current code and reports
        // back through EditAccountAccountCallback.
        if (account != null) {
            ChooseCurrencyFragmentBase.newInstance(new EditAccountAccountCallback(this), account.code)
                    .show(getSupportFragmentManager(), "dialog");
        }
    }

    private void setAccount(CurrencyEntry account) {
        this.account = account;
        updateViews();
    }

    ////-----------------///////
    //// Pick balance section //////
    ////----------------///////
    public void pickAmount() {
        // The dialog starts from the current amount. This activity is the ValueCallback, so the
        // new amount comes back through onValue.
        AmountInputDialog.createDialog(this, amount).show(getSupportFragmentManager(), "dialog");
    }

    public void cancelEdit() {
        setResult(RESULT_CANCELED);
        finish();
    }

    public void saveAccount() {
        CharSequence edit = nameView.getText();
        // The name is checked twice: first the raw text for emptiness, then the trimmed text.
        // Three spaces, for example, pass the first check and fail the second. Both failures shake
        // the field and show the same toast.
        if (TextUtils.isEmpty(edit)) {
            nameView.startAnimation(shakeAnimation);
            Toast.makeText(this, StringIds.account_name_must_not_be_empty, Toast.LENGTH_LONG).show();
        } else {
            assert edit != null;
            String name = edit.toString().trim();
            if (TextUtils.isEmpty(name)) {
                nameView.startAnimation(shakeAnimation);
                Toast.makeText(this, StringIds.account_name_must_not_be_empty, Toast.LENGTH_LONG).show();
            } else if (account != null) {
                boolean hidden = hiddenCheckBox.isChecked();
                // Updating an existing account does not pass a balance; only creation passes the
                // entered amount.
                if (accountId >= 0) {
                    updateAccount(name, accountId, account.code, hidden);
                } else {
                    createAccount(name, amount, account.code, hidden);
                }
            }
        }
    }

    @Override
    public void onValue(double value) {
        this.amount = value;
        updateViews();
    }

    protected void updateAccount(String name, long accountId, String currencyCode, boolean hidden) {
        AccountUpdateTask nameAccountAction = new AccountUpdateTask(accountId, name, currencyCode, hidden);
        BudgetRepository.injectInto(nameAccountAction);

        // Validity is checked first, then duplicates. A duplicate name keeps the activity open and
        // shakes the name field.
        if (!nameAccountAction.isValid()) {
            showError(nameAccountAction.getSubtitle(), nameAccountAction.getTitle());
        } else {
            if (nameAccountAction.isDuplicate()) {
                showDuplicateError(name);
            } else {
                finishWithAccountId(accountId);
            }
        }
    }

    protected void createAccount(String name, double initialBalance, String currencyCode, boolean hidden) {
        AccountCreateAction nameAndBalanceAction = new AccountCreateAction(name, currencyCode, initialBalance, hidden);
        BudgetRepository.injectInto(nameAndBalanceAction);

        if (nameAndBalanceAction.isValid()) {
            if (nameAndBalanceAction.isDuplicate()) {
                showDuplicateError(name);
            } else {
                // A new account returns the ID that the action assigned, not the -1 this activity
                // started with.
                finishWithAccountId(nameAndBalanceAction.getAccountId());
            }
        } else {
            showError(nameAndBalanceAction.getSubtitle(), nameAndBalanceAction.getTitle());
        }

    }

    protected void finishWithAccountId(long accountId) {
        if (!destroyed) {
            Intent intent = new Intent();
            // The result uses the plain key accountId, not the prefixed keys that the incoming
            // intent extras use.
            intent.putExtra("accountId", accountId);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    protected void showDuplicateError(String name) {
        if (!destroyed) {
            nameView.startAnimation(shakeAnimation);
            Toast.makeText(this, getString(StringIds.the_same_account_already_exist, name), Toast.LENGTH_LONG).show();
        }
    }

    protected void showError(String subtitle, String title) {
        // The destroyed guards skip UI work that arrives after the activity is gone.
        if (!destroyed) {
            showErrorDialog(subtitle, title);
        }
    }
}
