/*
 * Runs an expense entry form. loadFormData fetches accounts, categories and, when operationId is 0
 * or more, the operation being edited, each through a loader filled by
 * BudgetRepository.injectInto. initialize then fills the category, subcategory and comment views.
 * CategoryPickerCallback writes a picked category back into categoryId, subcategoryId and their
 * views. onSave validates, stores the last account and category in BudgetPreferences, then creates
 * a new expense or updates the existing one. Finally the host activity is finished with a result,
 * or notified through ItemSelectionCallback when it implements that interface.
 */
package unnamed;

import com.ralmetix.budget.android.R;
import org.apache.commons.lang3.StringUtils;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.format.DateFormat;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ralmetix.budget.base.data.model.DbAccount;
import com.ralmetix.budget.base.data.model.DbCategory;
import com.ralmetix.budget.base.data.model.DbOperation;
import com.ralmetix.budget.base.data.model.DbSubcategory;
import com.ralmetix.budget.base.data.model.NamedItemsContainer;

import java.util.List;

public class OperationEditFragment extends OperationEditorBase {

    /**
     * Sets only the preferred category; operationId is not set here, and loadFormData uses it to
     * choose between a new expense and an edit.
     */
    public static OperationEditFragment newInstance(long accountId, long categoryId) {
        OperationEditFragment frag = AddExpenseFragment.newBuilder().build();
        frag.accountId = accountId;
        frag.preferredCategoryId = categoryId;
        return frag;
    }

    /**
     * Setting operationId makes loadFormData load that operation and makes saveOperation update it
     * instead of creating one.
     */
    public static OperationEditFragment newForOperation(long accountId, long operationId) {
        OperationEditFragment frag = AddExpenseFragment.newBuilder().build();
        frag.accountId = accountId;
        frag.operationId = operationId;
        return frag;
    }

    TextView dateView;

    TextView accountView;

    /**
     * -1 means no category or no subcategory. validate rejects a negative categoryId, while
     * subcategoryId may still be -1 when saved.
     */
    long categoryId = -1;
    long subcategoryId = -1;

    TextView amountView;

    TextView categoryView;

    TextView subcategoryView;

    EditText commentView;

    Animation shakeAnimation;

    protected void reloadData() {
        loadFormData();
    }

    protected void loadFormData() {
        AccountsLoader accountsLoader = new AccountsLoader(true, true, true);
        BudgetRepository.injectInto(accountsLoader);
        // Each loader failure shows its error and returns, so the form is never half-initialized.
        if (!accountsLoader.isValid()) {
            showError(accountsLoader.getSubtitle(), accountsLoader.getTitle());
            return;
        }

        CategoriesLoader categoriesLoader = new CategoriesLoader(true, true);
        BudgetRepository.injectInto(categoriesLoader);
        if (!categoriesLoader.isValid()) {
            showError(categoriesLoader.getSubtitle(), categoriesLoader.getTitle());
            return;
        }

        DbOperation operation = null;

        // A negative operationId means a new expense, so no operation is loaded and operation
        // stays null.
        if (operationId >= 0) {
            OperationLoader operationLoader = new OperationLoader(operationId);
            BudgetRepository.injectInto(operationLoader);
            if (!operationLoader.isValid()) {
                showError(operationLoader.getSubtitle(), operationLoader.getTitle());
                return;
            }

            operation = operationLoader.getOperation();
        }

        onDataLoaded(accountsLoader.getResult(), categoriesLoader.getCategories(), operation);
    }

    protected void onDataLoaded(List<DbAccount> fullAccounts, List<DbCategory> fullCategories, DbOperation operation) {
        // Data may arrive after the fragment has stopped; in that case the form is left untouched.
        if (!stopped) {
            initialize(
                    new NamedItemsContainer<>(fullAccounts),
                    new NamedItemsContainer<>(fullCategories),
                    operation);
        }
    }

    @Override
    protected void initialize(NamedItemsContainer<DbAccount> accounts, NamedItemsContainer<DbCategory> categories, DbOperation operation) {
        super.initialize(accounts, categories, operation);

        // Branches on the field after the base initialize runs, while the lookups below use the
        // operation parameter.
        if (this.operation != null) {
            DbCategory category = categories.getById(operation.getCategoryId());
            categoryId = category.getId();
            categoryView.setText(category.getName());

            // If no subcategory is found in the category, subcategoryId is reset to -1 and its
            // view is hidden.
            DbSubcategory subcategory = category.getSubcategoryById(operation.getSubcategoryId());
            if (subcategory != null) {
                subcategoryId = subcategory.getId();
                subcategoryView.setVisibility(View.VISIBLE);
                subcategoryView.setText(subcategory.getName());
            } else {
                subcategoryId = -1;
                subcategoryView.setVisibility(View.GONE);
            }
            // defaultString turns a null comment into an empty string.
            commentView.setText(StringUtils.defaultString(operation.getComment()));
        } else {
            // Fallback order for a new expense: preferredCategoryId, then the last expense
            // category in preferences (default -1), then the first category not deleted. Only the
            // first non-null result is kept, so a found but deleted category ends with categoryId
            // -1. Example: preferred 7 is absent and the preference holds 3, which is deleted;
            // findFirstNotDeleted is skipped and categoryId becomes -1.
            DbCategory category = categories.getById(preferredCategoryId);

            if (category == null) {
                categoryId = BudgetApp.getInstance().getPreferences().getLastExpenseCategoryId().get(-1l);
                category = categories.getById(categoryId);
            }

            if (category == null) {
                category = categories.findFirstNotDeleted();
            }

            if (category != null && !category.getDeleted()) {
                categoryId = category.getId();
                categoryView.setText(category.getName());
            } else {
                categoryId = -1;
            }
        }
    }

