/*
 * Carries one loaded category report to the fragment's handler thread, where run passes it to the
 * base showContent to fill the views; runtime exceptions are logged, not rethrown.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.data.model.DbBudgetItem;
import com.ralmetix.budget.base.data.model.DbCategory;

import java.util.List;
import java.util.Map;

class ShowContentRunnable implements Runnable {
    final CategoryFragment fragment;
    final DbCategory category;
    final double currentAmount;
    final double previousAmount;
    /**
     * Maps subcategory id to that subcategory's total; it is stored as a raw type and passed
     * unchanged to superShowContent.
     */
    final Map totals;
    final DbBudgetItem budgetItem;
    /**
     * The recent operations list, kept by reference, so the rows drawn are exactly the list the
     * report returned.
     */
    final List transactions;

    ShowContentRunnable(CategoryFragment fragment,
                        DbCategory category, double currentAmount, double previousAmount, Map totals,
                        DbBudgetItem budgetItem, List transactions) {
        this.fragment = fragment;
        this.category = category;
        this.currentAmount = currentAmount;
        this.previousAmount = previousAmount;
        this.totals = totals;
        this.budgetItem = budgetItem;
        this.transactions = transactions;
    }

    @Override
    public void run() {
        try {
            fragment.superShowContent(category, currentAmount, previousAmount, totals, budgetItem, transactions);
        } catch (RuntimeException e) {
            Log.e("CategoryFragment_", "A runtime exception was thrown while executing code in a runnable", e);
        }

    }
}
