/*
 * Form logic for entering or editing an income operation, on top of OperationEditorBase. Instances
 * come from the static factories, which set accountId plus either preferredCategoryId or
 * operationId on an AddIncomeFragment. setupForm calls loadFormData, which runs the account and
 * category loaders, plus the operation loader when operationId is non-negative, then passes the
 * results through onDataLoaded to initialize, which picks the category and subcategory shown. The
 * pick methods open pickers that update categoryId2, subcategoryId and the labels; validateAndSave
 * checks the form, records preferences and calls save, which builds a create or update action and
 * ends in finishWithAccount or showError.
 */
package unnamed;

import org.apache.commons.lang3.StringUtils;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.format.DateFormat;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralmetix.budget.base.data.model.DbCategory;
import com.ralmetix.budget.base.data.model.DbOperation;
import com.ralmetix.budget.base.data.model.DbSubcategory;
import com.ralmetix.budget.base.data.model.NamedItemsContainer;

import java.util.List;

public class TransactionEditorFragment extends OperationEditorBase {
    /**
     * Selected category id; -1 means none, which validate rejects. Set by initialize and by the
     * category picker.
     */
    long categoryId2 = -1;
    ScrollView scrollView;
    EditText commentEdit;
    TextView sumView;
    TextView dateView;
    TextView accountView;
    Animation shakeAnimation;
    TextView categoryView;
    TextView subcategoryView;
    /**
     * Selected subcategory id; a negative value means none and goes with a hidden subcategoryView.
     */
    long subcategoryId = -1;

    public TransactionEditorFragment() {
    }

    /**
     * Built through AddIncomeFragment so its threading overrides apply. The second argument goes
     * into preferredCategoryId, the category initialize tries first.
     */
    public static TransactionEditorFragment newInstance(long accountId, long categoryId) {
        TransactionEditorFragment instance = AddIncomeFragment
                .newBuilder()
                .build();
        instance.accountId = accountId;
        instance.preferredCategoryId = categoryId;
        return instance;
    }

    /**
     * A non-negative operationId makes loadFormData load that operation and makes save build an
     * IncomeOperation instead of a create action.
     */
    public static TransactionEditorFragment newInstanceForOperation(long accountId, long operationId) {
        TransactionEditorFragment instance = AddIncomeFragment
                .newBuilder()
                .build();
        instance.accountId = accountId;
        instance.operationId = operationId;
        return instance;
    }

    protected void setupForm() {
        loadFormData();
    }

    /**
     * Stops at the first loader that is not valid: its subtitle and title go to showError and
     * onDataLoaded is never called, so the form stays unfilled.
     */
    protected void loadFormData() {
        AccountsLoader accountsLoader = new AccountsLoader(true, true, true) ;
        BudgetRepository.injectInto(accountsLoader) ;
        if (!accountsLoader.isValid()) {
            showError( accountsLoader.getSubtitle(), accountsLoader.getTitle()) ;
        }
        else {
            CategoriesLoader categoriesLoader = new CategoriesLoader(true, false) ;
            BudgetRepository.injectInto(categoriesLoader) ;

            if (!categoriesLoader.isValid()) {
                showError( categoriesLoader.getSubtitle(), categoriesLoader.getTitle()) ;
            }
            else {
                // Stays null for a negative operationId, and that null is what onDataLoaded
                // receives.
                DbOperation operation = null;
                if (operationId >= 0) {
                    OperationLoader operationLoader = new OperationLoader(operationId);
                    BudgetRepository.injectInto(operationLoader);
                    if (!operationLoader.isValid()) {
                        showError(operationLoader.getSubtitle(), operationLoader.getTitle());
                        // Without this return, onDataLoaded would run with a null operation and
                        // the form would open as a new entry.
                        return;
                    }
                    operation = operationLoader.getOperation();
                }

                onDataLoaded(accountsLoader.getResult(), categoriesLoader.getCategories(), operation);
            }
        }
    }