    @Override
    protected void refreshAccountLabel() {
        accountView.setText(account == null ? "" : account.getName());
    }

    @Override
    protected void refreshAmountLabel() {
        // Without an account, the amount is shown in the main currency.
        String currencyCode = account != null ? account.getCurrencyCode() : CurrencyRepository.getInstance().getMainCurrencyCode();
        MoneyFormatter.format(amountView, amount, currencyCode);
    }

    @Override
    protected void refreshDateLabel() {
        // Formats with the date format that DateFormat provides for the activity's context.
        dateView.setText(DateFormat.getDateFormat(getActivity()).format(date.getTime()));
    }

    protected void onDateClicked() {
        showDatePicker();
    }

    protected void onAccountClicked() {
        showAccountPicker();
    }

    protected void onCategoryClicked() {
        // The callback writes the chosen category straight into this fragment's fields and views.
        ChooseCategoryFragment.newInstance(new CategoryPickerCallback(this), true, true)
                .show(getFragmentManager(), "dialog");
    }

    @Override
    protected boolean validate() {
        boolean result = false;

        // The base checks run first; the category check, with its shake and toast, happens only
        // when they pass.
        if (super.validate()) {
            if (categoryId < 0) {
                categoryView.startAnimation(shakeAnimation);
                Toast.makeText(getActivity(), R.string.invalid_category, Toast.LENGTH_SHORT).show();
            } else {
                result = true;
            }
        }

        return result;
    }

    @Override
    protected void showAmountError() {
        amountView.startAnimation(shakeAnimation);
    }

    @Override
    protected void showAccountError() {
        accountView.startAnimation(shakeAnimation);
    }

    protected void onAmountClicked() {
        showAmountDialog();
    }

    protected void onCancel() {
        FragmentActivity activity = getActivity();
        // A host that implements ItemSelectionCallback is refreshed instead of being finished.
        if (activity instanceof ItemSelectionCallback) {
            ((ItemSelectionCallback) activity).refresh();
        } else {
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
        }
    }

    protected void onSave() {
        if (validate()) {
            BudgetPreferences preferences = BudgetApp.getInstance().getPreferences();
            // Only an account of type 0 becomes the remembered last account, while the category is
            // stored on every valid save.
            if (account.getType() == 0) {
                preferences.getLastAccountId().set(account.getId());
            }
            preferences.getLastExpenseCategoryId().set(categoryId);
            saveOperation();
        }
    }

    protected void saveOperation() {
        final String comments = commentView.getText().toString();
        SelectableItem operation;

        // A negative operationId creates a new expense; otherwise ExpenseOperation carries
        // operationId so the existing expense is changed.
        if (operationId < 0) {
            operation =
                    new CreateExpenseOperationAction(date.getTime(), account.getId(), amount,
                            comments, categoryId, subcategoryId);
        } else {
            operation =
                    new ExpenseOperation(date.getTime(), account.getId(), amount, comments,
                            operationId, categoryId, subcategoryId);
        }
        // After injectInto, isValid decides between finishing and showing the error.
        BudgetRepository.injectInto(operation);
        if (operation.isValid()) {
            finishWithAccountResult();
        } else {
            showError(operation.getSubtitle(), operation.getTitle());
        }
    }

    protected void finishWithAccountResult() {
        FragmentActivity activity = getActivity();
        // An ItemSelectionCallback host is given the account id; otherwise the id goes back as the
        // accountId extra with RESULT_OK.
        if (activity instanceof ItemSelectionCallback) {
            ((ItemSelectionCallback) activity).select(account.getId());
        } else {
            activity.setResult(
                    Activity.RESULT_OK,
                    new Intent().putExtra("accountId", account.getId()));
            activity.finish();
        }
    }

    protected void showError(String subtitle, String title) {
        // The dialog is skipped once stopped is set, since loading can finish after the fragment
        // has stopped.
        if (!stopped) {
            showErrorDialog(subtitle, title);
        }
    }

    @Override
    public void resetAmount() {
        super.resetAmount();
        // The base resetAmount does not reset the comment field.
        commentView.setText("");
    }
}
