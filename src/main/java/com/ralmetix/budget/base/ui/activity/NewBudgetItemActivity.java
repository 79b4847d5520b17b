/*
 * Edits or creates one budget amount for a category: a new entry when budgetItemId is -1, the
 * existing item otherwise. redirectIfNeeded starts loadData, which loads the categories, the
 * current budget items for the isExpense side and, in edit mode, the item being edited. It then
 * hands them to showCategories to fill categoryView and amountView. The category picker reports
 * back through onCategoryChosen to applyCategory, and submit validates the category and amount
 * before saveAmount picks an update task or a new-amount task. Success sets RESULT_OK and
 * finishes; failures go through showError, which is dropped once the activity is flagged
 * destroyed.
 */
package com.ralmetix.budget.base.ui.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.animation.Animation;
import android.widget.TextView;
import android.widget.Toast;

import com.ralmetix.budget.base.data.model.DbCategory;

import java.util.ArrayList;
import java.util.List;

import unnamed.BudgetItemList;
import unnamed.BudgetItemLoader;
import unnamed.BudgetItemUpdateTask;
import unnamed.BudgetRepository;
import unnamed.CategoriesLoader;
import unnamed.ChooseCategoryFragment;
import unnamed.ExportedAccount;
import unnamed.ExportedTransaction;
import unnamed.MathUtils;
import unnamed.NewBudgetItemResultHandler;
import unnamed.SelectableItem;
import unnamed.SetBudgetAmountAction;
import unnamed.StringIds;

public class NewBudgetItemActivity extends BaseActivity {
    boolean isExpense;
    /**
     * -1 marks a new entry; any value of 0 or more is treated as the id of an existing item to
     * edit.
     */
    long budgetItemId = -1;
    TextView amountView;
    TextView categoryView;
    Animation shakeAnimation;

    private Long categoryId;
    /**
     * Holds the budget items from the last showCategories call; findBudgetItem searches it to
     * match a category to its item.
     */
    private final List budgetItems = new ArrayList();

    // Entry point for the category picker callback.
    public static void onCategoryChosen(NewBudgetItemActivity activity, ExportedTransaction category) {
        activity.applyCategory(category);
    }

    public static void startFromFragment(final Fragment fragment, final int requestCode,
                                         final boolean isExpense, final long budgetItemId) {
        // isExpense and budgetItemId travel as intent extras; pass -1 as budgetItemId to create a
        // new entry.
        Intent intent = NewBudgetItemActivity_.builder(fragment.getActivity())
                .setExpense(isExpense)
                .setBudgetItemId(budgetItemId)
                .build();
        fragment.startActivityForResult(intent, requestCode);
    }

