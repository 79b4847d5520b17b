/*
 * Lists income categories and handles opening, editing and deleting them. create builds the
 * inflating subclass and only then attaches the fragment, so the first reload, started by
 * setupAdapter during inflation, runs with no fragment. Deletion flows from requestDelete to
 * checkDelete, then either to a confirmation dialog or straight to deleteCategory, which reloads
 * on success. Failures go through showError, and loaded rows arrive in showCategories.
 */
package com.ralmetix.budget.base.ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ListView;
import android.widget.Toast;

import com.ralmetix.budget.base.data.model.DbCategory;
import com.ralmetix.budget.base.ui.activity.CategoryActivity;
import com.ralmetix.budget.base.ui.activity.EditCategoryActivity;

import java.util.List;

import com.google.analytics.tracking.android.EasyTracker;
import unnamed.ArrayIds;
import unnamed.CategoriesFragmentBase;
import unnamed.CategoryAmount;
import unnamed.CategoryBudgetItem;
import unnamed.CategoryDeleteTask;
import unnamed.CategoryItemAdapter;
import com.google.analytics.tracking.android.MapBuilder;
import unnamed.IncomesCategoryClickListener;
import unnamed.IncomesDialogClickListener;
import unnamed.BudgetRepository;
import unnamed.StringIds;

public class IncomesView extends BaseCategoriesView {
    ListView listView;

    /**
     * Host for activity results when a category is opened or edited; it stays null until create
     * assigns it.
     */
    private CategoriesFragmentBase fragment;

    // Lets the item action listener reach the private edit action.
    public static void requestEdit(IncomesView view, DbCategory category) {
        view.editCategory(category);
    }

    public static IncomesView create(Context context, CategoriesFragmentBase fragment) {
        IncomesView view = IncomesView_.build(context);
        view.fragment = fragment;
        return view;
    }

    public IncomesView(Context context) {
        super(context);
    }

    /**
     * Needs listView bound first, because showCategories casts whatever adapter listView holds to
     * CategoryItemAdapter.
     */
    protected void setupAdapter() {
        listView.setAdapter(new CategoryItemAdapter(getContext()));
        reload();
    }

    public void reload() {
        loadCategories();
    }

    @Override
    protected boolean isExpense() {
        return false;
    }

    public void listViewItemClicked(CategoryAmount item) {
        DbCategory category = item.category;
        CategoryActivity.startForResult(fragment, category.getId(), false, 1007);
    }

    public void showItemActions(CategoryAmount item) {
        new AlertDialog.Builder(getContext())
                .setTitle(item.category.getName())
                .setItems(ArrayIds.category_actions, new IncomesDialogClickListener(this, item))
                .show();
    }

    /**
     * Special categories get a long toast and never reach the edit screen.
     */
    private void editCategory(DbCategory category) {
        if (category.getSpecial()) {
            Toast.makeText(getContext(), StringIds.special_category_not_editable, Toast.LENGTH_LONG).show();
        } else {
            EditCategoryActivity.startForFragmentWithId(fragment, category.getId(), category.getName(), false, 1011);
        }
    }

    /**
     * Only non-special categories go on to the budget check.
     */
    public void requestDelete(DbCategory category) {
        if (category.getSpecial()) {
            Toast.makeText(getContext(), StringIds.special_category_not_deletable, Toast.LENGTH_LONG).show();
        } else {
            checkDelete(category);
        }
    }

    /**
     * BudgetRepository fills the lookup, then one of three outcomes follows: an invalid lookup
     * shows its subtitle and tracks its title, a linked budget item asks for confirmation, and no
     * budget item deletes at once.
     */
    protected void checkDelete(DbCategory category) {
        CategoryBudgetItem task = new CategoryBudgetItem(category.getId());
        BudgetRepository.injectInto(task);
        if (!task.isValid()) {
            showError(task.getSubtitle(), task.getTitle());
        } else if (task.getBudgetItem() != null) {
            confirmDeleteWithBudget(category);
        } else {
            deleteCategory(category);
        }
    }

    /**
     * Shows nothing when there is no context; the no button has no listener, so it only dismisses
     * the dialog.
     */
    protected void confirmDeleteWithBudget(DbCategory category) {
        if (getContext() != null) {
            new AlertDialog.Builder(getContext())
                    .setTitle(getContext().getString(StringIds.delete_category_question, category.getName()))
                    .setMessage(StringIds.category_has_budget)
                    .setPositiveButton(android.R.string.yes, new IncomesCategoryClickListener(this, category))
                    .setNegativeButton(android.R.string.no, null)
                    .show();
        }
    }

    /**
     * On success the list reloads so the row disappears; on failure the error is shown and the
     * list stays as it was.
     */
    public void deleteCategory(DbCategory category) {
        CategoryDeleteTask task = new CategoryDeleteTask(category.getId());
        BudgetRepository.injectInto(task);
        if (!task.isValid()) {
            showError(task.getSubtitle(), task.getTitle());
        } else {
            reload();
        }
    }

    /**
     * Toasts the first argument; the second, when not null, goes to the tracker as a non-fatal
     * exception.
     */
    @Override
    protected void showError(String title, String analyticsMessage) {
        Context context = getContext();
        if (context != null) {
            Toast.makeText(context, title, Toast.LENGTH_SHORT).show();
            if (analyticsMessage != null) {
                EasyTracker tracker = EasyTracker.getInstance(context);
                if (tracker != null) {
                    tracker.send(MapBuilder.createException(analyticsMessage, false).build());
                }
            }
        }
    }

    /**
     * Adds every row with change notifications off and notifies once at the end, so the list
     * redraws one time; an empty list just clears it.
     */
    @Override
    protected void showCategories(List<CategoryAmount> categories) {
        Context context = getContext();
        if (context != null) {
            CategoryItemAdapter adapter = (CategoryItemAdapter) listView.getAdapter();
            adapter.setNotifyOnChange(false);
            adapter.clear();
            for (CategoryAmount category : categories) {
                adapter.add(category);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
