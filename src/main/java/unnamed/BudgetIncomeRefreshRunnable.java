/*
 * Wraps one deferred reload call on a single BudgetIncomeView_ as a Runnable; the target view is
 * fixed when the object is built.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.widget.BudgetIncomeView_;

/**
 * Calls BudgetIncomeView_.callSuperReloadItems(view); a RuntimeException is logged under the BudgetIncomeView_
 * tag and swallowed.
 */
public class BudgetIncomeRefreshRunnable implements Runnable {

  final BudgetIncomeView_ view;
  
  public BudgetIncomeRefreshRunnable(BudgetIncomeView_ view) {
    this.view = view;
  }
  
  @Override
  public void run() {
    try {
      BudgetIncomeView_.callSuperReloadItems(view);
    } catch (RuntimeException e) {
      Log.e("BudgetIncomeView_", "A runtime exception was thrown while executing code in a runnable", e);
    }

  }
}
