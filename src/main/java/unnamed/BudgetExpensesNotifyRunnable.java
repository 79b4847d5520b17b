/*
 * Defers an error display on a BudgetExpensesView_. Two strings captured at construction are
 * passed, in the same order, to callSuperShowError when run.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.widget.BudgetExpensesView_;

public class BudgetExpensesNotifyRunnable implements Runnable {

  final BudgetExpensesView_ view;
  final String firstText;
  final String secondText;
  
  public BudgetExpensesNotifyRunnable(BudgetExpensesView_ view, String firstText, String secondText) {
    this.view = view;
    this.firstText = firstText;
    this.secondText = secondText;
  }
  
  @Override
  public void run() {
    try {
      BudgetExpensesView_.callSuperShowError(view, firstText, secondText);
    } catch (RuntimeException e) {
      Log.e("BudgetExpensesView_", "A runtime exception was thrown while executing code in a runnable", e);
    }

  }
}