    protected void onDataLoaded(List listValues, List categories, DbOperation operation) {
        // Once stopped is set, loaded results are dropped without touching the views.
        if (!this.stopped) {
            this.initialize(new NamedItemsContainer(listValues), new NamedItemsContainer(categories), operation);
        }
    }

    @Override
    protected void initialize(NamedItemsContainer accounts, NamedItemsContainer categories, DbOperation operation) {
        // super.initialize runs first; the branch below then tests this.operation, while the
        // lookups inside use the operation parameter.
        super.initialize(accounts, categories, operation);
        if (this.operation != null) {
            // Editing: categoryId2 and the category label follow the operation's stored category
            // id.
            DbCategory category = (DbCategory) categories.getById(operation.getCategoryId());
            categoryId2 = category.getId();
            categoryView.setText(category.getName());

            // The subcategory is looked up only within that category; when none matches,
            // subcategoryId becomes -1 and the row is hidden.
            DbSubcategory s = category.getSubcategoryById(operation.getSubcategoryId());
            if (s != null) {
                subcategoryId = s.getId();
                subcategoryView.setVisibility(View.VISIBLE);
                subcategoryView.setText(s.getName());
            } else {
                subcategoryId = -1;
                subcategoryView.setVisibility(View.GONE);
            }

            // defaultString turns a null comment into an empty string.
            commentEdit.setText(StringUtils.defaultString(operation.getComment()));
        } else {
            // New entry: the fallback order is preferredCategoryId, then the last income category
            // stored in preferences (-1 when none), then the first category not deleted. Example:
            // preferredCategoryId 7 absent and stored id 3 present gives category 3; with 3 also
            // absent, the first non-deleted one is used.
            DbCategory category = (DbCategory) categories.getById(preferredCategoryId);
            if (category == null) {
                BudgetPreferences prefs = BudgetApp.getInstance().getPreferences();
                categoryId2 = prefs.getLastIncomeCategoryId().get(-1L);
                category = (DbCategory) categories.getById(categoryId2);
            }

            if (category == null) {
                category = (DbCategory) categories.findFirstNotDeleted();
            }

            // A deleted category found by id is rejected here, leaving categoryId2 at -1, so
            // validate blocks saving until one is picked.
            if (category != null && !category.getDeleted()) {
                this.categoryId2 = category.getId();
                this.categoryView.setText(category.getName());
            } else {
                this.categoryId2 = -1;
            }
        }
    }

    @Override
    protected void refreshAccountLabel() {
        // An empty label is shown while no account is set.
        this.accountView.setText(this.account == null ? "" : this.account.getName());
    }

    @Override
    protected void refreshAmountLabel() {
        // With no account the amount is formatted in the main currency; once an account is set,
        // its currency code is used instead.
        String code = (this.account == null ? CurrencyRepository.getInstance().getMainCurrencyCode() : this.account.getCurrencyCode());
        MoneyFormatter.format(this.sumView, this.amount, code);
    }

    @Override
    protected void refreshDateLabel() {
        // Uses the user's short date format for the activity, so getActivity() must be non-null
        // here.
        dateView.setText(DateFormat.getDateFormat(getActivity()).format(date.getTime()));
    }

    protected void pickDate() {
        showDatePicker();
    }

    protected void pickAccount() {
        showAccountPicker();
    }

    protected void pickCategory() {
        DialogFragment dialog = ChooseCategoryFragment.newInstance(
                new ResultCallback() {
                    @Override
                    public void onResult(Object value) {
                        // The result carries the category id in id, its name in name, the
                        // subcategory id in date and the subcategory name in note; a negative date
                        // means no subcategory.
                        ExportedTransaction transaction = (ExportedTransaction)value;
                        categoryId2 = transaction.id;
                        categoryView.setText(transaction.name);
                        subcategoryId = transaction.date;
                        if (subcategoryId >= 0) {
                            subcategoryView.setVisibility(View.VISIBLE);
                            subcategoryView.setText(transaction.note);
                        }
                        else {
                            subcategoryView.setVisibility(View.GONE);
                        }
                    }
                },
                false,
                true);
        dialog.show(getFragmentManager(), "dialog");
    }

