/*
 * Edits or deletes an existing transfer. It receives the transfer as JSON text, parses it into an
 * OperationItem, and puts in an edit fragment for that transfer's source account and operation.
 * Deleting goes from a confirm dialog to a repository-backed OperationValidator. On success the
 * activity returns RESULT_OK with the source account id. The UI steps are skipped once the
 * activity is marked destroyed.
 */
package com.ralmetix.budget.base.ui.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import unnamed.AddTransferActivityBuilder;
import unnamed.AddTransferFragment;
import unnamed.DeleteClickListener;
import unnamed.ViewIds;
import unnamed.OperationItem;
import unnamed.OperationValidator;
import unnamed.EntityRegistry;
import unnamed.BudgetRepository;
import unnamed.StringIds;

public class AddTransferActivity
    extends BaseActivity
{

    // Fields
    String operationText;


    /**
     * Filled in only by setupContent; showDeleteConfirm checks it for null, and deleteTransfer and
     * finishAfterDelete read its ids.
     */
    private OperationItem transferEntity;


    /**
     * Starts through the fragment, so the result is delivered to that fragment's onActivityResult
     * with the given request code.
     */
    public static void startFromFragment(Fragment fragment, String operationText, int requestCode) {
        AddTransferActivityBuilder builder = AddTransferActivity_.createIntentBuilder(fragment.getActivity());
        builder.operationText(operationText);
        fragment.startActivityForResult(builder.intent(), requestCode);
    }

    public static void startFromActivity(Activity activity, String operationText, int requestCode) {
        AddTransferActivityBuilder builder = AddTransferActivity_.createIntentBuilder(activity);
        builder.operationText(operationText);
        activity.startActivityForResult(builder.intent(), requestCode);
    }


    // Methods
    @TargetApi(11)
    protected void redirectIfNeeded() {
        // Starts MainActivity every time; no condition is checked here.
        MainActivity.start(this);
    }

    protected void showDeleteConfirm() {
        // No dialog opens until setupContent has parsed the transfer. Choosing "no" only dismisses
        // the dialog.
        if (transferEntity != null) {
            new AlertDialog.Builder(this).setTitle(StringIds.continue_question).setMessage(StringIds.operation_will_be_deleted)
            .setPositiveButton(android.R.string.yes, new DeleteClickListener(this)).setNegativeButton(android.R.string.no, null).
            show();
        }
    }

    public void deleteTransfer() {
        // The validator is built for the transfer's operation id and gets its repository through
        // injectInto. If it is not valid, its title and subtitle become the error dialog.
        OperationValidator deleteOperation = new OperationValidator(transferEntity.operationId);
        BudgetRepository.injectInto(deleteOperation);
        if (deleteOperation.isValid()) {
            finishAfterDelete(deleteOperation.isInvalid());
        } else {
            showError(deleteOperation.getSubtitle(), deleteOperation.getTitle());
        }
    }

    protected void finishAfterDelete(boolean invalid) {
        // When invalid is true, the user sees a toast and the screen stays open. Otherwise the
        // caller receives RESULT_OK with the source account id under "accountId", and the activity
        // closes.
        if (!destroyed) {
            if (invalid) {
                Toast.makeText(this, StringIds.operation_cannot_be_deleted, Toast.LENGTH_LONG).show();
            } else {
                setResult(RESULT_OK, new Intent().putExtra("accountId", transferEntity.sourceAccountId));
                finish();
            }
        }
    }

    protected void setupContent() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // operationText must already hold the JSON of an OperationItem before this runs. The
        // parsed ids then pick the account and operation that the edit fragment loads.
        transferEntity = EntityRegistry.serializer.fromJson(operationText, OperationItem.class);
        AddTransferFragment fragment = AddTransferFragment.newEditInstance(transferEntity.sourceAccountId, transferEntity.operationId);
        getSupportFragmentManager().beginTransaction().add(ViewIds.content, fragment).commit();
    }

    protected void showError(String subtitle, String title) {
        if (!destroyed) {
            showErrorDialog(subtitle, title);
        }
    }

}
