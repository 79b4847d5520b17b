package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.widget.BudgetExpensesView_;

/**
 * Passes one ExportedAccount to BudgetExpensesView_.callSuperDeleteItem when run; a RuntimeException is logged
 * and swallowed, not rethrown.
 */
public class BudgetExpensesItemRunnable implements Runnable {

  final BudgetExpensesView_ view;
  final ExportedAccount item;
  
  public BudgetExpensesItemRunnable(BudgetExpensesView_ view, ExportedAccount item) {
    this.view = view;
    this.item = item;
  }
  
  @Override
  public void run() {
    try {
      BudgetExpensesView_.callSuperDeleteItem(view, item);
    } catch (RuntimeException e) {
      Log.e("BudgetExpensesView_", "A runtime exception was thrown while executing code in a runnable", e);
    }

  }
}
