/*
 * Packages one deferred call on a single BudgetExpensesView_ so it can be queued as a Runnable;
 * the view is fixed at construction and cannot change.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.widget.BudgetExpensesView_;

/**
 * Calls BudgetExpensesView_.callSuperFetchItems(view); a RuntimeException is logged under the
 * BudgetExpensesView_ tag and swallowed.
 */
public class BudgetExpensesClearRunnable implements Runnable {

  final BudgetExpensesView_ view;
  
  public BudgetExpensesClearRunnable(BudgetExpensesView_ view) {
    this.view = view;
  }
  
  @Override
  public void run() {
    try {
      BudgetExpensesView_.callSuperFetchItems(view);
    } catch (RuntimeException e) {
      Log.e("BudgetExpensesView_", "A runtime exception was thrown while executing code in a runnable", e);
    }

  }
}
