/*
 * Opens the action choices for the long-pressed row's ExportedAccount on a BudgetExpensesView_.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.ralmetix.budget.base.ui.widget.BudgetExpensesView_;

public class BudgetExpensesItemLongClickListener implements AdapterView.OnItemLongClickListener {

  final BudgetExpensesView_ view;
  
  public BudgetExpensesItemLongClickListener(BudgetExpensesView_ view) {
    this.view = view;
  }
  
  @Override
  public boolean onItemLongClick(AdapterView arg0, View arg1, int position, long id) {
    // The adapter item at position must be an ExportedAccount, or this cast throws
    // ClassCastException.
    view.showActions((ExportedAccount) arg0.getAdapter().getItem(position));
    // Returning true marks the long press as consumed.
    return true;
  }
}
