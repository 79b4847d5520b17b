/*
 * Edits, creates or deletes one savings goal, made of a name, a comment, an amount and a currency.
 * setupView fills the form with the main currency and an amount of 0. When targetId is zero or
 * more, it also shows the progress view and loads that goal, which replaces all four fields. save
 * validates, shows progress and chooses update or create by the same targetId test, while
 * delete_btn asks for confirmation before deleteTarget runs. Each request ends in finishOk,
 * finishDeleted or showError, and these stop early once destroyed is set.
 */
package com.ralmetix.budget.base.ui.activity;

import org.apache.commons.lang3.StringUtils;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ralmetix.budget.base.data.model.DbTarget;

import unnamed.MoneyFormatter;
import unnamed.AmountInputDialog;
import unnamed.MathUtils;
import unnamed.CreateGoalAction;
import unnamed.CurrencyEntry;
import unnamed.ChooseCurrencyFragmentBase;
import unnamed.CurrencyRepository;
import unnamed.EditTargetDialogClickListener;
import unnamed.EditTargetResultHandler;
import unnamed.BudgetRepository;
import unnamed.StringIds;
import unnamed.TargetDeleteTask;
import unnamed.TargetProgress;
import unnamed.TargetUpdateTask;
import unnamed.ValueCallback;

public class EditTargetActivity extends BaseActivity implements ValueCallback {

    Animation shakeAnimation;
    View progressView;
    View dataLayout;
    View deleteButton;
    EditText nameInput;
    EditText commentInput;
    TextView sumView;
    TextView currencyView;
    /**
     * Supplies the code, display name and digit count used to format and round amount. setupView
     * sets it before any other method reads it.
     */
    private CurrencyEntry selectedCurrency;
    /**
     * Starts at 0.0, which validate rejects, so a new goal cannot be saved until an amount is
     * entered.
     */
    private double amount;
    /**
     * -1 means a new goal. Zero or more is an existing id, which also makes the delete button
     * visible.
     */
    public long targetId = -1;

