/*
 * Defers an error display on a BudgetIncomeView_. Two strings captured at construction are passed,
 * in the same order, to callSuperShowError when run.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.widget.BudgetIncomeView_;

public class BudgetIncomeNotifyRunnable implements Runnable {

  final BudgetIncomeView_ view;
  final String firstText;
  final String secondText;
  
  public BudgetIncomeNotifyRunnable(BudgetIncomeView_ view, String firstText, String secondText) {
    this.view = view;
    this.firstText = firstText;
    this.secondText = secondText;
  }
  
  @Override
  public void run() {
    try {
      BudgetIncomeView_.callSuperShowError(view, firstText, secondText);
    } catch (RuntimeException e) {
      Log.e("BudgetIncomeView_", "A runtime exception was thrown while executing code in a runnable", e);
    }

  }
}
