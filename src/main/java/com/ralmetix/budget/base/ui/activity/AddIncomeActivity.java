/*
 * Shows one existing operation, decoded from the JSON in operationText, in a
 * TransactionEditorFragment, and offers to delete it after a confirmation dialog. deleteOperation
 * runs an OperationValidator through BudgetRepository. Its outcome either shows an error dialog,
 * shows the operation_cannot_be_deleted toast, or sets RESULT_OK with the source account id and
 * finishes. operation must be decoded by loadOperationFragment before a delete is attempted.
 */
package com.ralmetix.budget.base.ui.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import unnamed.AddIncomeConfirmListener;
import unnamed.BudgetRepository;
import unnamed.EntityRegistry;
import unnamed.OperationItem;
import unnamed.OperationValidator;
import unnamed.StringIds;
import unnamed.TransactionEditorFragment;
import unnamed.ViewIds;

public class AddIncomeActivity extends BaseActivity {

    /**
     * Null until loadOperationFragment runs. confirmDelete checks this, but deleteOperation reads
     * it directly.
     */
    private OperationItem operation;
    /**
     * JSON of an OperationItem, taken from the intent extra before the layout is set.
     */
    String operationText;

    public static void startAddIncomeFromFragment(Fragment fragment, String args, int requestCode) {
        fragment.startActivityForResult(AddIncomeActivity_.createIntent(fragment.getActivity())
                .operationText(args).get(),
                requestCode);
    }

    public static void startAddIncomeForResult(Activity activity, String args, int requestCode) {
        activity.startActivityForResult(AddIncomeActivity_.createIntent(activity)
                .operationText(args).get(),
                requestCode);
    }

    @TargetApi(11)
    protected void navigateUp() {
        MainActivity.start(this);
    }

    protected void confirmDelete() {
        if (operation != null) {
            new AlertDialog.Builder(this)
                    .setTitle(StringIds.continue_question)
                    .setMessage(StringIds.operation_will_be_deleted)
                    .setPositiveButton(android.R.string.yes, new AddIncomeConfirmListener(this))
                    .setNegativeButton(android.R.string.no, null).show();
        }
    }

    public void deleteOperation() {
        OperationValidator validator = new OperationValidator(operation.operationId);
        BudgetRepository.injectInto(validator);
        // Only when isValid is true does isInvalid decide between the toast and finishing.
        // Otherwise the validator's title and subtitle are shown.
        if (validator.isValid()) {
            onDeleteResult(validator.isInvalid());
        } else {
            showMessage(validator.getSubtitle(), validator.getTitle());
        }
    }

    protected void onDeleteResult(boolean invalid) {
        // Ignored once the activity is destroyed, since a background delete can finish after that.
        if (!destroyed) {
            if (invalid) {
                Toast.makeText(this, StringIds.operation_cannot_be_deleted, Toast.LENGTH_LONG).show();
            } else {
                // The caller receives the operation's source account id under "accountId".
                setResult(Activity.RESULT_OK, new Intent().putExtra("accountId", operation.sourceAccountId));
                finish();
            }
        }
    }

    protected void loadOperationFragment() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Parses operationText on every call, so it must already hold the operation's JSON.
        operation = (OperationItem) EntityRegistry.serializer.fromJson(operationText, OperationItem.class);
        TransactionEditorFragment fragment = TransactionEditorFragment.newInstanceForOperation(operation.sourceAccountId,
                operation.operationId);
        // The fragment is added to the content container rather than replacing it.
        getSupportFragmentManager().beginTransaction().add(ViewIds.content, fragment).commit();
    }

    protected void showMessage(String subtitle, String title) {
        if (!destroyed) {
            showErrorDialog(subtitle, title);
        }
    }
}