    @Override
    protected boolean validate() {
        // The base checks run first and short-circuit; only when they pass is a category required.
        // Example: categoryId2 -1 shakes categoryView, shows invalid_category and returns false.
        if (super.validate()) {
            if (this.categoryId2 < 0L) {
                this.categoryView.startAnimation(this.shakeAnimation);
                Toast.makeText(getActivity(), StringIds.invalid_category, Toast.LENGTH_SHORT).show();
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void showAmountError() {
        this.sumView.startAnimation(this.shakeAnimation);
    }

    @Override
    protected void showAccountError() {
        this.accountView.startAnimation(this.shakeAnimation);
    }

    protected void pickSum() {
        showAmountDialog();
    }

    protected void save() {
        SelectableItem action = null;
        // The comment is taken as typed, so an empty field saves an empty string.
        String comment = this.commentEdit.getText().toString();
        // A negative operationId creates a new income operation; otherwise the operation with that
        // id is given the same date, account, amount, comment, category and subcategory fields.
        if (this.operationId < 0L) {
            CreateIncomeOperationAction createAction = new CreateIncomeOperationAction(
                    this.date.getTime(),
                    this.account.getId(),
                    this.amount,
                    comment,
                    this.categoryId2,
                    subcategoryId);
            action = createAction;
        } else {
            action = new IncomeOperation(
                    this.date.getTime(),
                    this.account.getId(),
                    this.amount,
                    comment,
                    this.operationId,
                    this.categoryId2,
                    subcategoryId);
        }

        // The action is injected before isValid is read, and that result chooses between
        // finishWithAccount and showError.
        BudgetRepository.injectInto(action);
        if (action.isValid()) {
            finishWithAccount();
        }
        else {
            showError( action.getSubtitle(), action.getTitle()) ;
        }
    }

    protected void finishWithAccount() {
        // An ItemSelectionCallback host gets the account id directly and stays open; any other
        // host receives RESULT_OK with the extra accountId and is finished.
        FragmentActivity activity = getActivity();
        if (activity instanceof ItemSelectionCallback) {
            ItemSelectionCallback fragment = (ItemSelectionCallback) activity;
            fragment.select(account.getId());
        } else {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("accountId", account.getId()));
            activity.finish();
        }
    }

    protected void cancel() {
        // Same host split as finishWithAccount: a callback host is only refreshed, and any other
        // activity gets RESULT_CANCELED and finishes.
        FragmentActivity activity = getActivity();
        if (activity instanceof ItemSelectionCallback) {
            ((ItemSelectionCallback) activity).refresh();
        } else {
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
        }
    }

    protected void validateAndSave() {
        if (validate()) {
            // Preferences are written before save runs, so they change even when the save later
            // reports an error.
            BudgetPreferences prefs = BudgetApp.getInstance().getPreferences();
            // The last account is remembered only for accounts whose type is 0, while the last
            // income category is stored on every valid save, feeding the initialize fallback on
            // the next new entry.
            if (this.account.getType() == 0) {
                prefs.getLastAccountId().set(this.account.getId());
            }
            prefs.getLastIncomeCategoryId().set(this.categoryId2);

            save();
        }
    }

    protected void showError(String subtitle, String title) {
        // Errors reported after stopped is set are dropped instead of opening a dialog.
        if (!this.stopped) {
            showErrorDialog(subtitle, title);
        }
    }

    @Override
    public void resetAmount() {
        // Extends the inherited reset by also clearing the comment field.
        super.resetAmount();

        this.commentEdit.setText("");
    }
}
