package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.widget.BudgetExpensesView_;

/**
 * Passes one BudgetItem to BudgetExpensesView_.updateItem when run; a RuntimeException is logged
 * and swallowed, not rethrown.
 */
public class BudgetExpensesItemRunnable implements Runnable {

  final BudgetExpensesView_ view;
  final BudgetItem item;
  
  public BudgetExpensesItemRunnable(BudgetExpensesView_ view, BudgetItem item) {
    this.view = view;
    this.item = item;
  }
  
  @Override
  public void run() {
    try {
      BudgetExpensesView_.updateItem(view, item);
    } catch (RuntimeException e) {
      Log.e("BudgetExpensesView_", "A runtime exception was thrown while executing code in a runnable", e);
    }

  }
}
