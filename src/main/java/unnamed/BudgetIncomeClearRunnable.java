/*
 * Packages one deferred call on a single BudgetIncomeView_ so it can be queued as a Runnable; the
 * view is fixed at construction.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.widget.BudgetIncomeView_;

/**
 * Calls BudgetIncomeView_.callSuperFetchItems(view); a RuntimeException is logged under the
 * BudgetIncomeView_ tag and swallowed.
 */
public class BudgetIncomeClearRunnable implements Runnable {

  final BudgetIncomeView_ view;
  
  public BudgetIncomeClearRunnable(BudgetIncomeView_ view) {
    this.view = view;
  }
  
  @Override
  public void run() {
    try {
      BudgetIncomeView_.callSuperFetchItems(view);
    } catch (RuntimeException e) {
      Log.e("BudgetIncomeView_", "A runtime exception was thrown while executing code in a runnable", e);
    }

  }
}
