package com.ralmetix.budget.base.ui.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ralmetix.budget.base.data.model.DbTarget;

import java.util.Date;

import unnamed.BudgetRepository;
import unnamed.MoneyFormatter;
import unnamed.StringIds;
import org.apache.commons.lang3.StringUtils;
import unnamed.TargetDeleteTask;
import unnamed.TargetProgress;

public class TargetActivity extends BaseActivity {
    /**
     * -1 until it is set from the intent extras passed by startFromFragment.
     */
    long targetId = -1;
    String title;

    TextView progressText;
    ProgressBar progressBar;
    TextView descriptionView;
    TextView dateView;
    TextView priorityView;
    View doneIcon;
    View contentView;
    View loadingView;

    /**
     * Set by showTarget; the add* methods do nothing while it is null.
     */
    private DbTarget target;

    public static void startFromFragment(Fragment fragment, long targetId, String title,
                                         int requestCode) {
        Intent intent = TargetActivity_.builder(fragment.getActivity())
                .setTargetId(targetId)
                .setTitle(title)
                .build();
        fragment.startActivityForResult(intent, requestCode);
    }

    @TargetApi(11)
    protected void redirectIfNeeded() {
        MainActivity.start(this);
    }

    protected void openEditor() {
        // Opens the editor under request code 1015.
        EditTargetActivity.startForActivity(this, targetId, 1015);
    }

    protected void initView() {
        setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        reload();
    }

    private void reload() {
        showLoading();
        loadTarget(targetId);
    }

    protected void loadTarget(long targetId) {
        TargetProgress progressTask = new TargetProgress(targetId);
        BudgetRepository.injectInto(progressTask);
        if (progressTask.isValid()) {
            DbTarget target = progressTask.getTarget();
            Date finishDate = progressTask.getCompletionDate();
            int daysLeft = progressTask.getDaysLeft();
            showTarget(target, finishDate, daysLeft);
        } else {
            showError(progressTask.getSubtitle(), progressTask.getTitle());
        }
    }

    protected void showTarget(DbTarget target, Date completionDate, int daysLeft) {
        if (destroyed) {
            return;
        }
        // A null target leaves the fields as they were and only leaves the loading state.
        if (target == null) {
            showDetails();
            return;
        }
        this.target = target;
        String description = target.getDescription();
        if (StringUtils.isEmpty((CharSequence) description)) {
            descriptionView.setVisibility(View.GONE);
        } else {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setText(description);
        }
        double maxSum = target.getAmount();
        // The progress bar works in whole units, so both sums are rounded and progress is capped
        // at max; e.g. amount 999.6 and current 1200.4 give max 1000 and progress 1000.
        int max = (int) Math.round(maxSum);
        double currentSum = target.getCurrentAmount();
        int progress = (int) Math.round(currentSum);
        progressBar.setMax(max);
        progressBar.setProgress(Math.min(progress, max));
        // Both amounts are formatted with the target account's currency code and shown as
        // "current/amount".
        String currencyCode = target.getAccount().getCurrencyCode();
        String msg = String.format(
                "%s/%s",
                MoneyFormatter.format(currentSum, currencyCode),
                MoneyFormatter.format(maxSum, currencyCode));
        progressText.setText(msg);
        priorityView.setText(String.valueOf(daysLeft));
        doneIcon.setVisibility(target.isDone() ? View.VISIBLE : View.GONE);
        // Uses the device's date format; a null completion date shows the no-data label instead.
        dateView.setText(
                completionDate != null
                        ? DateFormat.getDateFormat(this).format(completionDate.getTime())
                        : getString(StringIds.no_data_label));
        showDetails();
    }

    public void addIncome() {
        if (target != null) {
            // Passes the target account as the first account id and -1 as the second; addExpense
            // swaps them. Both use request code 1008.
            AddTransactionActivity.startTransferForResult(
                    this, target.getAccountId(), -1, 1008);
        }
    }

    public void addExpense() {
        if (target != null) {
            AddTransactionActivity.startTransferForResult(
                    this, -1, target.getAccountId(), 1008);
        }
    }

    public void addContribution() {
        if (target != null) {
            // Pre-fills the target's current amount for its account, under request code 1017.
            AddTransactionActivity.startExpenseWithAmountForResult(
                    this,
                    target.getAccountId(),
                    target.getCurrentAmount(),
                    1017);
        }
    }

    protected void handleAddResult(final int resultCode, final Intent data) {
        if (resultCode == RESULT_OK) {
            if (data == null) {
                reload();
            } else {
                // A missing accountId extra reads as -1. When the returned account is the target's
                // own, the goal is closed; any other value reloads.
                long fromAccount = data.getLongExtra("accountId", -1);
                if (target.getAccountId() == fromAccount) {
                    closeGoal(targetId);
                } else {
                    reload();
                }
            }
        }
    }

    protected void closeGoal(long targetId) {
        TargetDeleteTask deleteTask = new TargetDeleteTask(targetId);
        BudgetRepository.injectInto(deleteTask);
        // Success shows the closed toast and finishes with RESULT_OK; failure keeps the screen
        // open with an error.
        if (deleteTask.isValid()) {
            showClosedAndFinish();
        } else {
            showError(deleteTask.getSubtitle(), deleteTask.getTitle());
        }
    }

    protected void showClosedAndFinish() {
        if (destroyed) {
            return;
        }
        // Uses an empty name if the target never loaded.
        String msg = getString(
                StringIds.goal_is_closed,
                (target == null) ? "" : target.getName());
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK);
        finish();
    }

    protected void onGoalResult(final int resultCode) {
        if (resultCode == RESULT_OK) {
            // Marks the result OK so the caller learns something changed, even though this screen
            // stays open and reloads.
            setResult(RESULT_OK);
            reload();
        }
    }

    protected void onEditTargetResult(final int resultCode, final Intent data) {
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            // The editor's "deleted" extra means the target no longer exists, so this screen
            // finishes instead of reloading it.
            if (data != null && data.getBooleanExtra("deleted", false)) {
                finish();
            } else {
                reload();
            }
        }
    }

    protected void showError(String details, String title) {
        if (destroyed) {
            return;
        }
        showErrorDialog(details, title);
        // Leaves the loading state even on failure, so the loading view doesn't stay up behind the
        // dialog.
        showDetails();
    }

    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
    }

    private void showDetails() {
        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }
}
