/*
 * Handles a choice from a dialog about one ExportedAccount on a BudgetExpensesView. A which of 0
 * opens the editor for that account, and a which of 1 deletes it.
 */
package unnamed;

import android.content.DialogInterface;

import com.ralmetix.budget.base.ui.widget.BudgetExpensesView;

public class BudgetExpensesDialogListener implements DialogInterface.OnClickListener {

  final BudgetExpensesView view;
  
  final ExportedAccount item;
  
  public BudgetExpensesDialogListener(BudgetExpensesView view, ExportedAccount item) {
    this.view = view;
    this.item = item;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Any other value, such as a negative dialog button code, matches no case and does nothing.
    switch (which) {
      case 0:
        BudgetExpensesView.callOpenEditor(view, item);
        break;
      case 1:
        view.deleteItem(item);
        break;
    }
  }
}
