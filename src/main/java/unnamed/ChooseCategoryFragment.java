/*
 * A dialog listing the categories of one type, expense or income, that hands the chosen entry to a
 * ResultCallback and then closes. When enabled, each category is followed by its active
 * subcategories. loadData sets the title, installs an empty adapter and fills it through
 * loadCategories. The sort dialog saves a new order and refills the list the same way.
 * ExportedTransaction serves only as the row holder for both kinds of entry.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.ListView;
import android.widget.Toast;

import com.ralmetix.budget.base.data.model.DbCategory;
import com.ralmetix.budget.base.data.model.DbSubcategory;

import java.util.List;

public class ChooseCategoryFragment extends StyledDialogFragment {
    private ResultCallback listener;
    private boolean expenseMode;
    private boolean showSubcategories;
    ListView listView;

    public static ChooseCategoryFragment newInstance(ResultCallback callback, boolean expenseMode, boolean showSubcategories) {
        // The builder creates a ChooseCategoryFragment_; the callback and both flags are assigned
        // directly on the instance.
        ChooseCategoryFragment result = ChooseCategoryFragment_.newBuilder().build();
        result.listener = callback;
        result.expenseMode = expenseMode;
        result.showSubcategories = showSubcategories;
        return result;
    }

    /**
     * Loads internal data.
     */
    protected void loadData() {
        // Needs listView assigned and the dialog created, since both are used here.
        getDialog().setTitle(expenseMode ? StringIds.choose_expense_title : StringIds.choose_income_title);
        CategoryTextItemAdapter adapter = new CategoryTextItemAdapter(getActivity());
        listView.setAdapter(adapter);
        loadCategories();
    }

    /**
     * Shows the sort dialog.
     */
    protected void showSortDialog() {
        BudgetApp app = BudgetApp.getInstance();
        int sortType = app.getPreferences().getCategorySortType().get(1);
        // A one-element array lets the selection and OK listeners share the chosen index. The
        // stored order changes only on OK; cancel leaves it as it was.
        int[] newSortType = new int[1];
        newSortType[0] = sortType;
        new AlertDialog.Builder(getActivity())
                .setTitle(StringIds.sort_by)
                .setSingleChoiceItems(ArrayIds.sort_types, sortType, new ChooseCategorySortSelectListener(this, newSortType))
                .setPositiveButton(android.R.string.ok, new ChooseCategorySortOkListener(this, newSortType))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Sort type changed callback.
     *
     * @param sortType sort type value
     */
    protected void onSortChanged(int sortType) {
        SetCategorySortTask task = new SetCategorySortTask(sortType);
        BudgetRepository.injectInto(task);
        // On success the list is reloaded, so it redraws under the new order.
        if (task.isValid()) {
            loadCategories();
        } else {
            showMessage(task.getTitle());
        }
    }

    /**
     * Loads categories.
     */
    protected void loadCategories() {
        CategoriesLoader loader = new CategoriesLoader(false, expenseMode);
        BudgetRepository.injectInto(loader);
        // Runs inline; on failure only the loader's title is shown as a toast.
        if (loader.isValid()) {
            showCategories(loader.getCategories());
        } else {
            showMessage(loader.getTitle());
        }
    }

    /**
     * Shows the fetched categories.
     *
     * @param categories categories fetched from database
     */
    protected void showCategories(List<DbCategory> categories) {
        if (stopped) return;
        // Reuses the adapter installed by loadData, so loadData must have run first; clearing it
        // prevents duplicate rows on reload.
        CategoryTextItemAdapter adapter = (CategoryTextItemAdapter) listView.getAdapter();
        adapter.clear();
        for (DbCategory category : categories) {
            // Category rows carry date -1 and a null note, while subcategory rows put the
            // subcategory id in date and its name in note; these fields tell the two kinds apart.
            ExportedTransaction et = new ExportedTransaction();
            et.id = category.getId();
            et.name = category.getName();
            et.type = category.getIconIndex();
            et.date = -1;
            et.note = null;
            adapter.add(et);
            if (showSubcategories) {
                List<DbSubcategory> subcategories = category.getActiveSubcategories();
                for (DbSubcategory subcategory : subcategories) {
                    ExportedTransaction c = new ExportedTransaction();
                    // Subcategory rows keep the parent category's id and name too, so a selection
                    // identifies both.
                    c.id = category.getId();
                    c.name = category.getName();
                    c.date = subcategory.getId();
                    c.note = subcategory.getName();
                    adapter.add(c);
                }
            }
        }
    }

    /**
     * Category selection callback.
     *
     * @param view category item
     */
    protected void onCategorySelected(ExportedTransaction view) {
        if (listener != null) {
            listener.onResult(view);
        }
        // Dismisses even when no listener was set.
        dismiss();
    }

    /**
     * Shows an error.
     *
     * @param message text
     */
    protected void showMessage(String message) {
        if (stopped) return;
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }
}
