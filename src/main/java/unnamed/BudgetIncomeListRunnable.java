/*
 * Defers showing a list on a BudgetIncomeView_. The view and the raw List are captured at
 * construction and handed unchanged to callSuperShowItems when run.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.widget.BudgetIncomeView_;

import java.util.List;

public class BudgetIncomeListRunnable implements Runnable {

  final BudgetIncomeView_ view;
  final List items;
  
  public BudgetIncomeListRunnable(BudgetIncomeView_ view, List items) {
    this.view = view;
    this.items = items;
  }
  
  @Override
  public void run() {
    try {
      BudgetIncomeView_.callSuperShowItems(view, items);
    } catch (RuntimeException e) {
      Log.e("BudgetIncomeView_", "A runtime exception was thrown while executing code in a runnable", e);
    }

  }
}