    protected void redirectIfNeeded() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        loadData();
    }

    protected void loadData() {
        CategoriesLoader categoriesTask = new CategoriesLoader(false, isExpense);
        BudgetRepository.injectInto(categoriesTask);
        // Each loader is checked with isValid after injectInto. The first failing step shows its
        // error and stops, so categories, items and the edited item load strictly in that order.
        if (!categoriesTask.isValid()) {
            showError(categoriesTask.getSubtitle(), categoriesTask.getTitle());
        } else {
            List categories = categoriesTask.getCategories();
            BudgetItemList listTask = new BudgetItemList(isExpense);
            BudgetRepository.injectInto(listTask);
            if (!listTask.isValid()) {
                showError(listTask.getSubtitle(), listTask.getTitle());
            } else {
                List items = listTask.getItems();
                DbCategory category = null;
                // In edit mode the category comes from the stored item; a failure here returns
                // before showCategories, leaving the form unfilled.
                if (budgetItemId >= 0) {
                    BudgetItemLoader itemLoader = new BudgetItemLoader(budgetItemId);
                    BudgetRepository.injectInto(itemLoader);
                    if (!itemLoader.isValid()) {
                        showError(itemLoader.getSubtitle(), itemLoader.getTitle());
                        return;
                    }
                    category = itemLoader.getBudgetItem().getCategory();
                }
                showCategories(categories, items, category);
            }
        }
    }

    protected void showCategories(final List categories, final List items,
                                  DbCategory currentCategory) {
        // This can run after a queued post, so it returns early once the activity is flagged
        // destroyed instead of touching its views.
        if (destroyed) {
            return;
        }
        budgetItems.clear();
        budgetItems.addAll(items);
        // With no current category, picks the first category that has no budget item yet; e.g.
        // categories [id 3, id 5] with an item for group 3 picks 5. If every category already has
        // an item, it falls back to the first category; with an empty list, categoryId is left as
        // it was.
        if (currentCategory == null) {
            for (Object o : categories) {
                DbCategory category = (DbCategory) o;
                ExportedAccount existingItem = findBudgetItem(category.getId());
                if (existingItem == null) {
                    this.categoryId = category.getId();
                    categoryView.setText(category.getName());
                    break;
                }
            }
            if ((this.categoryId == null) && !categories.isEmpty()) {
                DbCategory category = (DbCategory) categories.get(0);
                this.categoryId = category.getId();
                categoryView.setText(category.getName());
            }
        } else {
            // Edit mode shows the item's category and its sum passed through MathUtils.round with
            // 2.
            this.categoryId = currentCategory.getId();
            categoryView.setText(currentCategory.getName());
            ExportedAccount existingItem = findBudgetItem(currentCategory.getId());
            amountView.setText(String.valueOf(MathUtils.round(existingItem.sum, 2)));
        }
    }

    @TargetApi(11)
    protected void navigateUp() {
        MainActivity.start(this);
    }

    /**
     * Linear scan returning the first item whose groupId equals the category id, or null when none
     * matches.
     */
    private ExportedAccount findBudgetItem(long category) {
        for (Object budgetItem : budgetItems) {
            ExportedAccount item = (ExportedAccount) budgetItem;
            if (item.groupId == category) {
                return item;
            }
        }
        return null;
    }

    public void submit() {
        if (this.categoryId == null) {
            categoryView.startAnimation(shakeAnimation);
            Toast.makeText(this, StringIds.invalid_category, Toast.LENGTH_SHORT).show();
        } else {
            // Starts at -1 so that unparsable text falls into the sum <= 0 rejection; e.g. "abc"
            // and "0" both shake the amount field, while "12.5" goes to saveAmount.
            double sum = -1;
            try {
                sum = Double.parseDouble(amountView.getText().toString());
            } catch (NumberFormatException e) {
                // ignore
            }
            if (sum <= 0) {
                amountView.startAnimation(shakeAnimation);
                Toast.makeText(this, StringIds.invalid_sum, Toast.LENGTH_SHORT).show();
            } else {
                saveAmount(sum);
            }
        }
    }

    protected void saveAmount(double sum) {
        SelectableItem action;
        // Editing updates the stored item with the possibly changed category and sum; otherwise a
        // new amount is set for the category.
        if (budgetItemId >= 0) {
            action = new BudgetItemUpdateTask(budgetItemId, categoryId, sum);
        } else {
            action = new SetBudgetAmountAction(categoryId, sum);
        }
        BudgetRepository.injectInto(action);
        if (action.isValid()) {
            finishOk();
        } else {
            showError(action.getSubtitle(), action.getTitle());
        }
    }

    protected void finishOk() {
        if (!destroyed) {
            setResult(RESULT_OK);
            finish();
        }
    }

    public void finishCancelled() {
        setResult(RESULT_CANCELED);
        finish();
    }

    public void showCategoryPicker() {
        ChooseCategoryFragment dialog = ChooseCategoryFragment.newInstance(
                new NewBudgetItemResultHandler(this),
                isExpense,
                false);
        dialog.show(getSupportFragmentManager(), "dialog");
    }

    private void applyCategory(final ExportedTransaction category) {
        // Sets the amount field only when the chosen category already has an item, and uses its
        // raw sum rather than the rounded value shown by showCategories; otherwise the typed
        // amount is kept.
        this.categoryId = category.id;
        this.categoryView.setText(category.name);
        ExportedAccount item = findBudgetItem(category.id);
        if (item != null) {
            this.amountView.setText(String.valueOf(item.sum));
        }
    }

    protected void showError(String details, String title) {
        if (!destroyed) {
            showErrorDialog(details, title);
        }
    }
}
