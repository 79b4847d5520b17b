/*
 * Shows one existing operation, decoded from the JSON in operationText, in an
 * OperationEditFragment, and offers to delete it after a confirmation dialog. deleteOperation runs
 * an OperationValidator through BudgetRepository and passes isInvalid to onDeleteResult. That
 * method either shows the operation_cannot_be_deleted toast, or returns RESULT_OK with the
 * operation's source account id and finishes. loadOperationFragment must run first, because both
 * confirmDelete and deleteOperation read operation.
 */
package com.ralmetix.budget.base.ui.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import unnamed.AddExpenseConfirmListener;
import unnamed.BudgetRepository;
import unnamed.EntityRegistry;
import unnamed.OperationEditFragment;
import unnamed.OperationItem;
import unnamed.OperationValidator;
import unnamed.StringIds;
import unnamed.ViewIds;

public class AddExpenseActivity extends BaseActivity {

    /**
     * Null until loadOperationFragment decodes operationText. confirmDelete does nothing while it
     * is null.
     */
    private OperationItem operation;
    /**
     * JSON of an OperationItem, filled from the intent extra before the layout is set.
     */
    String operationText;

    public static void startAddExpenseFromFragment(Fragment fragment, String operationText, int requestCode) {
        fragment.startActivityForResult(AddExpenseActivity_.createIntent(fragment.getActivity())
                .operationText(operationText).get(),
                requestCode);
    }

    public static void startAddExpenseForResult(Activity activity, String operationText, int requestCode) {
        activity.startActivityForResult(AddExpenseActivity_.createIntent(activity)
                .operationText(operationText).get(),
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
                    .setPositiveButton(android.R.string.yes, new AddExpenseConfirmListener(this))
                    .setNegativeButton(android.R.string.no, null).show();
        }
    }

    public void deleteOperation() {
        // When isValid is false, the validator's title and subtitle go to showMessage instead of
        // onDeleteResult.
        OperationValidator validator = new OperationValidator(operation.operationId);
        BudgetRepository.injectInto(validator);
        if (validator.isValid()) {
            onDeleteResult(validator.isInvalid());
        } else {
            showMessage(validator.getSubtitle(), validator.getTitle());
        }
    }

    protected void onDeleteResult(boolean invalid) {
        // Skips the toast and the result once the activity is destroyed, since this may run after
        // a background delete.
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

        // operationText must be set before this runs, and it is parsed again on every call.
        operation = (OperationItem) EntityRegistry.serializer.fromJson(operationText, OperationItem.class);
        OperationEditFragment fragment = OperationEditFragment.newForOperation(operation.sourceAccountId,
                                                                 operation.operationId);
        // The fragment is added to the content container rather than replacing what is there.
        getSupportFragmentManager().beginTransaction().add(ViewIds.content, fragment).commit();
    }

    protected void showMessage(String subtitle, String title) {
        if (!destroyed) {
            showErrorDialog(subtitle, title);
        }
    }
}
