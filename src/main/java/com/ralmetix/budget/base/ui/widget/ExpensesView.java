/*
 * Lists expense categories and handles their actions. A click opens the category screen, and a
 * long click offers an action menu. Editing and deleting are refused for special categories.
 * Deleting runs a budget check first, asks for confirmation when a budget exists, then deletes and
 * reloads. Requests and results pass through overridable methods, so the subclass built by create
 * can move each one onto a background task or the handler.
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
import unnamed.ExpensesCategoryClickListener;
import unnamed.ExpensesDialogClickListener;
import unnamed.BudgetRepository;
import unnamed.StringIds;

public class ExpensesView extends BaseCategoriesView {
    ListView list;

    /**
     * The screen passed to the activity starters. create sets it after build returns, so it is
     * still null during the first load started while building.
     */
    private CategoriesFragmentBase owner;

    /**
     * Static route to the private openEditor for callers outside this class.
     */
    public static void editCategory(ExpensesView view, DbCategory category) {
        view.openEditor(category);
    }

    public static ExpensesView create(Context context, CategoriesFragmentBase owner) {
        ExpensesView view = ExpensesView_.build(context);
        view.owner = owner;
        return view;
    }

	public ExpensesView(Context context) {
		super(context);
	}


	/**
	 * Installs an empty adapter before the first reload, because showCategories reads the list's
	 * adapter and casts it to CategoryItemAdapter.
	 */
	protected void initAdapter() {
		list.setAdapter(new CategoryItemAdapter(getContext()));
		reload();
	}
	
	public void reload() {
		loadCategories();
	}

	@Override
	protected boolean isExpense() {
		return true;
	}

    public void onItemClick(CategoryAmount item) {
        DbCategory category = item.category;
        CategoryActivity.startForResult(owner, category.getId(), true, 1007);
    }

    /**
     * The menu entries come from the category_actions array. Choosing one is handled by
     * ExpensesDialogClickListener with this view and the item.
     */
    public void onItemLongClick(final CategoryAmount item) {
        new AlertDialog.Builder(getContext())
			.setTitle(item.category.getName())
			.setItems(ArrayIds.category_actions,
                    new ExpensesDialogClickListener(this, item)).show();
	}

    /**
     * Special categories only get a long toast. Others open the editor from owner with the id, the
     * name, true and code 1011.
     */
    private void openEditor(DbCategory item) {
        if (item.getSpecial()) {
            Toast.makeText(getContext(), StringIds.special_category_not_editable,
                    Toast.LENGTH_LONG).show();
        } else {
            EditCategoryActivity.startForFragmentWithId(owner, item.getId(),
                    item.getName(), true,
                    1011);
        }
    }

    public void requestDelete(DbCategory item) {
        if (item.getSpecial()) {
            Toast.makeText(getContext(), StringIds.special_category_not_deletable,
                    Toast.LENGTH_LONG).show();
        } else {
            deleteCategory(item);
        }
    }

    /**
     * The CategoryBudgetItem needs the repository injected before isValid is read. An invalid
     * request sends its subtitle and title to showError.
     */
    protected void deleteCategory(DbCategory item) {
        CategoryBudgetItem request = new CategoryBudgetItem(item.getId());
        BudgetRepository.injectInto(request);
        if (request.isValid()) {
            // A category that still has a budget needs confirmation first
            if (request.getBudgetItem() != null) {
                showDeleteConfirm(item);
            } else {
                performDelete(item);
            }
        } else {
            showError(request.getSubtitle(), request.getTitle());
        }
    }

    /**
     * Does nothing without a context. The title formats the category name into the question. The
     * no button has no listener and just closes the dialog, while yes hands the item to
     * ExpensesCategoryClickListener.
     */
    protected void showDeleteConfirm(final DbCategory item) {
        if (getContext() != null) {
            new AlertDialog.Builder(getContext())
                    .setTitle(
                            getContext().getString(
                                    StringIds.delete_category_question,
                                    item.getName()))
                    .setMessage(StringIds.category_has_budget)
                    .setPositiveButton(android.R.string.yes,
                            new ExpensesCategoryClickListener(this, item))
                    .setNegativeButton(android.R.string.no, null).show();
        }
    }

    /**
     * On success the list reloads. On failure the task's subtitle and title go to showError.
     */
    public void performDelete(DbCategory item) {
        CategoryDeleteTask task = new CategoryDeleteTask(item.getId());
        BudgetRepository.injectInto(task);
        if (task.isValid()) {
            reload();
        } else {
            showError(task.getSubtitle(), task.getTitle());
        }
    }

    @Override
    protected void showError(String subtitle, String title) {
        // Nothing happens without a context. The subtitle shows as a short toast, and a non-null
        // title is sent as a non-fatal exception hit through EasyTracker, if a tracker is
        // returned.
        Context context = getContext();
        if (context != null) {
            Toast.makeText(context, subtitle, Toast.LENGTH_SHORT).show();
            if (title != null) {
                EasyTracker tracker = EasyTracker.getInstance(context);
                if (tracker != null) {
                    tracker.send(MapBuilder.createException(title, false).build());
                }
            }
        }
    }

    @Override
    protected void showCategories(final List response) {
        if (getContext() != null) {
            CategoryItemAdapter adapter = (CategoryItemAdapter) list.getAdapter();
            // Notification stays off during clear and the adds, so notifyDataSetChanged refreshes
            // the list once at the end. Each element is cast to CategoryAmount.
            adapter.setNotifyOnChange(false);
            adapter.clear();
            for (Object anResponse : response) {
                adapter.add((CategoryAmount) anResponse);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
