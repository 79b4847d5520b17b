/*
 * Defers showing a list on a BudgetExpensesView_. The view and the raw List are captured at
 * construction and handed unchanged to callSuperShowItems when run.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.widget.BudgetExpensesView_;

import java.util.List;

public class BudgetExpensesListRunnable implements Runnable {

  final BudgetExpensesView_ view;
  final List items;
  
  public BudgetExpensesListRunnable(BudgetExpensesView_ view, List items) {
    this.view = view;
    this.items = items;
  }
  
  @Override
  public void run() {
    try {
      BudgetExpensesView_.callSuperShowItems(view, items);
    } catch (RuntimeException e) {
      Log.e("BudgetExpensesView_", "A runtime exception was thrown while executing code in a runnable", e);
    }

  }
}