    // Lets the currency picker callback apply the chosen currency
    public static void applyCurrency(EditTargetActivity activity, CurrencyEntry currency) {
        activity.setCurrency(currency);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected void redirectIfNeeded() {
        MainActivity.start(this);
    }

    public static void startForFragment(Fragment fragment, int requestCode) {
        // No targetId extra is added, so the started screen keeps -1 and creates a new goal.
        Intent intent = EditTargetActivity_.intent(fragment.getActivity()).build();
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void startForActivity(Activity activity, long targetId, int requestCode) {
        Intent intent = EditTargetActivity_.intent(activity).targetId(targetId).build();
        activity.startActivityForResult(intent, requestCode);
    }

    protected void setupView() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        CurrencyRepository currencyStore = CurrencyRepository.getInstance();
        // The main currency is looked up by its code. For an existing goal, showTarget later
        // replaces it with the account's currency.
        selectedCurrency = currencyStore.findCurrency(currencyStore.getMainCurrencyCode());
        MoneyFormatter.format(sumView, amount, selectedCurrency.code);
        currencyView.setText(selectedCurrency.name);
        // The delete button is shown only for a stored goal.
        deleteButton.setVisibility(targetId >= 0 ? View.VISIBLE : View.GONE);
        if (targetId >= 0) {
            // Progress stays up until showTarget or showError calls showData.
            showProgress();
            loadTarget(targetId);
        }
    }

    protected void loadTarget(long targetId) {
        TargetProgress progressRequest = new TargetProgress(targetId);
        BudgetRepository.injectInto(progressRequest);
        if (progressRequest.isValid()) {
            showTarget(progressRequest.getTarget());
        } else {
            showError(progressRequest.getSubtitle(), progressRequest.getTitle());
        }
    }

    protected void showTarget(DbTarget target) {
        if (destroyed) {
            return;
        }
        setTitle(target.getName());
        nameInput.setText(target.getName());
        // StringUtils.defaultString shows a null description as an empty field.
        commentInput.setText(StringUtils.defaultString(target.getDescription()));
        // The currency is taken from the goal's account, not from the goal itself.
        selectedCurrency = CurrencyRepository.getInstance().findCurrency(target.getAccount().getCurrencyCode());
        amount = target.getAmount();
        MoneyFormatter.format(sumView, amount, selectedCurrency.code);
        currencyView.setText(selectedCurrency.name);
        showData();
    }

    public void sum() {
        // The dialog opens on the current amount, and the chosen value comes back through onValue.
        AmountInputDialog.createDialog(this, amount).show(getSupportFragmentManager(), "dialog");
    }

    @Override
    public void onValue(double value) {
        // Amounts above one billion are cut to 1E09 with a toast. For example, 2,500,000,000
        // becomes 1,000,000,000 before rounding.
        if (value > 1E09) {
            Toast.makeText(this, StringIds.amount_is_too_big, Toast.LENGTH_SHORT).show();
            value = 1E09;
        }
        // Rounded to the current currency's digit count with MathUtils.round, then shown in that
        // currency.
        amount = MathUtils.round(value, selectedCurrency.digits);
        MoneyFormatter.format(sumView, amount, selectedCurrency.code);
    }

    public void currency_group() {
        // Opens the picker on the current currency code, with a result handler built on this
        // activity.
        ChooseCurrencyFragmentBase.newInstance(new EditTargetResultHandler(this), selectedCurrency.code).show(getSupportFragmentManager(), "dialog");
    }

    private void setCurrency(CurrencyEntry currency) {
        selectedCurrency = currency;
        // amount is reformatted with the new code but is not rounded again to the new currency's
        // digits.
        MoneyFormatter.format(sumView, amount, currency.code);
        currencyView.setText(currency.name);
    }

    public void cancel() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    public void save() {
        if (!validate()) {
            return;
        }
        // The form stays hidden from here until the screen finishes or showError brings it back.
        showProgress();
        Editable name = nameInput.getText();
        Editable description = commentInput.getText();
        assert name != null;
        assert description != null;
        if (targetId >= 0) {
            updateTarget(targetId, name.toString(), description.toString(), selectedCurrency.code, amount);
        } else {
            createTarget(name.toString(), description.toString(), selectedCurrency.code, amount);
        }
    }

    /**
     * The message is built from the activity title, the goal's name that showTarget sets. The
     * positive button's listener is given this activity.
     */
    public void delete_btn() {
        String goalName = getString(StringIds.goal_will_be_deleted, getTitle());
        new AlertDialog.Builder(this).setTitle(StringIds.continue_question).setMessage(goalName).setPositiveButton(
            android.R.string.yes, new EditTargetDialogClickListener(this))
                .setNegativeButton(android.R.string.no, null).show();
    }

    public void deleteTarget(long targetId) {
        TargetDeleteTask deleteTask = new TargetDeleteTask(targetId);
        BudgetRepository.injectInto(deleteTask);
        if (deleteTask.isValid()) {
            // On success the result carries a deleted extra set to true. This lets the caller tell
            // a deletion from a save, since both return RESULT_OK.
            finishDeleted();
        } else {
            showError(deleteTask.getSubtitle(), deleteTask.getTitle());
        }
    }

    private boolean validate() {
        // Checks run in order and stop at the first failure. For example, an empty name with
        // amount 0 reports only the name.
        if (TextUtils.isEmpty(nameInput.getText())) {
            nameInput.startAnimation(shakeAnimation);
            Toast.makeText(this, StringIds.goal_name_must_not_be_empty, Toast.LENGTH_LONG).show();
            return false;
        }
        // onValue lets zero and negative values through, so they are stopped here with a shake of
        // sumView.
        if (amount <= 0) {
            sumView.startAnimation(shakeAnimation);
            Toast.makeText(this, StringIds.goal_amount_must_be_more_than_zero, Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    protected void updateTarget(long targetId, String name, String description, String currency, double amount) {
        TargetUpdateTask request = new TargetUpdateTask(targetId, name, description, currency, amount);
        BudgetRepository.injectInto(request);
        if (request.isValid()) {
            finishOk();
        } else {
            showError(request.getSubtitle(), request.getTitle());
        }
    }

    protected void createTarget(String name, String description, String currency, double amount) {
        CreateGoalAction action = new CreateGoalAction(name, description, currency, amount);
        BudgetRepository.injectInto(action);
        if (action.isValid()) {
            finishOk();
        } else {
            showError(action.getSubtitle(), action.getTitle());
        }
    }

    protected void finishOk() {
        if (destroyed) {
            return;
        }
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void finishDeleted() {
        if (destroyed) {
            return;
        }
        // RESULT_OK plus the deleted extra separates this outcome from finishOk.
        setResult(Activity.RESULT_OK, new Intent().putExtra("deleted", true));
        finish();
    }

    protected void showError(String subtitle, String title) {
        if (destroyed) {
            return;
        }
        showErrorDialog(subtitle, title);
        // After the error dialog the form is shown again, undoing the showProgress from save or
        // setupView, so the user can retry.
        showData();
    }

    private void showProgress() {
        // progressView and dataLayout swap: exactly one of them is visible after showProgress or
        // showData.
        progressView.setVisibility(View.VISIBLE);
        dataLayout.setVisibility(View.GONE);
    }

    private void showData() {
        progressView.setVisibility(View.GONE);
        dataLayout.setVisibility(View.VISIBLE);
    }
}
