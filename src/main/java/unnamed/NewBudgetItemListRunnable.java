/*
 * Hands the category and currency lists plus a category to
 * NewBudgetItemActivity_.callShowCategories when run; a RuntimeException there is logged under the
 * NewBudgetItemActivity_ tag and not rethrown.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.data.model.DbCategory;
import com.ralmetix.budget.base.ui.activity.NewBudgetItemActivity_;

import java.util.List;

public class NewBudgetItemListRunnable implements Runnable {
    final List categories;
    final List currenciesTextual;
    final NewBudgetItemActivity_ activity;
    final DbCategory category;

    public NewBudgetItemListRunnable(NewBudgetItemActivity_ activity, List categories, List currenciesTextual, DbCategory category) {
        this.activity = activity;
        // The list references are stored, not copied, so any changes the caller makes to them
        // before run executes will be seen.
        this.categories = categories;
        this.currenciesTextual = currenciesTextual;
        this.category = category;
    }

    @Override
    public void run() {
        try {
            NewBudgetItemActivity_.callShowCategories(activity, categories, currenciesTextual, category);
        } catch (RuntimeException e) {
            Log.e("NewBudgetItemActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
