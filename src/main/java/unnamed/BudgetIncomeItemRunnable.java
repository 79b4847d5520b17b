/*
 * Defers deleting one ExportedAccount from a BudgetIncomeView_. Both the view and the account are
 * captured when the object is built and stay fixed until run() uses them.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.widget.BudgetIncomeView_;

/**
 * Passes one ExportedAccount to BudgetIncomeView_.callSuperDeleteItem when run; a RuntimeException is logged and
 * swallowed.
 */
public class BudgetIncomeItemRunnable implements Runnable {

  final BudgetIncomeView_ view;
  final ExportedAccount item;
  
  public BudgetIncomeItemRunnable(BudgetIncomeView_ view, ExportedAccount item) {
    this.view = view;
    this.item = item;
  }
  
  @Override
  public void run() {
    try {
      BudgetIncomeView_.callSuperDeleteItem(view, item);
    } catch (RuntimeException e) {
      Log.e("BudgetIncomeView_", "A runtime exception was thrown while executing code in a runnable", e);
    }

  }
}
