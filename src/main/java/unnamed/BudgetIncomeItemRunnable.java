package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.widget.BudgetIncomeView_;

/**
 * Passes one BudgetItem to BudgetIncomeView_.updateItem when run; a RuntimeException is logged and
 * swallowed.
 */
public class BudgetIncomeItemRunnable implements Runnable {

  final BudgetIncomeView_ view;
  final BudgetItem item;
  
  public BudgetIncomeItemRunnable(BudgetIncomeView_ view, BudgetItem item) {
    this.view = view;
    this.item = item;
  }
  
  @Override
  public void run() {
    try {
      BudgetIncomeView_.updateItem(view, item);
    } catch (RuntimeException e) {
      Log.e("BudgetIncomeView_", "A runtime exception was thrown while executing code in a runnable", e);
    }

  }
}
